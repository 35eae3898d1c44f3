/*
 * Shows the app name and version on an about screen and offers finishActivity to close the hosting
 * activity. initView keeps the activity, hands the view model and this fragment to the binding and
 * styles the bars; initData then writes the name and version over the bound texts.
 */
package com.garrilix.b_walk_jxjb.ui.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.databinding.FragmentAboutUsToolBinding;
import com.garrilix.b_walk_jxjb.viewmodel.UserMeSettingModel;
import com.garrilix.common.utils.AppUtils;
import com.garrilix.common.utils.AppInfoUtils;
import com.garrilix.mvvm.base.BaseDbFragment;

public class AboutUsFragment extends BaseDbFragment<UserMeSettingModel, FragmentAboutUsToolBinding> {
    private Activity activity;

    @Override
    public void initData() {
        super.initData();
        // The layout's own texts are bound first, so the name and version set below stay.
        getMDatabind().executePendingBindings();
        // Uses the activity saved in initView, so initView must have run first.
        getMDatabind().tvAppName.setText(AppInfoUtils.Companion.getAppName(activity));
        // The version name gets a "v" prefix, so 1.0.3 is shown as v1.0.3.
        getMDatabind().tvAppNameSecond.setText("v" + AppUtils.getVersionName());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        getMDatabind().setViewModel(mViewModel);
        getMDatabind().setFragment(this);
        initImmersionBar();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_about_us_tool;
    }

    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar statusBarConfig = ImmersionBar.with(activity);
        statusBarConfig.transparentStatusBar();
        statusBarConfig.fitsSystemWindows(true);
        statusBarConfig.statusBarColor("#000000");
        statusBarConfig.navigationBarColor("#000000");
        statusBarConfig.statusBarDarkFont(true, 0.5f);
        statusBarConfig.init();
    }

    /**
     * 关闭页面
     */
    public void finishActivity() {
        // Does nothing when getActivity returned null in initView.
        if (activity == null) {
            return;
        }
        activity.finish();
    }
}
