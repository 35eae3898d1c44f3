/*
 * Carries the outcome of a withdrawal request: the money and prepay amounts as Strings, a risk
 * code with its tips text, a contact_tips int, two withdraw tip texts, a button text, a waiter_url
 * and an is_big flag. The class does no parsing or checking, and each getter returns the stored
 * value.
 */
package com.garrilix.common.bean.tx;

/** 钱包提现结果 */
public class UserWithdrawResultBean {
    /**
     * money is a String here, unlike the double in UserWalletRuleListBean, so any arithmetic needs
     * a parse, and that parse fails on null or non-numeric text.
     */
    private String money;
    private String prepay;
    /**
     * risk and contact_tips are ints that read 0 when never set, and a reader cannot tell that
     * apart from an explicit 0.
     */
    private int risk;
    private String risk_tips;
    private int contact_tips;
    private String withdraw_tips;
    private String withdraw_tips2;
    private String detx_btn_text;
    private String waiter_url;
    private boolean is_big;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPrepay() {
        return prepay;
    }

    public void setPrepay(String prepay) {
        this.prepay = prepay;
    }

    public int getRisk() {
        return risk;
    }

    public void setRisk(int risk) {
        this.risk = risk;
    }

    public String getRisk_tips() {
        return risk_tips;
    }

    public void setRisk_tips(String risk_tips) {
        this.risk_tips = risk_tips;
    }

    public int getContact_tips() {
        return contact_tips;
    }

    public void setContact_tips(int contact_tips) {
        this.contact_tips = contact_tips;
    }

    public String getWithdraw_tips() {
        return withdraw_tips;
    }

    public void setWithdraw_tips(String withdraw_tips) {
        this.withdraw_tips = withdraw_tips;
    }

    public String getWithdraw_tips2() {
        return withdraw_tips2;
    }

    public void setWithdraw_tips2(String withdraw_tips2) {
        this.withdraw_tips2 = withdraw_tips2;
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

    public boolean isIs_big() {
        return is_big;
    }

    public void setIs_big(boolean is_big) {
        this.is_big = is_big;
    }
}
