/*
 * Holds the fields of a gold-adding result: gold, money and hongbao amounts with their user_
 * counterparts, display texts, a type, a did, a progress count and two flags. Every member is a
 * plain accessor with no checks or conversion. Unset Strings read null, numbers read 0 and the
 * flags read false. Note that getIs_finish uses the get prefix while lastOne uses is.
 */
package com.garrilix.common.bean;

/** 加金币结果 */
public class GoldBean {
    private int gold;
    private int user_gold;
    /**
     * The amounts are doubles, and 0.1 + 0.2 gives 0.30000000000000004, so format to fixed
     * decimals before display instead of printing the raw value.
     */
    private double user_money;
    private double user_hongbao;
    private double hongbao;
    private double money;
    /**
     * A plain int with no named constants in this class; it reads 0 until set.
     */
    private int type;
    private String did;
    /**
     * Progress count as an int. An unset value and a real zero both read 0 and can't be told
     * apart.
     */
    private int jindu_num;
    private String reward_text;
    private String fanbei_text;
    private String tx_tips;
    private String btn_text;
    private String detx_text;
    private boolean is_finish;
    private boolean lastOne;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getUser_gold() {
        return user_gold;
    }

    public void setUser_gold(int user_gold) {
        this.user_gold = user_gold;
    }

    public double getUser_money() {
        return user_money;
    }

    public void setUser_money(double user_money) {
        this.user_money = user_money;
    }

    public double getUser_hongbao() {
        return user_hongbao;
    }

    public void setUser_hongbao(double user_hongbao) {
        this.user_hongbao = user_hongbao;
    }

    public double getHongbao() {
        return hongbao;
    }

    public void setHongbao(double hongbao) {
        this.hongbao = hongbao;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getJindu_num() {
        return jindu_num;
    }

    public void setJindu_num(int jindu_num) {
        this.jindu_num = jindu_num;
    }

    public String getReward_text() {
        return reward_text;
    }

    public void setReward_text(String reward_text) {
        this.reward_text = reward_text;
    }

    public String getFanbei_text() {
        return fanbei_text;
    }

    public void setFanbei_text(String fanbei_text) {
        this.fanbei_text = fanbei_text;
    }

    public String getTx_tips() {
        return tx_tips;
    }

    public void setTx_tips(String tx_tips) {
        this.tx_tips = tx_tips;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public String getDetx_text() {
        return detx_text;
    }

    public void setDetx_text(String detx_text) {
        this.detx_text = detx_text;
    }

    public boolean getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(boolean is_finish) {
        this.is_finish = is_finish;
    }

    public boolean isLastOne() {
        return lastOne;
    }

    public void setLastOne(boolean lastOne) {
        this.lastOne = lastOne;
    }
}
