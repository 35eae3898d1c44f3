/*
 * Shows the bundled HTML setup page in a JLWebView and stores the step target that the page sends
 * back. initViews stores the activity reference, finds the container, creates the SportsRepo and
 * loads the page through loadWebUrl, which wires a NewJsInteraction bridge named "android" to
 * onJsCall. onJsCall parses the JSON into HToolGsonDataTarget, saves a new bean holding only the
 * target step and posts finish. WebView pause, resume and destroy follow the activity lifecycle,
 * and onDestroy releases the repo.
 */
package com.garrilix.b_walk_jxjb.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.base.NewJsInteraction;
import com.garrilix.common.base.BaseFragmentActivity;
import com.garrilix.common.bean.HToolGsonDataTarget;
import com.garrilix.common.bean.HToolSportsBean;
import com.garrilix.common.webview.JLWebView;

import unnamed.JsCallListener;
import unnamed.LogUtil;
import unnamed.ThreadUtils;
import unnamed.WebLoadingListener;
import unnamed.BaseRunnable;
import unnamed.SportsRepo;

public class HToolSetTargetActivity extends BaseFragmentActivity implements View.OnClickListener, WebLoadingListener, JsCallListener {
    /**
     * h5地址
     */
    private String pageUrl = "file:///android_asset/h5/index.html#/pages/index/setup";
    private String logTag = "HToolSportsFragment";
    private FrameLayout webContainer;
    /**
     * Set to this at the start of initViews; loadWebUrl passes it to the JLWebView constructor, so
     * it must be set before the first load.
     */
    private Activity activity;
    /**
     * 加载h5页面
     *
     * @param url
     */
    private void loadWebUrl(String url) {
        if (webView == null) {
            webView = new JLWebView(activity, activity);
        }
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(mParams);
        NewJsInteraction jsInteraction = new NewJsInteraction(this);
        jsInteraction.setJsCallListener(this);
        webView.addJavascriptInterface(jsInteraction, "android");
        webView.loadUrl(url);
        webView.setWebLoadingListener(this);
        LogUtil.d(logTag, "loadUrl = " + url);
        // Emptying the container first frees a reused WebView from its old parent and keeps it as
        // the only child once it is added.
        webContainer.removeAllViews();
        webContainer.addView(webView);
    }

    private JLWebView webView;

    private void initViews() {
        // Must come before loadWebUrl below; otherwise the WebView would be built with a null
        // activity.
        activity = this;
        webContainer = findViewById(R.id.webLay);
        View backIv = findViewById(R.id.backIv);
        TextView titleTv = findViewById(R.id.titleTv);
        backIv.setOnClickListener(this);
        sportsRepo = new SportsRepo(this);
        loadWebUrl(pageUrl);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backIv) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tool_set_target_h);
        initViews();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            if (webContainer != null)
                webContainer.removeView(webView);
            webView = null;
        }
        if (sportsRepo != null) {
            sportsRepo.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void initStatusBar() {
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        // The bar is made transparent and then given its own colour, while fitsSystemWindows keeps
        // the layout below it.
        statusBarConfig.transparentStatusBar();
        statusBarConfig.fitsSystemWindows(true);
        statusBarConfig.statusBarColor("#ffffff");
        statusBarConfig.navigationBarColor("#ffffff");
        statusBarConfig.init();
    }

    private SportsRepo sportsRepo;


    /**
     * Required by WebLoadingListener; none of these callbacks acts here, so errors and progress
     * leave the screen unchanged.
     */
    @Override
    public void onPageLoading(String url) {

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url, String title) {

    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }


    @Override
    public void onJsCall(String jsString) {
        // Empty payloads, and any that arrive while the repo is unset, are dropped before parsing.
        if (TextUtils.isEmpty(jsString) || sportsRepo == null) {
            return;
        }
        HToolGsonDataTarget data = new Gson().fromJson(jsString, HToolGsonDataTarget.class);
        // Each callback saves a new bean from the repo with only the target step set; for example,
        // a payload whose target step is 8000 stores 8000, and the screen then closes.
        HToolSportsBean sportsBean = sportsRepo.createBean();
        sportsBean.setTargetStep(data.getTargetStep());
        sportsRepo.save(sportsBean);
        // finish is posted through ThreadUtils rather than called directly, and it runs without a
        // delay.
        ThreadUtils.post(new BaseRunnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
