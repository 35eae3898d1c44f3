/*
 * Wraps a DataBean that holds sport and weight as strings. The outer data field is null until set,
 * and weight must be parsed before any arithmetic, for example Float.parseFloat("60.5").
 */
package com.garrilix.common.bean;

/** 网页传来的个人资料 */
public class HToolGsonData {
    private HToolGsonData.DataBean data;

    public HToolGsonData.DataBean getData() {
        return data;
    }

    public void setData(HToolGsonData.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String sport;
        private String weight;

        public String getSport() {
            return sport;
        }

        public void setSport(String sport) {
            this.sport = sport;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
