/*
 * Combines a NewHomeMainUserInfoDataBean of money and gold values, a kf_url, icon strings and
 * several flags with a separately set list of header tasks, a headTaskLoaded flag and a stepSum
 * count. Each part has its own setter, so one part can be replaced without touching the others.
 * The outer fields default to null, false and 0.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** 首页用户信息 */
public class NewHomeMainUserInfo {
    private NewHomeMainUserInfo.NewHomeMainUserInfoDataBean data;
    private List<MainHeaderTaskBean> taskBeanList;
    /**
     * headTaskLoaded is a separate boolean, so it can tell a list never set apart from one set
     * empty only if callers update it together with setTaskBeanList; nothing here links the two.
     */
    private boolean headTaskLoaded;
    /**
     * stepSum is an int that starts at 0 and holds at most 2147483647.
     */
    private int stepSum;

    public int getStepSum() {
        return stepSum;
    }

    public void setStepSum(int stepSum) {
        this.stepSum = stepSum;
    }

    public NewHomeMainUserInfo.NewHomeMainUserInfoDataBean getData() {
        return data;
    }

    public void setData(NewHomeMainUserInfo.NewHomeMainUserInfoDataBean data) {
        this.data = data;
    }

    public List<MainHeaderTaskBean> getTaskBeanList() {
        return taskBeanList;
    }

    public void setTaskBeanList(List<MainHeaderTaskBean> taskBeanList) {
        this.taskBeanList = taskBeanList;
    }

    public boolean isHeadTaskLoaded() {
        return headTaskLoaded;
    }

    public void setHeadTaskLoaded(boolean headTaskLoaded) {
        this.headTaskLoaded = headTaskLoaded;
    }

    public static class NewHomeMainUserInfoDataBean {
        /**
         * money and xjhb_money are doubles, so sums pick up binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004; round or format before showing or comparing them.
         */
        private double money;
        private double xjhb_money;
        private String kf_url;
        private String cgpfrk_icon;
        private String pfhb_icon;
        private boolean baiyuan_guide;
        private boolean sign_tips;
        private boolean lockGoldText;
        private boolean lockMoneyText;
        /**
         * yundong_red_time is the only boxed field here, so unboxing it, as in int t =
         * getYundong_red_time(), throws NullPointerException when it was never set.
         */
        private Integer yundong_red_time;
        private int gold;

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getXjhb_money() {
            return xjhb_money;
        }

        public void setXjhb_money(double xjhb_money) {
            this.xjhb_money = xjhb_money;
        }

        public String getKf_url() {
            return kf_url;
        }

        public void setKf_url(String kf_url) {
            this.kf_url = kf_url;
        }

        public String getCgpfrk_icon() {
            return cgpfrk_icon;
        }

        public void setCgpfrk_icon(String cgpfrk_icon) {
            this.cgpfrk_icon = cgpfrk_icon;
        }

        public String getPfhb_icon() {
            return pfhb_icon;
        }

        public void setPfhb_icon(String pfhb_icon) {
            this.pfhb_icon = pfhb_icon;
        }

        public boolean isBaiyuan_guide() {
            return baiyuan_guide;
        }

        public void setBaiyuan_guide(boolean baiyuan_guide) {
            this.baiyuan_guide = baiyuan_guide;
        }

        /**
         * This boolean getter and the two after it use a get prefix while isBaiyuan_guide uses is,
         * so code that looks accessors up by name must use each spelling as written.
         */
        public boolean getSign_tips() {
            return sign_tips;
        }

        public void setSign_tips(boolean sign_tips) {
            this.sign_tips = sign_tips;
        }

        public boolean getLockGoldText() {
            return lockGoldText;
        }

        public void setLockGoldText(boolean lockGoldText) {
            this.lockGoldText = lockGoldText;
        }

        public boolean getLockMoneyText() {
            return lockMoneyText;
        }

        public void setLockMoneyText(boolean lockMoneyText) {
            this.lockMoneyText = lockMoneyText;
        }

        public Integer getYundong_red_time() {
            return yundong_red_time;
        }

        public void setYundong_red_time(Integer yundong_red_time) {
            this.yundong_red_time = yundong_red_time;
        }
    }
}
