/*
 * Static Result pairing an int status, default 0, with a message string; no status values are
 * defined here.
 */
package com.garrilix.common.bean.qcjb;

/** 活动报名 */
public class SignupActivityBean {

    public static class Result {
        private int status;
        private String msg;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
