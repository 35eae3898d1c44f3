/*
 * Shows a bundled HTML page in a JLWebView and turns the page's JavaScript callback into a saved
 * sports record, then closes. initViews finds the container, creates the SportsRepo and calls
 * loadWebUrl, which builds or reuses the WebView, exposes a NewJsInteraction bridge named
 * "android" that reports to onJsCall, and puts the view in the container. onJsCall parses the
 * JSON, copies weight and sport text into a new bean, saves it and finishes a moment later. Pause,
 * resume and destroy are passed on to the WebView, and onDestroy also releases the repo.
 */
package com.garrilix.b_walk_jxjb.ui.activity;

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
import com.garrilix.common.bean.HToolGsonData;
import com.garrilix.common.bean.HToolSportsBean;
import com.garrilix.common.webview.JLWebView;

import unnamed.JsCallListener;
import unnamed.LogUtil;
import unnamed.ThreadUtils;
import unnamed.WebLoadingListener;
import unnamed.BaseRunnable;
import unnamed.SportsRepo;

public class HToolSetInfoActivity extends BaseFragmentActivity implements View.OnClickListener, WebLoadingListener, JsCallListener {
    /**
     * h5地址
     */
    private String pageUrl = "file:///android_asset/h5/index.html#/pages/index/step1";
    private String logTag = "HToolSportsFragment";
    /**
     * Filled in initViews before loadWebUrl runs; loadWebUrl adds the WebView to it, so it must be
     * set by then.
     */
    private FrameLayout webContainer;

    /**
     * 加载h5页面
     *
     * @param url
     */
    private void loadWebUrl(String url) {
        // A WebView kept from an earlier call is reused, so a second call only loads the new URL
        // into the same view.
        if (webView == null) {
            webView = new JLWebView(this, this);
        }
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(mParams);
        NewJsInteraction jsInteraction = new NewJsInteraction(this);
        jsInteraction.setJsCallListener(this);
        // Page scripts reach the bridge as the global object android; the bridge reports back
        // through the listener set above, which is onJsCall.
        webView.addJavascriptInterface(jsInteraction, "android");
        webView.loadUrl(url);
        webView.setWebLoadingListener(this);
        LogUtil.d(logTag, "loadUrl = " + url);
        // A view can have only one parent, so the container is emptied first; a reused WebView can
        // then be added again and stays the only child.
        webContainer.removeAllViews();
        webContainer.addView(webView);
    }

    private JLWebView webView;

    private void initViews() {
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
        setContentView(R.layout.fragment_tool_set_info);
        initViews();
    }

    @Override
    public void onDestroy() {
        // The field is set to null afterwards so no later call touches the destroyed view.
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
        statusBarConfig.fitsSystemWindows(true);
        statusBarConfig.statusBarColor("#ffffff");
        statusBarConfig.navigationBarColor("#ffffff");
        statusBarConfig.statusBarDarkFont(true, 0.2f);
        statusBarConfig.init();
    }

    /**
     * Created in initViews and released in onDestroy; onJsCall ignores callbacks while it is null.
     */
    private SportsRepo sportsRepo;


    /**
     * These callbacks are required by WebLoadingListener but do nothing here, so load errors and
     * progress leave the page and the activity as they are.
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
        if (sportsRepo != null && !TextUtils.isEmpty(jsString)) {
            HToolGsonData data = new Gson().fromJson(jsString, HToolGsonData.class);
            HToolGsonData.DataBean dataBean = data.getData();
            // A payload without a data object saves nothing and keeps the screen open; otherwise a
            // fresh bean from the repo gets the weight and sport text and is saved.
            if (dataBean != null) {
                HToolSportsBean sportsBean = sportsRepo.createBean();
                sportsBean.setWeight(dataBean.getWeight());
                sportsBean.setSportsText(dataBean.getSport());
                sportsRepo.save(sportsBean);
                // finish runs 300 ms after the save, posted through ThreadUtils rather than called
                // at once.
                ThreadUtils.postDelayed(new BaseRunnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
            }

        }
    }
}
