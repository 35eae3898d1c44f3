/*
 * Maps the category reply that ApiRequest.soundType decodes into Result. The categories are
 * reached through Result.getData().getData().getCols(). Any level may be null, so callers check
 * each step. The outer class only groups the nested types.
 */
package com.garrilix.common.model.callshow;

import java.util.List;

/** 铃声分类 */
public class SoundTypeBean {

    public static class Result {
        private SoundTypeBean.Result.Data data;

        public SoundTypeBean.Result.Data getData() {
            return data;
        }

        public void setData(SoundTypeBean.Result.Data data) {
            this.data = data;
        }

        public static class Data {
            /**
             * Kept as a String, so callers compare it as text, not as a number.
             */
            private String retcode;
            private SoundTypeBean.Result.Data.Cols data;

            public String getRetcode() {
                return retcode;
            }

            public void setRetcode(String retcode) {
                this.retcode = retcode;
            }

            public SoundTypeBean.Result.Data.Cols getData() {
                return data;
            }

            public void setData(SoundTypeBean.Result.Data.Cols data) {
                this.data = data;
            }

            /**
             * One category, with targetid and name both held as Strings.
             */
            public static class Col {
                private String targetid;
                private String name;

                public String getTargetid() {
                    return targetid;
                }

                public void setTargetid(String targetid) {
                    this.targetid = targetid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Wraps the list so it sits one level under Data.getData(); the list itself may be
             * null or empty.
             */
            public static class Cols {
                private List<SoundTypeBean.Result.Data.Col> cols;

                public List<SoundTypeBean.Result.Data.Col> getCols() {
                    return cols;
                }

                public void setCols(List<SoundTypeBean.Result.Data.Col> cols) {
                    this.cols = cols;
                }
            }
        }
    }
}
