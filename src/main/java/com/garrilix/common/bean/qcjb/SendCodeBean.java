/*
 * Holds a single phone string in a static Result, null until set.
 */
package com.garrilix.common.bean.qcjb;

/** 短信验证码 */
public class SendCodeBean {

    public static class Result {
        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
