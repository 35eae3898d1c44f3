// Stand-in for the unserved HTTP helper library com.zzxy.httplibrary (only HttpUtils.hasBody, used by
// unnamed.ForceCacheInterceptor). Written from the caller, not from the library.
package com.zzxy.httplibrary;

import okhttp3.Response;

public final class HttpUtils {

    private HttpUtils() {
    }

    /** True when the response can carry a body: not a HEAD answer, not 1xx/204/304 (unless it declares a length or chunks). */
    public static boolean hasBody(Response response) {
        if ("HEAD".equals(response.request().method())) {
            return false;
        }
        int code = response.code();
        if ((code < 100 || code >= 200) && code != 204 && code != 304) {
            return true;
        }
        String length = response.header("Content-Length");
        return (length != null && !"-1".equals(length)) || "chunked".equalsIgnoreCase(response.header("Transfer-Encoding"));
    }
}
