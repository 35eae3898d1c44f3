/*
 * Holds a single int gold amount, 0 until setGold runs.
 */
package com.garrilix.common.bean.walk;

/** 点评奖励 */
public class DpRewardData {
    private int gold;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
