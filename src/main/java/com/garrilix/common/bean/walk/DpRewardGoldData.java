/*
 * Pairs an int gold amount with a taskId kept as a String; taskId starts null while gold starts at
 * 0.
 */
package com.garrilix.common.bean.walk;

/** 点评金币 */
public class DpRewardGoldData {
    private int gold;
    private String taskId;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
