/*
 * Carries one withdrawal amount as a String, null until set.
 */
package com.garrilix.common.bean.xyjb;

/** 新人签到提现结果 */
public class NewerSignInWithdrawResultBean {
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
