/*
 * Holds a settable progress pair with an icon, plus withdrawal details that can only be read. The
 * progress fields are Integer, so null means unset.
 */
package com.garrilix.common.bean.tx;

/** 额外奖励进度 */
public class EwjlBean {
    private Integer finishNum;
    private Integer needNum;
    private String icon;

    public Integer getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(Integer finishNum) {
        this.finishNum = finishNum;
    }

    public Integer getNeedNum() {
        return needNum;
    }

    public void setNeedNum(Integer needNum) {
        this.needNum = needNum;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    // 看视频提现（WithdrawExtraDialogFragment）用到的提现信息
    private String withdrawId;
    /**
     * These fields have getters but no setters, so outside code can read them but cannot set them.
     */
    private String captchaId;
    private Boolean isVerifyCaptcha;
    /**
     * An Integer, unlike the Boolean isVerifyCaptcha; Rule_list keeps the same pair as a boolean
     * and an int.
     */
    private Integer isVerifyPhone;
    /**
     * Integer here, whereas Rule_list keeps money as a float and WithdrawResultBean as a String.
     */
    private Integer money;
    private String type;
    private String verifyMode;
    private Boolean bind_zfb;
    private Boolean bind_wx;
    /** 剩余的看视频提现次数 */
    private Integer remainNum;

    public String getWithdrawId() { return withdrawId; }
    public String getCaptchaId() { return captchaId; }
    public Boolean getIsVerifyCaptcha() { return isVerifyCaptcha; }
    public Integer getIsVerifyPhone() { return isVerifyPhone; }
    public Integer getMoney() { return money; }
    public String getType() { return type; }
    public String getVerifyMode() { return verifyMode; }
    public Boolean getBind_zfb() { return bind_zfb; }
    public Boolean getBind_wx() { return bind_wx; }
    public Integer getRemainNum() { return remainNum; }
}
