/*
 * Describes one withdrawal tier in a wallet group: its id, an amount as a double, verification
 * settings, level numbers, status codes, error text, and the select and showGuide flags. Every
 * field is a primitive or a String, so numbers and flags read 0 or false when unset and only the
 * String fields can be null. Getters and setters read and write each field directly, with no
 * checks.
 */
package com.garrilix.common.bean.tx;

/** 钱包提现档位 */
public class UserWalletRuleListBean {
    private int withdraw_id;
    /**
     * money is a double while max_tx_money is a String, so comparing them means parsing the String
     * first; expect binary rounding too, e.g. 0.3 is stored as a value just under 0.3.
     */
    private double money;
    private String captcha_id;
    private String verify_mode;
    private int level;
    private int user_level;
    private String max_tx_money;
    private String describe;
    private int withdraw_status;
    private int status;
    /**
     * is_verify_phone is an int while is_verify_captcha is a boolean, so the phone switch is
     * tested by comparing with a number and the captcha switch directly.
     */
    private int is_verify_phone;
    private int jlsp_num;
    private String withdraw_error_msg;
    /**
     * Boolean fields named is_x get accessors named isIs_x and setIs_x, and code that finds
     * accessors by name must use these exact spellings.
     */
    private boolean is_big;
    private boolean is_verify_captcha;
    /**
     * select and showGuide have setters like every other field, so a holder can flip them after
     * the bean is built; both start false.
     */
    private boolean select;
    private boolean showGuide;

    public int getWithdraw_id() {
        return withdraw_id;
    }

    public void setWithdraw_id(int withdraw_id) {
        this.withdraw_id = withdraw_id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getCaptcha_id() {
        return captcha_id;
    }

    public void setCaptcha_id(String captcha_id) {
        this.captcha_id = captcha_id;
    }

    public String getVerify_mode() {
        return verify_mode;
    }

    public void setVerify_mode(String verify_mode) {
        this.verify_mode = verify_mode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public String getMax_tx_money() {
        return max_tx_money;
    }

    public void setMax_tx_money(String max_tx_money) {
        this.max_tx_money = max_tx_money;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getWithdraw_status() {
        return withdraw_status;
    }

    public void setWithdraw_status(int withdraw_status) {
        this.withdraw_status = withdraw_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_verify_phone() {
        return is_verify_phone;
    }

    public void setIs_verify_phone(int is_verify_phone) {
        this.is_verify_phone = is_verify_phone;
    }

    public int getJlsp_num() {
        return jlsp_num;
    }

    public void setJlsp_num(int jlsp_num) {
        this.jlsp_num = jlsp_num;
    }

    public String getWithdraw_error_msg() {
        return withdraw_error_msg;
    }

    public void setWithdraw_error_msg(String withdraw_error_msg) {
        this.withdraw_error_msg = withdraw_error_msg;
    }

    public boolean isIs_big() {
        return is_big;
    }

    public void setIs_big(boolean is_big) {
        this.is_big = is_big;
    }

    public boolean isIs_verify_captcha() {
        return is_verify_captcha;
    }

    public void setIs_verify_captcha(boolean is_verify_captcha) {
        this.is_verify_captcha = is_verify_captcha;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShowGuide() {
        return showGuide;
    }

    public void setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }
}
