// Stand-in for NetEase YiDun one-key login (com.netease.nis.quicklogin), which no registry serves.
// It plays the phone's SIM: the number set on it (system property garrilix.sim.phone, default
// 13800138000) is "prefetched" and onePass hands out the token "yd-<number>", which the server
// replacement (stubs/server) accepts and turns back into that number. No login page is shown.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {

    private static final QuickLogin INSTANCE = new QuickLogin();

    private final Handler main = new Handler(Looper.getMainLooper());
    private String businessId;

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    /** The number of the SIM in this (stand-in) phone; empty means no SIM. */
    static String simPhone() {
        return System.getProperty("garrilix.sim.phone", "13800138000");
    }

    public void init(Context context, String businessId) {
        this.businessId = businessId;
    }

    /** The look of the login page, which this stand-in does not show. */
    public void setUnifyUiConfig(UnifyUiConfig config) {
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        String phone = simPhone();
        main.post(() -> {
            if (businessId == null || phone.isEmpty()) {
                listener.onGetMobileNumberError("", businessId == null ? "未初始化" : "无SIM卡");
            } else {
                listener.onGetMobileNumberSuccess("yd-" + phone, phone.substring(0, 3) + "****" + phone.substring(7));
            }
        });
    }

    public void onePass(QuickLoginTokenListener listener) {
        String phone = simPhone();
        main.post(() -> {
            if (phone.isEmpty()) {
                listener.onGetTokenError("", "无SIM卡");
            } else {
                listener.onGetTokenSuccess("yd-" + phone, "ac-" + phone);
            }
        });
    }

    /** Closes the login page; this stand-in shows none, so there is nothing to close. */
    public void quitActivity() {
    }
}
