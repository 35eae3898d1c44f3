/*
 * Static Result holding money as a String, several display texts, a URL and a primitive is_big
 * flag, all mutable through setters.
 */
package com.garrilix.common.bean.qcjb;

/** 答题提现结果 */
public class WithdrawResultBean {

    public static class Result {
        /**
         * Money is text here, whereas Rule_list in AnswerWithdrawBean keeps it as a float; nothing
         * here converts between them.
         */
        private String money;
        private String detx_btn_text;
        private String waiter_url;
        private String withdraw_tips;
        /**
         * withdraw_tips, withdraw_tips2 and withdraw_tips_title are independent strings; nothing
         * here joins or orders them.
         */
        private String withdraw_tips2;
        private String withdraw_tips_title;
        /**
         * A primitive boolean, so it reads false when unset; its accessor is getIs_big, not
         * is_big() as in Rule_list.
         */
        private boolean is_big;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getDetx_btn_text() {
            return detx_btn_text;
        }

        public void setDetx_btn_text(String detx_btn_text) {
            this.detx_btn_text = detx_btn_text;
        }

        public String getWaiter_url() {
            return waiter_url;
        }

        public void setWaiter_url(String waiter_url) {
            this.waiter_url = waiter_url;
        }

        public String getWithdraw_tips() {
            return withdraw_tips;
        }

        public void setWithdraw_tips(String withdraw_tips) {
            this.withdraw_tips = withdraw_tips;
        }

        public String getWithdraw_tips2() {
            return withdraw_tips2;
        }

        public void setWithdraw_tips2(String withdraw_tips2) {
            this.withdraw_tips2 = withdraw_tips2;
        }

        public String getWithdraw_tips_title() {
            return withdraw_tips_title;
        }

        public void setWithdraw_tips_title(String withdraw_tips_title) {
            this.withdraw_tips_title = withdraw_tips_title;
        }

        public boolean getIs_big() {
            return is_big;
        }

        public void setIs_big(boolean is_big) {
            this.is_big = is_big;
        }
    }
}
