/*
 * Keeps the server base address and moves WeChat endpoint addresses onto an override host. baseUrl
 * is read once from a system property at class load and can be replaced later with setBaseUrl.
 * Because it is volatile, every thread sees the new value.
 */
package com.garrilix.common.network;

import unnamed.UserManager;

/**
 * 接口配置：服务器地址（唯一的一处设置）与微信开放平台的主机（wechatUrl）。
 * 地址默认是占位主机；测试与启动命令把它指向本机的服务端替身
 * （系统属性 garrilix.api.baseUrl 或 setBaseUrl）。
 */
public final class ApiConfig {

    private static volatile String baseUrl = System.getProperty("garrilix.api.baseUrl", "http://api.placeholder.invalid/");

    private ApiConfig() {
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /** 末尾总是带 "/"，接口路径直接拼在后面 */
    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    /**
     * 微信开放平台接口：代码写的是微信自己的主机，系统属性 garrilix.wechat.baseUrl（末尾带 "/"）设置时
     * 把主机换成它（测试与启动命令指向本机的服务端替身）。
     */
    public static String wechatUrl(String url) {
        String host = System.getProperty("garrilix.wechat.baseUrl");
        // Keeps the part after the first '/' that follows '//' and puts the override host in front
        // of it; a value with no path slash is appended whole.
        return host == null ? url : host + url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1);
    }

    /** 当前登录用户（UserManager 保存），每个请求都在请求头 uid 里带上它 */
    public static String getUserId() {
        return UserManager.getInstance().getUserId();
    }
}
