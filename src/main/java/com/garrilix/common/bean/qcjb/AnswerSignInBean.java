/*
 * Holds a list of daily entries plus a today flag, with some fields exposed as public fields and
 * read directly rather than through accessors.
 */
package com.garrilix.common.bean.qcjb;

import java.util.List;

/** 答题签到 */
public class AnswerSignInBean {

    public static class Result {
        private List<AnswerSignInBean.Result.Daily_gold> daily_gold;
        /** 今天是否已签到 */
        public Boolean signed_finish;

        public List<AnswerSignInBean.Result.Daily_gold> getDaily_gold() {
            return daily_gold;
        }

        public void setDaily_gold(List<AnswerSignInBean.Result.Daily_gold> daily_gold) {
            this.daily_gold = daily_gold;
        }

        public static class Daily_gold {
            private int day;
            private int gold;
            public Boolean is_today;
            /** 1 已签到 */
            public int is_signed;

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
