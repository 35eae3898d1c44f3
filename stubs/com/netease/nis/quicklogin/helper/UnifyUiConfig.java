// Stand-in for NetEase YiDun one-key login: the login page's look and its close action.
package com.netease.nis.quicklogin.helper;

public class UnifyUiConfig {

    /** Called when the user closes the login page: (page, reason). */
    public interface ClickEventListener {
        void onClick(int viewType, int code);
    }

    private final ClickEventListener clickEventListener;

    public UnifyUiConfig(ClickEventListener clickEventListener) {
        this.clickEventListener = clickEventListener;
    }

    public ClickEventListener getClickEventListener() {
        return clickEventListener;
    }
}
