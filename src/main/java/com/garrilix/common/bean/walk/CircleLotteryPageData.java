/*
 * Read-only holder of the prize list and the remaining draw count. It has no setters, so the
 * private fields can be filled only from inside the class or by reflection.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** 转盘页 */
public class CircleLotteryPageData {
    private List<Prize> prizes;
    /** 今天还能抽的次数 */
    private int remain_num;

    public List<Prize> getPrizes() {
        return prizes;
    }

    public int getRemain_num() {
        return remain_num;
    }

    /** 转盘上的一格 */
    public static class Prize {
        private String name;
        private int gold;

        public String getName() {
            return name;
        }

        public int getGold() {
            return gold;
        }
    }
}
