/*
 * One grid cell with an int type, a url string and a select flag that starts false. The class does
 * nothing to keep only one cell selected.
 */
package com.garrilix.common.bean;

/** 抽奖格子 */
public class LotteryData {
    private int type;
    private String url;
    private boolean select;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
