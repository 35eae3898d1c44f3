package com.garrilix.common.bean;

/** 网页传来的运动数据 */
public class HToolSportsBean {
    private String dayStep;

    public String getDayStep() {
        return dayStep;
    }

    public void setDayStep(String dayStep) {
        this.dayStep = dayStep;
    }
}
