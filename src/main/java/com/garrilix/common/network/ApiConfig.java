package com.garrilix.common.network;

/**
 * 接口配置：服务器地址（唯一的一处设置）与当前登录用户。
 * 地址默认是占位主机；测试与启动命令把它指向本机的服务端替身
 * （系统属性 garrilix.api.baseUrl 或 setBaseUrl）。
 */
public final class ApiConfig {

    private static volatile String baseUrl = System.getProperty("garrilix.api.baseUrl", "http://api.placeholder.invalid/");
    private static volatile String userId = "";

    private ApiConfig() {
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /** 末尾总是带 "/"，接口路径直接拼在后面 */
    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    /** 登录后由登录流程写入，每个请求都带上它（请求头 uid） */
    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id == null ? "" : id;
    }
}
