// Stand-in for NetEase YiDun one-key login: the login page's look and its close action.
package com.netease.nis.quicklogin.helper;

public class UnifyUiConfig {

    /** Called when the user closes the login page: (page, reason). */
    public interface ClickEventListener {
        void onClick(int viewType, int code);
    }

    /** The listener would hear the close of the login page, which the stand-in does not show. */
    public UnifyUiConfig(ClickEventListener clickEventListener) {
    }
}
