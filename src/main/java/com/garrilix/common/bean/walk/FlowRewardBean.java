/*
 * Holds one gold value as a String, so callers must parse it before doing arithmetic.
 */
package com.garrilix.common.bean.walk;

/** 流量奖励 */
public class FlowRewardBean {
    private String gold;

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }
}
