/*
 * Holds one red-packet result with amounts in mixed types: red is a double, gold an int, balance
 * and difference strings.
 */
package com.garrilix.common.bean.ccy;

/** 成语红包 */
public class RedPackageBean {
    private double red;
    private int gold;
    /**
     * Kept as text, unlike the double red, so any sum with red needs the caller to parse it first.
     */
    private String balance;
    private String red_msg;
    /** 还差多少可提现 */
    private String difference;

    public double getRed() {
        return red;
    }

    public void setRed(double red) {
        this.red = red;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRed_msg() {
        return red_msg;
    }

    public void setRed_msg(String red_msg) {
        this.red_msg = red_msg;
    }

    public String getDifference() {
        return difference;
    }

    public void setDifference(String difference) {
        this.difference = difference;
    }
}
