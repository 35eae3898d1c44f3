/*
 * Holds one int count, close_red_num, which reads 0 until set.
 */
package com.garrilix.common.bean;

/** 答题用户资料 */
public class UserProfileBean {
    private int close_red_num;

    public int getClose_red_num() {
        return close_red_num;
    }

    public void setClose_red_num(int close_red_num) {
        this.close_red_num = close_red_num;
    }
}
