package com.garrilix.common.bean.walk;

/** 首页可提现金额 */
public class HomeWithdrawMoneyInfo {
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
