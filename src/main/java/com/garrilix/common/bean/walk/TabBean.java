/*
 * Declares no fields of its own and only encloses TabListBean, which holds an int id plus name and
 * type Strings; id has a getter but no setter.
 */
package com.garrilix.common.bean.walk;

/** 底部 tab 配置 */
public class TabBean {

    public static class TabListBean {
        private int id;
        private String name;
        private String type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
