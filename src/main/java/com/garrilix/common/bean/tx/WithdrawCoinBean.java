/*
 * Carries a gold amount, the user's gold and money totals, a reward text, a button text and a
 * jindu_num count. gold, userGold and jindu_num are ints that default to 0; userMoney and the
 * texts are Strings that default to null.
 */
package com.garrilix.common.bean.tx;

/** 随机金币 */
public class WithdrawCoinBean {
    private int gold;
    /**
     * userGold is an int, so it holds at most 2147483647; a larger total would need a wider type,
     * like the long user_gold in LuckyRedGoBean.
     */
    private int userGold;
    private String userMoney;
    private String reward_text;
    private String btn_text;
    private int jindu_num;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getUserGold() {
        return userGold;
    }

    public void setUserGold(int userGold) {
        this.userGold = userGold;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    public String getReward_text() {
        return reward_text;
    }

    public void setReward_text(String reward_text) {
        this.reward_text = reward_text;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public int getJindu_num() {
        return jindu_num;
    }

    public void setJindu_num(int jindu_num) {
        this.jindu_num = jindu_num;
    }
}
