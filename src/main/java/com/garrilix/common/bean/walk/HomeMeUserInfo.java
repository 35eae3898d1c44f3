/*
 * Wraps a DataBean with nickname, headimgurl, gold and money, all kept as Strings. data is null
 * until setData runs, so getData() needs a null check before any field is read.
 */
package com.garrilix.common.bean.walk;

/** 我的页用户信息 */
public class HomeMeUserInfo {
    private HomeMeUserInfo.DataBean data;

    public HomeMeUserInfo.DataBean getData() {
        return data;
    }

    public void setData(HomeMeUserInfo.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String nickname;
        private String headimgurl;
        /**
         * gold and money are text, not numbers, so arithmetic or comparison needs a parse that
         * fails on null or non-numeric input, while display can use them as they are.
         */
        private String gold;
        private String money;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
