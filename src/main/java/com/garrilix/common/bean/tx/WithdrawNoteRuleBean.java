/*
 * Describes one withdrawal tier for the withdraw page, using boxed Double, Integer and Boolean
 * fields that stay null until set. withdrawId alone is a primitive int and defaults to 0.
 * Accessors read and write the fields directly, and captchaId has only a getter.
 */
package com.garrilix.common.bean.tx;

/** 提现档位 */
public class WithdrawNoteRuleBean {
    private int withdrawId;
    /**
     * money and the other boxed fields unbox automatically when assigned to a primitive or used in
     * arithmetic, and that throws NullPointerException if the field is null; test for null first,
     * e.g. Boolean.TRUE.equals(getIsBig()) is false for null.
     */
    private Double money;
    private String type;
    private Integer payType;
    private Integer needVideo;
    private Integer dayVideo;
    /**
     * isVerifyPhone is an Integer and isVerifyCaptcha a Boolean, so the phone check is a number
     * comparison and the captcha check a truth test, and both need a null guard.
     */
    private Integer isVerifyPhone;
    private Boolean isVerifyCaptcha;
    private Boolean isBig;
    private Boolean jhjiesuo;
    private Boolean qdjiesuo;
    private String descText;
    /**
     * gq_text and jine_text keep snake_case names while the other fields are camelCase, and their
     * accessors follow each field's own spelling.
     */
    private String gq_text;
    private String jine_text;
    private Boolean isSelect;
    /** 图形验证（易盾）的 captcha id */
    private String captchaId;

    /**
     * There is no setter, so from outside this class captchaId can only be filled by reflection;
     * otherwise it reads null.
     */
    public String getCaptchaId() {
        return captchaId;
    }

    public int getWithdrawId() {
        return withdrawId;
    }

    public void setWithdrawId(int withdrawId) {
        this.withdrawId = withdrawId;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getNeedVideo() {
        return needVideo;
    }

    public void setNeedVideo(Integer needVideo) {
        this.needVideo = needVideo;
    }

    public Integer getDayVideo() {
        return dayVideo;
    }

    public void setDayVideo(Integer dayVideo) {
        this.dayVideo = dayVideo;
    }

    public Integer getIsVerifyPhone() {
        return isVerifyPhone;
    }

    public void setIsVerifyPhone(Integer isVerifyPhone) {
        this.isVerifyPhone = isVerifyPhone;
    }

    public Boolean getIsVerifyCaptcha() {
        return isVerifyCaptcha;
    }

    public void setIsVerifyCaptcha(Boolean isVerifyCaptcha) {
        this.isVerifyCaptcha = isVerifyCaptcha;
    }

    public Boolean getIsBig() {
        return isBig;
    }

    public void setIsBig(Boolean isBig) {
        this.isBig = isBig;
    }

    public Boolean getJhjiesuo() {
        return jhjiesuo;
    }

    public void setJhjiesuo(Boolean jhjiesuo) {
        this.jhjiesuo = jhjiesuo;
    }

    public Boolean getQdjiesuo() {
        return qdjiesuo;
    }

    public void setQdjiesuo(Boolean qdjiesuo) {
        this.qdjiesuo = qdjiesuo;
    }

    public String getDescText() {
        return descText;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public String getGq_text() {
        return gq_text;
    }

    public void setGq_text(String gq_text) {
        this.gq_text = gq_text;
    }

    public String getJine_text() {
        return jine_text;
    }

    public void setJine_text(String jine_text) {
        this.jine_text = jine_text;
    }

    public Boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(Boolean isSelect) {
        this.isSelect = isSelect;
    }
}
