/*
 * The outer class has no fields and only serves as a namespace for IdiomLevel, which holds
 * higMoney as a String and the ints currentGk and gkNum.
 */
package com.garrilix.common.bean.ccy;

/** 闯关信息 */
public class IdiomCGInfoBean {

    public static class IdiomLevel {
        private String higMoney;
        private int currentGk;
        /**
         * Dividing currentGk by gkNum as ints truncates: 3 / 10 gives 0, and a gkNum of 0 throws.
         */
        private int gkNum;

        public String getHigMoney() {
            return higMoney;
        }

        public void setHigMoney(String higMoney) {
            this.higMoney = higMoney;
        }

        public int getCurrentGk() {
            return currentGk;
        }

        public void setCurrentGk(int currentGk) {
            this.currentGk = currentGk;
        }

        public int getGkNum() {
            return gkNum;
        }

        public void setGkNum(int gkNum) {
            this.gkNum = gkNum;
        }
    }
}
