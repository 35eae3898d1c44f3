/*
 * Holds an index and a status, both ints that read 0 until set, so index 0 and an unset index look
 * alike.
 */
package com.garrilix.common.bean.ccy;

/** 答题页红包 */
public class AnswerRedBean {
    private int index;
    private int status;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
