/*
 * The outer class has no members; the auth string lives in the static nested Result, which needs
 * no outer instance.
 */
package com.garrilix.common.bean.qcjb;

/** 支付宝授权串 */
public class AlipayAuthBean {

    public static class Result {
        private String auth_str;

        public String getAuth_str() {
            return auth_str;
        }

        public void setAuth_str(String auth_str) {
            this.auth_str = auth_str;
        }
    }
}
