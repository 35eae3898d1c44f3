/*
 * Wallet data as one mutable bean: a money balance, a status, binding flags, two text fields, a
 * captcha-limit flag with its text and a rule link, plus two withdraw sections of the same
 * UserWalletItemBean type, a Qianyuan_data progress object and a nested BottomRuleBean. Scalars
 * are primitives, so unset numbers read 0 and unset flags false, and absence cannot be told apart
 * from those values. Nested objects are stored and returned by reference and stay null until set.
 */
package com.garrilix.common.bean.tx;

/** 钱包 */
public class UserWalletBean {
    /**
     * A double, so amounts such as 0.1 are approximate; other beans carry money as float, Integer
     * or String.
     */
    private double money;
    private int status;
    private boolean bind_wx;
    private boolean bind_zfb;
    private String zysm;
    private String yzsm;
    /**
     * Primitive counterpart of the Boolean in YiDunVerifyErrorBean.Result, reading false rather
     * than null when unset.
     */
    private boolean captcha_verify_out;
    private String captcha_verify_out_text;
    private String withdraw_rule_url;
    /**
     * normal_withdraw and level_withdraw share one type; which is which rests only on the field
     * used.
     */
    private UserWalletItemBean normal_withdraw;
    private UserWalletItemBean level_withdraw;
    private Qianyuan_data qianyuan_data;
    private UserWalletBean.BottomRuleBean withdraw_rule;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Boolean getters here use the is prefix, unlike the get prefix of the boxed flags in
     * AnswerWithdrawBean.
     */
    public boolean isBind_wx() {
        return bind_wx;
    }

    public void setBind_wx(boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public boolean isBind_zfb() {
        return bind_zfb;
    }

    public void setBind_zfb(boolean bind_zfb) {
        this.bind_zfb = bind_zfb;
    }

    public String getZysm() {
        return zysm;
    }

    public void setZysm(String zysm) {
        this.zysm = zysm;
    }

    public String getYzsm() {
        return yzsm;
    }

    public void setYzsm(String yzsm) {
        this.yzsm = yzsm;
    }

    public boolean isCaptcha_verify_out() {
        return captcha_verify_out;
    }

    public void setCaptcha_verify_out(boolean captcha_verify_out) {
        this.captcha_verify_out = captcha_verify_out;
    }

    public String getCaptcha_verify_out_text() {
        return captcha_verify_out_text;
    }

    public void setCaptcha_verify_out_text(String captcha_verify_out_text) {
        this.captcha_verify_out_text = captcha_verify_out_text;
    }

    public String getWithdraw_rule_url() {
        return withdraw_rule_url;
    }

    public void setWithdraw_rule_url(String withdraw_rule_url) {
        this.withdraw_rule_url = withdraw_rule_url;
    }

    public UserWalletItemBean getNormal_withdraw() {
        return normal_withdraw;
    }

    public void setNormal_withdraw(UserWalletItemBean normal_withdraw) {
        this.normal_withdraw = normal_withdraw;
    }

    public UserWalletItemBean getLevel_withdraw() {
        return level_withdraw;
    }

    public void setLevel_withdraw(UserWalletItemBean level_withdraw) {
        this.level_withdraw = level_withdraw;
    }

    public Qianyuan_data getQianyuan_data() {
        return qianyuan_data;
    }

    public void setQianyuan_data(Qianyuan_data qianyuan_data) {
        this.qianyuan_data = qianyuan_data;
    }

    public UserWalletBean.BottomRuleBean getWithdraw_rule() {
        return withdraw_rule;
    }

    public void setWithdraw_rule(UserWalletBean.BottomRuleBean withdraw_rule) {
        this.withdraw_rule = withdraw_rule;
    }

    /**
     * Rule summary with two doubles and a message; cashMoney and distanceGk are stored as given,
     * with nothing derived between them.
     */
    public static class BottomRuleBean {
        private double cashMoney;
        private double distanceGk;
        private String msg;

        public double getCashMoney() {
            return cashMoney;
        }

        public void setCashMoney(double cashMoney) {
            this.cashMoney = cashMoney;
        }

        public double getDistanceGk() {
            return distanceGk;
        }

        public void setDistanceGk(double distanceGk) {
            this.distanceGk = distanceGk;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
