package com.garrilix.common.bean;

/** 应用配置 */
public class AppConfigBean {
    private AppConfigBean.UserDataBean userData;
    private int auto_jump_time;

    public AppConfigBean.UserDataBean getUserData() {
        return userData;
    }

    public void setUserData(AppConfigBean.UserDataBean userData) {
        this.userData = userData;
    }

    public int getAuto_jump_time() {
        return auto_jump_time;
    }

    public void setAuto_jump_time(int auto_jump_time) {
        this.auto_jump_time = auto_jump_time;
    }

    public static class UserDataBean {
        private boolean old;
        private String nuser_red_money;
        private int nuser_red_double_time;

        public boolean isOld() {
            return old;
        }

        public void setOld(boolean old) {
            this.old = old;
        }

        public String getNuser_red_money() {
            return nuser_red_money;
        }

        public void setNuser_red_money(String nuser_red_money) {
            this.nuser_red_money = nuser_red_money;
        }

        public int getNuser_red_double_time() {
            return nuser_red_double_time;
        }

        public void setNuser_red_double_time(int nuser_red_double_time) {
            this.nuser_red_double_time = nuser_red_double_time;
        }
    }
}
