/*
 * Holds a list of Task items in a static Result; each Task has an id, a title, a gold amount and a
 * remaining count.
 */
package com.garrilix.common.bean.qcjb;

import java.util.List;

/** 每日任务 */
public class DailyTaskResultBean {

    public static class Result {
        /**
         * Stored and returned by reference; null until a list is set, so callers iterating it need
         * a null check.
         */
        private List<DailyTaskResultBean.Result.Task> list;

        public List<DailyTaskResultBean.Result.Task> getList() {
            return list;
        }

        public void setList(List<DailyTaskResultBean.Result.Task> list) {
            this.list = list;
        }

        public static class Task {
            private int rule_id;
            private String title;
            private int gold;
            /**
             * Int fields default to 0 when unset, so a remain_num of 0 cannot be told apart from a
             * missing value.
             */
            private int remain_num;

            public int getRule_id() {
                return rule_id;
            }

            public void setRule_id(int rule_id) {
                this.rule_id = rule_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getGold() {
                return gold;
            }

            public void setGold(int gold) {
                this.gold = gold;
            }

            public int getRemain_num() {
                return remain_num;
            }

            public void setRemain_num(int remain_num) {
                this.remain_num = remain_num;
            }
        }
    }
}
