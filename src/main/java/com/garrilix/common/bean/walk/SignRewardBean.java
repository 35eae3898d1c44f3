/*
 * Holds one gold value as a String, which must be parsed before doing arithmetic.
 */
package com.garrilix.common.bean.walk;

/** 签到奖励 */
public class SignRewardBean {
    private String gold;

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }
}
