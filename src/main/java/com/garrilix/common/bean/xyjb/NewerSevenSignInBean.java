/*
 * Read-only sign-in state; the boxed today_finish may be null, and unboxing null throws.
 */
package com.garrilix.common.bean.xyjb;

/** 新人七日签到 */
public class NewerSevenSignInBean {
    private Boolean today_finish;
    private int sign_days;

    /** 今天是否已签到 */
    public Boolean getToday_finish() {
        return today_finish;
    }

    public int getSign_days() {
        return sign_days;
    }
}
