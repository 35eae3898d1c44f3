/*
 * Holds one ad's image url, click url and title as Strings, each null until set. Nothing here
 * checks that the urls are well formed.
 */
package com.garrilix.common.bean;

/** 推啊广告 */
public class TAAdBean {
    private String img_url;
    private String click_url;
    private String title;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
