/*
 * Holds one primitive double money value, which reads 0.0 until setMoney runs.
 */
package com.garrilix.common.bean.walk;

/** 首页可提现金额 */
public class HomeWithdrawMoneyInfo {
    private double money;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
