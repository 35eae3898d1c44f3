/*
 * Carries one claimed red-packet amount as a String, null until set.
 */
package com.garrilix.common.bean.xyjb;

/** 领红包 */
public class TakeRedPacketBean {
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
