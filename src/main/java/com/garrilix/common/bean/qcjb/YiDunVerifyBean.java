/*
 * Static Result with a boxed Boolean result, which is null when unset and throws on unboxing then.
 */
package com.garrilix.common.bean.qcjb;

/** 易盾验证 */
public class YiDunVerifyBean {

    public static class Result {
        private Boolean result;

        public Boolean getResult() {
            return result;
        }

        public void setResult(Boolean result) {
            this.result = result;
        }
    }
}
