/*
 * Keeps dayStep, weight, sportsText and targetStep as plain Strings with accessors. Step counts
 * compared as text mislead, since "900" sorts after "10000", so parse them to numbers first.
 */
package com.garrilix.common.bean;

/** 网页设置的运动数据（体重、运动、目标步数）和今天的步数 */
public class HToolSportsBean {
    private String dayStep;
    private String weight;
    private String sportsText;
    private String targetStep;

    public String getDayStep() {
        return dayStep;
    }

    public void setDayStep(String dayStep) {
        this.dayStep = dayStep;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSportsText() {
        return sportsText;
    }

    public void setSportsText(String sportsText) {
        this.sportsText = sportsText;
    }

    public String getTargetStep() {
        return targetStep;
    }

    public void setTargetStep(String targetStep) {
        this.targetStep = targetStep;
    }
}
