/*
 * Wraps a Data holder whose list carries NewHomeSingleTaskDataBean rows, each with title, desc,
 * icon, url, btn_text and an int countdown. The outer data and the list are null until set, so
 * reaching a row takes getData(), getList() and an index, each one guarded. Getters return the
 * stored references, so changing a returned list changes this bean.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** 首页单任务 */
public class NewHomeSingleTask {
    private NewHomeSingleTask.Data data;

    public NewHomeSingleTask.Data getData() {
        return data;
    }

    public void setData(NewHomeSingleTask.Data data) {
        this.data = data;
    }

    public static class Data {
        private List<NewHomeSingleTask.Data.NewHomeSingleTaskDataBean> list;

        public List<NewHomeSingleTask.Data.NewHomeSingleTaskDataBean> getList() {
            return list;
        }

        public void setList(List<NewHomeSingleTask.Data.NewHomeSingleTaskDataBean> list) {
            this.list = list;
        }

        public static class NewHomeSingleTaskDataBean {
            private String title;
            private String desc;
            private String icon;
            private String url;
            private String btn_text;
            private int countdown;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getBtn_text() {
                return btn_text;
            }

            public void setBtn_text(String btn_text) {
                this.btn_text = btn_text;
            }

            public int getCountdown() {
                return countdown;
            }

            /**
             * setCountdown stores the given int as it is, with no lower bound, so a value
             * decremented past zero goes negative, e.g. 0 becomes -1; the String fields beside it
             * start null and are never defaulted to empty.
             */
            public void setCountdown(int countdown) {
                this.countdown = countdown;
            }
        }
    }
}
