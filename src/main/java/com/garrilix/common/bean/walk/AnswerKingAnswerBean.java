/*
 * Holds whether an answer was right and an int gold amount; these read false and 0 when never set.
 */
package com.garrilix.common.bean.walk;

/** 答题王答案结果 */
public class AnswerKingAnswerBean {
    private boolean right;
    private int gold;

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
