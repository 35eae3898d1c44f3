/*
 * Holds one string constant, APP_ID; the private constructor keeps the class from being
 * instantiated.
 */
package com.garrilix.common;

/** 易盾一键登录配置（业务 id 为占位值） */
public final class QuickLoginConfig {

    public static final String APP_ID = "YOUR_YIDUN_QUICK_LOGIN_BUSINESS_ID";

    private QuickLoginConfig() {
    }
}
