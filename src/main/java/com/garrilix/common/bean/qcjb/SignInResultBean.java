/*
 * Static Result with gold as a String and sign_days as an int, so gold needs parsing before
 * arithmetic.
 */
package com.garrilix.common.bean.qcjb;

/** 签到结果 */
public class SignInResultBean {

    public static class Result {
        private String gold;
        private int sign_days;

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public int getSign_days() {
            return sign_days;
        }

        public void setSign_days(int sign_days) {
            this.sign_days = sign_days;
        }
    }
}
