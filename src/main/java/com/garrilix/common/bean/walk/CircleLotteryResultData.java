/*
 * Read-only draw result whose index, gold and remain_num ints read 0 unless filled by reflection;
 * check index against the prizes size before calling List.get.
 */
package com.garrilix.common.bean.walk;

/** 转盘结果 */
public class CircleLotteryResultData {
    /** 抽中的格子（转盘页 prizes 的下标） */
    private int index;
    private int gold;
    private int remain_num;

    public int getIndex() {
        return index;
    }

    public int getGold() {
        return gold;
    }

    public int getRemain_num() {
        return remain_num;
    }
}
