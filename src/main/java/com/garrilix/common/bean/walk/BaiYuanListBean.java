/*
 * Holds a totalNum kept as a String and a list of roll entries as Strings; getRollData returns the
 * stored list itself, which is null until set.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** 百元活动滚动名单 */
public class BaiYuanListBean {
    private String totalNum;
    private List<String> rollData;

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public List<String> getRollData() {
        return rollData;
    }

    public void setRollData(List<String> rollData) {
        this.rollData = rollData;
    }
}
