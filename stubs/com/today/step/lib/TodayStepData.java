/* Stand-in for the step-counter library's record of one day's steps (not served). */
package com.today.step.lib;

public class TodayStepData {
    private String today;
    private long step;

    public TodayStepData(String today, long step) {
        this.today = today;
        this.step = step;
    }

    public String getToday() {
        return today;
    }

    public long getStep() {
        return step;
    }
}
