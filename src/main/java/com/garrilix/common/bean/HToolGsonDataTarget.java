/*
 * Holds one target step count as a String, null until set. Parse it before comparing.
 */
package com.garrilix.common.bean;

/** 网页传来的目标步数 */
public class HToolGsonDataTarget {
    private String targetStep;

    public String getTargetStep() {
        return targetStep;
    }

    public void setTargetStep(String targetStep) {
        this.targetStep = targetStep;
    }
}
