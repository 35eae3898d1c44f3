/*
 * Keeps app-wide switches, counts, links, texts and the current user's details in plain fields
 * with accessors. Nothing here checks or converts a value. Booleans read false, ints 0 and Strings
 * null until set. getUserData never returns null, because it creates an empty UserDataBean on
 * demand. tab_list starts as an empty ArrayList that no method here replaces. The nested
 * UserDataBean is a plain holder reached through getUserData and setUserData.
 */
package com.garrilix.common.bean;

/**
 * 服务器下发的应用配置（广告/弹窗开关、自动跳转秒数、协议地址、用户信息等），由 AdConfig 持有。
 */
public class AppConfigBean {

    private boolean dialog_bottom_ad_switch;
    private boolean rta_is_tx;
    private boolean is_rta_target;
    private boolean zfb_rta_switch;
    private boolean is_show_zfb_sign_in;
    private boolean kspjssmsy_switch;
    /** 首页页签（id 21 为群红包页）。 */
    private java.util.List<com.garrilix.common.bean.walk.TabBean.TabListBean> tab_list = new java.util.ArrayList<>();
    private int auto_jump_time;
    private int sytxcs;
    private int xxlWrongClickSwitch;
    private int red_switch;
    private int user_state;
    /**
     * Held as a String here, unlike the int is_guide in GuideBean, so the two can't be compared
     * without parsing.
     */
    private String is_guide;
    private String conceal_url;
    private String protocol_url;
    /** 全局背景音乐的地址（SoundManager 播放）。 */
    private String all_bg_music_link;
    /** 红包雨页的地址（首页“去抢红包”打开）。 */
    private String hby_url;
    /** 红包雨报名弹窗的按钮文字、底部（微信）入口文字；是否第一次报名（底部入口只在这时显示）。 */
    private String opened_btn_text;
    private String opened_bottom_text;
    private boolean is_first_sign;
    /**
     * Stays null until setUserData or the first getUserData call fills it.
     */
    private UserDataBean userData;

    public boolean isDialog_bottom_ad_switch() { return dialog_bottom_ad_switch; }
    public void setDialog_bottom_ad_switch(boolean v) { dialog_bottom_ad_switch = v; }
    public boolean isRta_is_tx() { return rta_is_tx; }
    public void setRta_is_tx(boolean v) { rta_is_tx = v; }
    public boolean isIs_rta_target() { return is_rta_target; }
    public void setIs_rta_target(boolean v) { is_rta_target = v; }
    public boolean isZfb_rta_switch() { return zfb_rta_switch; }
    public void setZfb_rta_switch(boolean v) { zfb_rta_switch = v; }
    public boolean isIs_show_zfb_sign_in() { return is_show_zfb_sign_in; }
    public void setIs_show_zfb_sign_in(boolean v) { is_show_zfb_sign_in = v; }
    public boolean isKspjssmsy_switch() { return kspjssmsy_switch; }
    /**
     * Returns the stored list itself, not a copy, so adding to or clearing it changes this config.
     */
    public java.util.List<com.garrilix.common.bean.walk.TabBean.TabListBean> getTab_list() { return tab_list; }
    public void setKspjssmsy_switch(boolean v) { kspjssmsy_switch = v; }
    /** 结果弹窗自动跳转前等待的秒数。 */
    public int getAuto_jump_time() { return auto_jump_time; }
    public void setAuto_jump_time(int v) { auto_jump_time = v; }
    /** 剩余的额外提现次数。 */
    public int getSytxcs() { return sytxcs; }
    public void setSytxcs(int v) { sytxcs = v; }
    public int getXxlWrongClickSwitch() { return xxlWrongClickSwitch; }
    public void setXxlWrongClickSwitch(int v) { xxlWrongClickSwitch = v; }
    public int getRed_switch() { return red_switch; }
    public void setRed_switch(int v) { red_switch = v; }
    /** 用户状态码（UserState）。 */
    public int getUser_state() { return user_state; }
    public void setUser_state(int v) { user_state = v; }
    public String getIs_guide() { return is_guide; }
    public void setIs_guide(String v) { is_guide = v; }
    public String getConceal_url() { return conceal_url; }
    public void setConceal_url(String v) { conceal_url = v; }
    public String getProtocol_url() { return protocol_url; }
    public void setProtocol_url(String v) { protocol_url = v; }
    /**
     * This getter and the four after it have no matching setter in this class, so they read null
     * or false until the field is written some other way.
     */
    public String getAll_bg_music_link() { return all_bg_music_link; }
    public String getHby_url() { return hby_url; }
    public String getOpened_btn_text() { return opened_btn_text; }
    public String getOpened_bottom_text() { return opened_bottom_text; }
    public boolean isIs_first_sign() { return is_first_sign; }

    /**
     * Creates and stores an empty UserDataBean on the first read when none is set, so callers can
     * chain getters without a null check. After setUserData(null), the next read creates a fresh,
     * empty instance.
     */
    public UserDataBean getUserData() {
        if (userData == null) {
            userData = new UserDataBean();
        }
        return userData;
    }

    public void setUserData(UserDataBean v) { userData = v; }

    /** 当前用户的展示信息。 */
    public static class UserDataBean {
        private String pic;
        private String uname;
        private boolean old;
        private String new_money_text;
        private String nuser_red_money;
        private int nuser_red_double_time;

        public String getPic() { return pic; }
        public void setPic(String v) { pic = v; }
        public String getUname() { return uname; }
        public void setUname(String v) { uname = v; }
        /** 老用户。 */
        public boolean isOld() { return old; }
        public void setOld(boolean v) { old = v; }
        public String getNew_money_text() { return new_money_text; }
        public void setNew_money_text(String v) { new_money_text = v; }
        public String getNuser_red_money() { return nuser_red_money; }
        public void setNuser_red_money(String v) { nuser_red_money = v; }
        public int getNuser_red_double_time() { return nuser_red_double_time; }
        public void setNuser_red_double_time(int v) { nuser_red_double_time = v; }
    }
}
