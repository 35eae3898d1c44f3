// Stand-in for NetEase YiDun captcha: configuration of one captcha run (captcha id, mode, listener).
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {

    public enum ModeType {
        MODE_CAPTCHA, MODE_INTELLIGENT_NO_SENSE
    }

    final String captchaId;
    final ModeType mode;
    final CaptchaListener listener;
    final long timeout;

    private CaptchaConfiguration(Builder b) {
        captchaId = b.captchaId;
        mode = b.mode;
        listener = b.listener;
        timeout = b.timeout;
    }

    public static class Builder {
        private String captchaId = "";
        private ModeType mode = ModeType.MODE_CAPTCHA;
        private CaptchaListener listener;
        private long timeout = 10000;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId == null ? "" : captchaId;
            return this;
        }

        public Builder mode(ModeType mode) {
            this.mode = mode;
            return this;
        }

        /**
         * The size is ignored, as this stub shows no captcha window; the YiDun SDK sizes its
         * window by it.
         */
        public Builder size(String size) {
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder timeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this);
        }
    }
}
