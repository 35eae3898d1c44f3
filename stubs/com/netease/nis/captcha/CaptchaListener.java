// Stand-in for NetEase YiDun captcha (com.netease.nis.captcha), which no registry serves: listener of
// one captcha run (see Captcha).
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady();

    void onValidate(String result, String validate, String msg);

    void onClose(Captcha.CloseType closeType);

    void onError(int code, String msg);
}
