/*
 * Holds the data for a "me" page: user name and image, xy_url, a bind_wx flag, a WeeData summary
 * and a list of InfoItemBean rows. Each InfoItemBean carries an int id plus text, img and url
 * strings. WeeData carries all_time, len and x_ka as strings. Nothing has a default: the nested
 * object and the list stay null until set, so a screen has to check them before use.
 */
package com.garrilix.common.bean;

import java.util.List;

/** 我的页配置 */
public class ToolMeFragmentResult {
    private String user_name;
    private String user_img;
    private String xy_url;
    /**
     * Reads false until set, which looks the same as an explicit false.
     */
    private boolean bind_wx;
    private ToolMeFragmentResult.WeeData wee_data;
    /**
     * getAboutList hands back this same list object, not a copy.
     */
    private List<ToolMeFragmentResult.InfoItemBean> aboutList;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getXy_url() {
        return xy_url;
    }

    public void setXy_url(String xy_url) {
        this.xy_url = xy_url;
    }

    public boolean isBind_wx() {
        return bind_wx;
    }

    public void setBind_wx(boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public ToolMeFragmentResult.WeeData getWee_data() {
        return wee_data;
    }

    public void setWee_data(ToolMeFragmentResult.WeeData wee_data) {
        this.wee_data = wee_data;
    }

    public List<ToolMeFragmentResult.InfoItemBean> getAboutList() {
        return aboutList;
    }

    public void setAboutList(List<ToolMeFragmentResult.InfoItemBean> aboutList) {
        this.aboutList = aboutList;
    }

    public static class InfoItemBean {
        /**
         * The int id defaults to 0, so an item whose id was never set can't be told apart from one
         * whose id is really 0.
         */
        private int id;
        private String text;
        private String img;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class WeeData {
        private String all_time;
        private String len;
        private String x_ka;

        public String getAll_time() {
            return all_time;
        }

        public void setAll_time(String all_time) {
            this.all_time = all_time;
        }

        public String getLen() {
            return len;
        }

        public void setLen(String len) {
            this.len = len;
        }

        public String getX_ka() {
            return x_ka;
        }

        public void setX_ka(String x_ka) {
            this.x_ka = x_ka;
        }
    }
}
