/*
 * Flat phone and token pair with no nested Result, unlike most beans in this package; both stay
 * null until set.
 */
package com.garrilix.common.bean.qcjb;

/** 易盾一键登录结果 */
public class YIDunAuthBean {
    private String phone;
    private String token;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
