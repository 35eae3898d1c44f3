/*
 * Builds one OkHttpClient lazily on the first get() and returns that same instance to every later
 * caller. get() is synchronized, so two threads making the first call together cannot build two
 * clients. The client has a 10 s connect timeout, a 15 s read timeout, a 10,485,760-byte response
 * cache under the JVM temp directory, and ForceCacheInterceptor as an application interceptor.
 */
package com.garrilix.common.network;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import unnamed.ForceCacheInterceptor;

/**
 * 全局共用一个 OkHttpClient：带磁盘缓存，ForceCacheInterceptor 在请求头 HEADER=NemoForceuseCache 时强制读缓存。
 */
public final class HttpClientFactory {

    private static OkHttpClient client;

    private HttpClientFactory() {
    }

    public static synchronized OkHttpClient get() {
        if (client == null) {
            File cacheDir = new File(System.getProperty("java.io.tmpdir"), "garrilix-http-cache");
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .cache(new Cache(cacheDir, 10L * 1024 * 1024))
                    .addInterceptor(new ForceCacheInterceptor())
                    .build();
        }
        return client;
    }
}
