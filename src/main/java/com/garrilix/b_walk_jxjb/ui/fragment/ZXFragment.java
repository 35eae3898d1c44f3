/*
 * Shows a web page whose address the profile screen saved under a shared SpUtils key, along with
 * actions to close the activity or to clear the user. The fragment passes itself and its view
 * model to the data binding. logout asks the view model to clear the user, and the user LiveData
 * observer then shows a toast, clears the local user and restarts the app.
 */
package com.garrilix.b_walk_jxjb.ui.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.databinding.FragmentZxToolBinding;
import com.garrilix.b_walk_jxjb.viewmodel.UserMeSettingModel;
import com.garrilix.common.app.AppRouter;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.mvvm.base.BaseDbFragment;

import java.util.Objects;

import unnamed.SpUtils;
import unnamed.UserManager;
import unnamed.WebLoadingListener;

public class ZXFragment extends BaseDbFragment<UserMeSettingModel, FragmentZxToolBinding> implements WebLoadingListener {
    private Activity activity;

    @Override
    public void createObserver() {
        super.createObserver();
        // Any value posted here is taken as success; the value itself is ignored.
        mViewModel.getUserLiveData().observe(getViewLifecycleOwner(), this::onLogoutSuccess);
    }

    @Override
    public void initData() {
        super.initData();
        // Loads the address that ToolUserFragment.showUserInfo saved under this key from its
        // config result.
        getMDatabind().webView.loadUrl(SpUtils.getString("注销",""));
        getMDatabind().webView.setWebLoadingListener(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        getMDatabind().setViewModel(mViewModel);
        // The layout receives this fragment so its bindings can reach closeActivity and logout.
        getMDatabind().setFragment(this);
        initStatusBar();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_zx_tool;
    }
    protected void initStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(activity);
        immersionBar.transparentStatusBar();
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor("#000000");
        immersionBar.navigationBarColor("#000000");
        immersionBar.statusBarDarkFont(true, 0.5f);
        immersionBar.init();
    }
    public void closeActivity() {
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    public void logout() {
        // A request is made only when a view model is present.
        if (mViewModel == null) {
            return;
        }
        mViewModel.requestClearUser();
    }

    private void onLogoutSuccess(Object ignored) {
        if (isFragmentInvalid()) {
            return;
        }
        ToastUtils.showLongToast("注销成功，退出App");
        // The local user is cleared first, and then the app is restarted through AppRouter.
        UserManager.getInstance().clearUser();
        AppRouter.getInstance().restartApp();
    }
    /**
     * These loading callbacks are required by WebLoadingListener and take no action.
     */
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url, String title) {

    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {

    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

    }

}
