/*
 * Holds one answer's outcome: right, user_live, a rule message, pass_red and level_end. pass_red
 * and level_end have getters only, so they can't be changed through this class's methods. Every
 * field reads false, 0 or null until it is filled.
 */
package com.garrilix.common.bean.ccy;

/** 答题结果 */
public class AnswerResultBean {
    private boolean right;
    private LiveBean user_live;
    private String withdraw_rule_msg;
    /** 这一题答对凑满一轮时过关红包的系数（0 为没有） */
    private int pass_red;
    /** 这一题答对到了一档闯关提现（这一关结束） */
    private boolean level_end;

    public int getPass_red() {
        return pass_red;
    }

    public boolean isLevel_end() {
        return level_end;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public LiveBean getUser_live() {
        return user_live;
    }

    public void setUser_live(LiveBean user_live) {
        this.user_live = user_live;
    }

    public String getWithdraw_rule_msg() {
        return withdraw_rule_msg;
    }

    public void setWithdraw_rule_msg(String withdraw_rule_msg) {
        this.withdraw_rule_msg = withdraw_rule_msg;
    }
}
