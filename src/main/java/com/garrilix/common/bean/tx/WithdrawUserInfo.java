/*
 * Collects what the withdraw page shows about the user: the balance, a status, uname, yzsm, a
 * txguizeUrl link, a refresh type, the bindZfb, bindWx and captcha flags, a yundong_red_remain
 * count and the list of WithdrawNoteRuleBean tiers. Every field is a boxed type, String or List,
 * so every one starts null and each getter can return null.
 */
package com.garrilix.common.bean.tx;

import java.util.List;

/** 提现页用户信息 */
public class WithdrawUserInfo {
    /**
     * money is a Double, unlike the primitive double in HomeWithdrawMoneyInfo, so unboxing a null
     * value, e.g. double d = getMoney(), throws NullPointerException.
     */
    private Double money;
    private String status;
    private String uname;
    private String yzsm;
    private String txguizeUrl;
    private String refreshType;
    private Boolean bindZfb;
    private Boolean bindWx;
    /**
     * captchaVerifyOut is paired with captchaVerifyOutText, but nothing here keeps the two
     * consistent, so either may be set without the other.
     */
    private Boolean captchaVerifyOut;
    private String captchaVerifyOutText;
    private Integer yundong_red_remain;
    /**
     * The getter returns this list object itself, so sorting or filtering it in place changes what
     * every holder of this bean sees; it is null until set, which differs from an empty list.
     */
    private List<WithdrawNoteRuleBean> withdrawNoteRules;

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getYzsm() {
        return yzsm;
    }

    public void setYzsm(String yzsm) {
        this.yzsm = yzsm;
    }

    public String getTxguizeUrl() {
        return txguizeUrl;
    }

    public void setTxguizeUrl(String txguizeUrl) {
        this.txguizeUrl = txguizeUrl;
    }

    public String getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(String refreshType) {
        this.refreshType = refreshType;
    }

    public Boolean getBindZfb() {
        return bindZfb;
    }

    public void setBindZfb(Boolean bindZfb) {
        this.bindZfb = bindZfb;
    }

    public Boolean getBindWx() {
        return bindWx;
    }

    public void setBindWx(Boolean bindWx) {
        this.bindWx = bindWx;
    }

    public Boolean getCaptchaVerifyOut() {
        return captchaVerifyOut;
    }

    public void setCaptchaVerifyOut(Boolean captchaVerifyOut) {
        this.captchaVerifyOut = captchaVerifyOut;
    }

    public String getCaptchaVerifyOutText() {
        return captchaVerifyOutText;
    }

    public void setCaptchaVerifyOutText(String captchaVerifyOutText) {
        this.captchaVerifyOutText = captchaVerifyOutText;
    }

    public Integer getYundong_red_remain() {
        return yundong_red_remain;
    }

    public void setYundong_red_remain(Integer yundong_red_remain) {
        this.yundong_red_remain = yundong_red_remain;
    }

    public List<WithdrawNoteRuleBean> getWithdrawNoteRules() {
        return withdrawNoteRules;
    }

    public void setWithdrawNoteRules(List<WithdrawNoteRuleBean> withdrawNoteRules) {
        this.withdrawNoteRules = withdrawNoteRules;
    }
}
