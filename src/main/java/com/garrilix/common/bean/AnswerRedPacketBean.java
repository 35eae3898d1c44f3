/*
 * Holds a progress state through accessors only. It has an int continue_cp_num, the hight string,
 * three text strings and a nested JinDu with start, end and str1. Unset strings and jin_du read
 * null and ints read 0. No getter converts or checks a value.
 */
package com.garrilix.common.bean;

/** 答题红包进度 */
public class AnswerRedPacketBean {
    private int continue_cp_num;
    private String hight;
    private String text_one;
    private String text_two;
    private String text_three;
    /**
     * Null until set, so calling getJin_du().getEnd() without a check can throw.
     */
    private AnswerRedPacketBean.JinDu jin_du;

    public int getContinue_cp_num() {
        return continue_cp_num;
    }

    public void setContinue_cp_num(int continue_cp_num) {
        this.continue_cp_num = continue_cp_num;
    }

    public String getHight() {
        return hight;
    }

    public void setHight(String hight) {
        this.hight = hight;
    }

    public String getText_one() {
        return text_one;
    }

    public void setText_one(String text_one) {
        this.text_one = text_one;
    }

    public String getText_two() {
        return text_two;
    }

    public void setText_two(String text_two) {
        this.text_two = text_two;
    }

    public String getText_three() {
        return text_three;
    }

    public void setText_three(String text_three) {
        this.text_three = text_three;
    }

    public AnswerRedPacketBean.JinDu getJin_du() {
        return jin_du;
    }

    public void setJin_du(AnswerRedPacketBean.JinDu jin_du) {
        this.jin_du = jin_du;
    }

    public static class JinDu {
        /**
         * start is a String while end is an int, so a ratio needs start parsed first. For start
         * "3" and end 10, int division gives 3 / 10 = 0, while dividing as floats gives 0.3.
         */
        private String start;
        private int end;
        private String str1;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public String getStr1() {
            return str1;
        }

        public void setStr1(String str1) {
            this.str1 = str1;
        }
    }
}
