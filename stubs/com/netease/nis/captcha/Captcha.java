// Stand-in for NetEase YiDun captcha (com.netease.nis.captcha), which no registry serves. No puzzle is
// shown: validate() reports ready, then a passed check whose validate token is "ydcaptcha-<captchaId>"
// (the token the server replacement accepts for that captcha id), then the automatic close. An
// empty captcha id reports an error instead.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public class Captcha {

    public enum CloseType {
        USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE
    }

    private static final Captcha INSTANCE = new Captcha();

    private final Handler main = new Handler(Looper.getMainLooper());
    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        CaptchaConfiguration c = configuration;
        if (c == null || c.listener == null) {
            return;
        }
        main.post(() -> {
            if (c.captchaId.isEmpty()) {
                c.listener.onError(-1, "captchaId is empty");
                return;
            }
            c.listener.onReady();
            c.listener.onValidate("true", "ydcaptcha-" + c.captchaId, "");
            c.listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
        });
    }

    public void destroy() {
        configuration = null;
    }
}
