/*
 * Read-only bean with no setters, so remain_num reads 0 and red_msg null unless filled by
 * reflection.
 */
package com.garrilix.common.bean.walk;

/** 幸运红包页 */
public class LuckyRedPageBean {
    /** 今天还能开的红包数 */
    private int remain_num;
    private String red_msg;

    public int getRemain_num() {
        return remain_num;
    }

    public String getRed_msg() {
        return red_msg;
    }
}
