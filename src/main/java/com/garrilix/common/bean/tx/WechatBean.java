/*
 * Holds four text fields for a WeChat user: openid, nickname, headimgurl and unionid. Each starts
 * null and is read and written directly, with no checks or trimming.
 */
package com.garrilix.common.bean.tx;

/** 微信用户信息 */
public class WechatBean {
    private String openid;
    private String nickname;
    private String headimgurl;
    /**
     * unionid and openid are separate fields and nothing here links them, so either may be null
     * while the other is set.
     */
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
