/*
 * Holds money as a String and status as an int that reads 0 until set. No status codes are defined
 * here.
 */
package com.garrilix.common.bean;

/** 目标提现结果 */
public class TargetWithdrawResultBean {
    private String money;
    private int status;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
