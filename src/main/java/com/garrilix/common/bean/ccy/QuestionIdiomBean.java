/*
 * Bundles one question response: the question, the lives state, a user profile, counters and
 * links, plus the challenge timing in CgInfo. Each part is a separate object held by reference, so
 * a getter hands back the same instance that setters or other holders may change. cgInfo has no
 * setter, so outside code can read it but not replace it.
 */
package com.garrilix.common.bean.ccy;

/** 成语题目 */
public class QuestionIdiomBean {
    private QuestionsBean questions;
    private LiveBean live;
    /**
     * Fully qualified because UserProfileBean lives in the parent package and is not imported.
     */
    private com.garrilix.common.bean.UserProfileBean user_profile;
    private int remove_red_num;
    private String ti_li_url;
    private String withdrawal_limit;
    private CgInfo cgInfo;

    /** 千元闯关：已闯关数、闯关剩余秒数、这一题剩余的作答秒数及其总长 */
    public static class CgInfo {
        private int cgNum;
        private int remainingTime;
        private int partTime;
        private int partSeconds;

        public int getCgNum() {
            return cgNum;
        }

        public int getRemainingTime() {
            return remainingTime;
        }

        public int getPartTime() {
            return partTime;
        }

        /**
         * The only setter in CgInfo: callers can overwrite the remaining answer seconds, e.g. from
         * 10 down to 7, while partSeconds still holds the full 10.
         */
        public void setPartTime(int partTime) {
            this.partTime = partTime;
        }

        public int getPartSeconds() {
            return partSeconds;
        }
    }

    public CgInfo getCgInfo() {
        return cgInfo;
    }

    public QuestionsBean getQuestions() {
        return questions;
    }

    public void setQuestions(QuestionsBean questions) {
        this.questions = questions;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public com.garrilix.common.bean.UserProfileBean getUser_profile() {
        return user_profile;
    }

    public void setUser_profile(com.garrilix.common.bean.UserProfileBean user_profile) {
        this.user_profile = user_profile;
    }

    public int getRemove_red_num() {
        return remove_red_num;
    }

    public void setRemove_red_num(int remove_red_num) {
        this.remove_red_num = remove_red_num;
    }

    public String getTi_li_url() {
        return ti_li_url;
    }

    public void setTi_li_url(String ti_li_url) {
        this.ti_li_url = ti_li_url;
    }

    public String getWithdrawal_limit() {
        return withdrawal_limit;
    }

    public void setWithdrawal_limit(String withdrawal_limit) {
        this.withdrawal_limit = withdrawal_limit;
    }
}
