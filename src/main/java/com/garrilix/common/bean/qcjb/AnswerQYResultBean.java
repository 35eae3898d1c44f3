/*
 * Result data in a static nested Result holding two string counters, a message and an int status.
 */
package com.garrilix.common.bean.qcjb;

/** 签约结果 */
public class AnswerQYResultBean {

    public static class Result {
        /**
         * Counts here are Strings, unlike the int status, so numeric use needs parsing.
         */
        private String bm_surplus_count;
        /**
         * Has a getter but no setter and is declared between methods; field order in Java does not
         * change behavior.
         */
        private int bm_cg_status;

        public int getBm_cg_status() {
            return bm_cg_status;
        }
        private String cg_msg;
        private String cg_num;

        public String getBm_surplus_count() {
            return bm_surplus_count;
        }

        public void setBm_surplus_count(String bm_surplus_count) {
            this.bm_surplus_count = bm_surplus_count;
        }

        public String getCg_msg() {
            return cg_msg;
        }

        public void setCg_msg(String cg_msg) {
            this.cg_msg = cg_msg;
        }

        public String getCg_num() {
            return cg_num;
        }

        public void setCg_num(String cg_num) {
            this.cg_num = cg_num;
        }
    }
}
