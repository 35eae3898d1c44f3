/*
 * Wraps a DataBean whose list holds ListBean rows of text, url and a first flag. Reaching a row
 * takes getData().getList().get(i), and data or list may each be null until set, so each step
 * needs a check.
 */
package com.garrilix.common.bean.walk;

import java.io.Serializable;
import java.util.List;

/** 我的页功能 */
public class HomeMeFeatures {
    private HomeMeFeatures.DataBean data;

    public HomeMeFeatures.DataBean getData() {
        return data;
    }

    public void setData(HomeMeFeatures.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<HomeMeFeatures.DataBean.ListBean> list;

        public List<HomeMeFeatures.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<HomeMeFeatures.DataBean.ListBean> list) {
            this.list = list;
        }

        /**
         * Only ListBean implements Serializable, and all its fields are String or boolean, so a
         * single row can be serialized on its own while the wrapper classes cannot.
         */
        public static class ListBean implements Serializable {
            private String text;
            private String url;
            private boolean first;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public boolean isFirst() {
                return first;
            }

            public void setFirst(boolean first) {
                this.first = first;
            }
        }
    }
}
