/*
 * Carries one doubled red-packet amount as a String, null until set.
 */
package com.garrilix.common.bean.xyjb;

/** 翻倍红包 */
public class TakeDoubleRedBean {
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
