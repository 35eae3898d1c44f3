/*
 * Read-only bean with int gold and remain_num and a long user_gold; there are no setters, so all
 * three read 0 unless filled by reflection.
 */
package com.garrilix.common.bean.walk;

/** 幸运红包领取 */
public class LuckyRedGoBean {
    private int gold;
    private long user_gold;
    private int remain_num;

    public int getGold() {
        return gold;
    }

    public long getUser_gold() {
        return user_gold;
    }

    public int getRemain_num() {
        return remain_num;
    }
}
