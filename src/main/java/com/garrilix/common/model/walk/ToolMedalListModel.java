/*
 * Maps the medal reply that ApiRequest.getMyMedal decodes into Result: a medal count and a list of
 * MyList entries. Result and MyList implement Serializable, so a Result can be passed wherever
 * Java serialization is used.
 */
package com.garrilix.common.model.walk;

import java.util.List;

/** 勋章 */
public class ToolMedalListModel {

    public static class Result implements java.io.Serializable {
        /**
         * An int set independently of list, so nothing here keeps it equal to the list's size; it
         * is 0 when never set.
         */
        private int medalNum;
        /**
         * Declared only as List, so the runtime list type decides whether serializing a Result
         * succeeds.
         */
        private List<ToolMedalListModel.Result.MyList> list;

        public int getMedalNum() {
            return medalNum;
        }

        public void setMedalNum(int medalNum) {
            this.medalNum = medalNum;
        }

        public List<ToolMedalListModel.Result.MyList> getList() {
            return list;
        }

        public void setList(List<ToolMedalListModel.Result.MyList> list) {
            this.list = list;
        }

        public static class MyList implements java.io.Serializable {
            /**
             * Every MyList value is a String, riQi included, so no date parsing happens here.
             */
            private String flag;
            private String img1;
            private String img2;
            private String riQi;
            private String title;

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getImg1() {
                return img1;
            }

            public void setImg1(String img1) {
                this.img1 = img1;
            }

            public String getImg2() {
                return img2;
            }

            public void setImg2(String img2) {
                this.img2 = img2;
            }

            public String getRiQi() {
                return riQi;
            }

            public void setRiQi(String riQi) {
                this.riQi = riQi;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
