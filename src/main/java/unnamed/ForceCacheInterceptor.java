/*
 * OkHttp interceptor that, when the request's "HEADER" header carries the force-cache marker,
 * replaces the request with a body-less GET using CacheControl.FORCE_CACHE, so the answer comes
 * only from cache and may be stale.
 */
package unnamed;

import com.zzxy.httplibrary.HttpUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <pre>
 * desc   : 暴力缓存拦截器(请求头带有标记时强制读取缓存)
 *          由于缓存是否过期都是由服务器决定的，所以暴力拦截器有可能导致返回一个已经过期的缓存数据。
 * </pre>
 */
public class ForceCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        //从头部信息来判断是否强制使用缓存
        boolean useCache = "NemoForceuseCache".equals(chain.request().header("HEADER"));
        Request request = chain.request();
        //如果要强制使用缓存，改用一个只读缓存的GET请求
        Response originalResponse = chain.proceed(useCache
                ? request.newBuilder()
                        .method("GET", null)
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build()
                : request);

        //请求方法前后不一致时，把原始请求放回应答
        if (HttpUtils.hasBody(originalResponse) && !request.method().equals(originalResponse.request().method())) {
            // When the rewrite changed the method, for example a POST served as a cached GET, the
            // caller's original request is attached to the response.
            Response responseClone = originalResponse.newBuilder().request(request).build();
            return responseClone;
        }
        return originalResponse;
    }
}
