/*
 * Sets up a WebView with JavaScript, DOM storage and file access on, decides for each navigation
 * whether the link loads in place, goes to another app through an ACTION_VIEW intent, or is
 * dropped. It forwards page events from its WebViewClient and WebChromeClient to one optional
 * WebLoadingListener. The hosting Activity is fixed at construction: either passed in or found by
 * unwrapping the context. Each callback reads the listener field when it fires, so the listener
 * can be set or swapped at any time, and events are dropped while it is null.
 */
package com.garrilix.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.WebLoadingListener;

/**
 * The app's WebView: JavaScript and DOM storage on, links on the page's own host open inside the
 * view and other web links in the browser, and the loading steps (start, progress, title, finish,
 * errors) reported to one WebLoadingListener. Knows the Activity that hosts it (for the JS bridge).
 */
public class JLWebView extends WebView {

    /**
     * Hosting Activity, or null when the context chain holds none.
     */
    private Activity activity;
    /**
     * Single receiver for every forwarded event; null means events are ignored.
     */
    private WebLoadingListener webLoadingListener;

    public JLWebView(Context context) {
        this(context, (AttributeSet) null);
    }

    public JLWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Views inflated from XML only get a Context, so the Activity is found by unwrapping it.
        activity = findActivity(context);
        init();
    }

    /** Created in code: the context and the Activity that owns the page. */
    public JLWebView(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        init();
    }

    /**
     * Walks down ContextWrapper layers until an Activity appears; a context that is not a wrapper,
     * such as the base of an Application, ends the loop and yields null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Goes with the file-scheme branch in shouldOverrideUrlLoading, which lets file: links
        // load inside the view.
        settings.setAllowFileAccess(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String scheme = request.getUrl().getScheme();
                boolean web = "http".equals(scheme) || "https".equals(scheme);
                // A web link to another host opens in the browser, so outside pages never get the JS
                // bridge; links on the page's own host stay in the view.
                String host = view.getUrl() == null ? null : Uri.parse(view.getUrl()).getHost();
                // On a page from host A, a link to host B goes to the browser and a link to host A
                // stays; with no current URL the host is null and every web link stays in the
                // view.
                if (web && host != null && !host.equals(request.getUrl().getHost())) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                    return true;
                }
                // Returning false lets the view load http, https and file URLs itself; any other
                // scheme returns true, so that URL is neither loaded nor handed elsewhere.
                return !web && !"file".equals(scheme);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (webLoadingListener != null) {
                    // Each page start produces two listener calls in this order: onPageLoading,
                    // then onPageStarted.
                    webLoadingListener.onPageLoading(url);
                    webLoadingListener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webLoadingListener != null) {
                    // The title is read from the view at finish time and passed along with the
                    // URL.
                    webLoadingListener.onPageFinished(view, url, view.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (webLoadingListener != null) {
                    webLoadingListener.onReceivedError(view, request, error);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (webLoadingListener != null) {
                    webLoadingListener.onReceivedHttpError(view, request, errorResponse);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (webLoadingListener != null) {
                    webLoadingListener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (webLoadingListener != null) {
                    webLoadingListener.onReceivedTitle(view, title);
                }
            }
        });
    }

    /**
     * Used by the JS bridge side; it is null when no Activity was found or passed.
     */
    public Activity getActivity() {
        return activity;
    }

    public void setWebLoadingListener(WebLoadingListener listener) {
        this.webLoadingListener = listener;
    }
}
