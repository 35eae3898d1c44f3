/*
 * Wraps a DataBean whose list holds ListBean tasks, each with an int rule_id, a title, an int gold
 * and an int countdown. data and list start null, so reading a task goes through getData(), then
 * getList(), then an index, with a null check at each level.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** 首页任务 */
public class HomeTask {
    private HomeTask.DataBean data;

    public HomeTask.DataBean getData() {
        return data;
    }

    public void setData(HomeTask.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<HomeTask.DataBean.ListBean> list;

        public List<HomeTask.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<HomeTask.DataBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int rule_id;
            private String title;
            private int gold;
            private int countdown;

            /** 剩余倒计时秒数，首页每秒减一 */
            public int getCountdown() {
                return countdown;
            }

            /**
             * setCountdown stores any int as given with no clamping, so a holder that decrements
             * the value must stop at zero itself; e.g. 1 decremented twice reads -1.
             */
            public void setCountdown(int countdown) {
                this.countdown = countdown;
            }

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
        }
    }
}
