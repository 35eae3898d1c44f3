package com.garrilix.common.bean.ccy;

/** 成语题目 */
public class QuestionIdiomBean {
    private QuestionsBean questions;
    private LiveBean live;
    private com.garrilix.common.bean.UserProfileBean user_profile;
    private int remove_red_num;
    private String ti_li_url;
    private String withdrawal_limit;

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
