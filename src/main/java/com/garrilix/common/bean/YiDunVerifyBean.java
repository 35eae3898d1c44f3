/*
 * Holds a single boolean result with accessors; it reads false until set.
 */
package com.garrilix.common.bean;

/** 易盾验证结果 */
public class YiDunVerifyBean {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
