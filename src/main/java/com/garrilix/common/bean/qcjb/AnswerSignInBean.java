package com.garrilix.common.bean.qcjb;

import java.util.List;

/** 答题签到 */
public class AnswerSignInBean {

    public static class Result {
        private List<AnswerSignInBean.Result.Daily_gold> daily_gold;

        public List<AnswerSignInBean.Result.Daily_gold> getDaily_gold() {
            return daily_gold;
        }

        public void setDaily_gold(List<AnswerSignInBean.Result.Daily_gold> daily_gold) {
            this.daily_gold = daily_gold;
        }

        public static class Daily_gold {
            private int day;
            private int gold;

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public int getGold() {
                return gold;
            }

            public void setGold(int gold) {
                this.gold = gold;
            }
        }
    }
}
