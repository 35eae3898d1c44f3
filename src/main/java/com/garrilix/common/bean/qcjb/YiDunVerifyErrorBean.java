/*
 * Static Result pairing a boxed Boolean flag with its text; UserWalletBean holds the same pair
 * with a primitive boolean.
 */
package com.garrilix.common.bean.qcjb;

/** 易盾验证超限 */
public class YiDunVerifyErrorBean {

    public static class Result {
        /**
         * Boxed, so null is possible; Boolean.TRUE.equals tests it without a NullPointerException
         * on unboxing.
         */
        private Boolean captcha_verify_out;
        private String captcha_verify_out_text;

        public Boolean getCaptcha_verify_out() {
            return captcha_verify_out;
        }

        public void setCaptcha_verify_out(Boolean captcha_verify_out) {
            this.captcha_verify_out = captcha_verify_out;
        }

        public String getCaptcha_verify_out_text() {
            return captcha_verify_out_text;
        }

        public void setCaptcha_verify_out_text(String captcha_verify_out_text) {
            this.captcha_verify_out_text = captcha_verify_out_text;
        }
    }
}
