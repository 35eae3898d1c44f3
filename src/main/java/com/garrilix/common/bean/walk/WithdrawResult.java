/*
 * Holds a withdrawal reply: an amount and several text fields as Strings, an is_big flag, and the
 * prepay and jlsp_num values described on their fields. prepay and jlsp_num have getters only, so
 * Java code outside the class cannot change them.
 */
package com.garrilix.common.bean.walk;

/** 提现结果 */
public class WithdrawResult {
    private String money;
    /**
     * A primitive boolean, so its getter takes the JavaBean is-prefix and becomes isIs_big; it is
     * false until set.
     */
    private boolean is_big;
    private String detx_btn_text;
    private String waiter_url;
    private String withdraw_tips2;
    /** "1"：预检查通过，再以 prepay "2" 提交一次 */
    private String prepay;
    /** 预检查的回答里：提现前要看的激励视频数 */
    private int jlsp_num;

    public String getPrepay() {
        return prepay;
    }

    public int getJlsp_num() {
        return jlsp_num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isIs_big() {
        return is_big;
    }

    public void setIs_big(boolean is_big) {
        this.is_big = is_big;
    }

    public String getDetx_btn_text() {
        return detx_btn_text;
    }

    public void setDetx_btn_text(String detx_btn_text) {
        this.detx_btn_text = detx_btn_text;
    }

    public String getWaiter_url() {
        return waiter_url;
    }

    public void setWaiter_url(String waiter_url) {
        this.waiter_url = waiter_url;
    }

    public String getWithdraw_tips2() {
        return withdraw_tips2;
    }

    public void setWithdraw_tips2(String withdraw_tips2) {
        this.withdraw_tips2 = withdraw_tips2;
    }
}
