/*
 * Receives WebView loading events from start through progress and title to finish or error. Only
 * onPageLoading has a default, so implementers must write every other method.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/** 网页加载过程的回调。 */
public interface WebLoadingListener {
    /** 开始加载某个地址之前（可选）。 */
    default void onPageLoading(String url) {
    }

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url, String title);

    void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

    void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

    void onReceivedTitle(WebView view, String title);

    void onProgressChanged(WebView view, int newProgress);
}
