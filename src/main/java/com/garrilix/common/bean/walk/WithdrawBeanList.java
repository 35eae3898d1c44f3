/*
 * Describes one withdrawal record as WithdrawInfo, nested in a holder class that has no fields of
 * its own. Every value, money and time included, is a String, so any number or date parsing
 * happens in the caller.
 */
package com.garrilix.common.bean.walk;

/** 提现记录 */
public class WithdrawBeanList {

    /**
     * A plain mutable bean: setters store values as given with no checks, getters return them
     * unchanged, and each field stays null until set.
     */
    public static class WithdrawInfo {
        private String withdraw_id;
        private String money;
        private String pay_type;
        private String account;
        private String status;
        private String time;

        public String getWithdraw_id() {
            return withdraw_id;
        }

        public void setWithdraw_id(String withdraw_id) {
            this.withdraw_id = withdraw_id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
