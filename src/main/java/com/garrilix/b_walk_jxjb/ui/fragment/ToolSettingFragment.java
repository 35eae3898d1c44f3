/*
 * Settings screen that shows and clears the app cache size, closes its activity, starts the
 * log-out flow and offers a privacy-withdraw dialog that leads to the system app settings.
 * initView keeps the activity, binds the view model and this fragment, styles the bars and fills
 * in the cache size; the other public methods work from that saved activity.
 */
package com.garrilix.b_walk_jxjb.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.databinding.FragmentToolSettingNewBinding;
import com.garrilix.b_walk_jxjb.ui.dialog.WithdrawPrivacyDialog;
import com.garrilix.b_walk_jxjb.viewmodel.UserMeSettingModel;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.CacheUtils;
import com.garrilix.mvvm.base.BaseDbFragment;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.XPopup;

import kotlin.Unit;

import unnamed.StatusBarHelper;
import unnamed.ViewPaddingHelper;
import kotlin.jvm.functions.Function1;

public class ToolSettingFragment extends BaseDbFragment<UserMeSettingModel, FragmentToolSettingNewBinding> {
    private Activity activity;

    private void showPrivacyDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // The callback opens this app's system settings whatever Boolean it receives.
        BasePopupView popupView = new WithdrawPrivacyDialog(activity, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isAgree) {
                //打开窗口
                openAppSettings(activity);
                return null;
            }
        });
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        getMDatabind().setUserMeSettingModel(mViewModel);
        getMDatabind().setFragment(this);
        initImmersionBar();
        getMDatabind().settingTopbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finishActivity();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
            }
        });

        try {
            // The size gets an "MB" suffix, so a size of 12 reads "12MB"; if reading it throws,
            // "0MB" is shown instead.
            getMDatabind().tvRight1.setText(CacheUtils.getCacheSize(activity) + "MB");
        } catch (Exception e) {
            getMDatabind().tvRight1.setText("0MB");
            e.printStackTrace();
        }

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_tool_setting_new;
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
        // The top padding of flTranslucent equals the status bar height, so its content starts
        // below the transparent status bar.
        ViewPaddingHelper.setTopPadding(getMDatabind().flTranslucent, StatusBarHelper.getStatusBarHeight(activity));
    }

    /**
     * 关闭页面
     */
    public void finishActivity() {
        // A no-op when no activity was available in initView.
        if (activity == null) {
            return;
        }
        activity.finish();
    }


    /**
     * 跳转注销流程
     */
    public void navigateToLogOut() {
        if (activity != null) {
            // Opens LogOutFragment inside a BaseReplaceFragmentActivity started from the saved
            // activity; nothing happens without one.
            BaseReplaceFragmentActivity.Companion.startFragment(new LogOutFragment(), activity);
        }
    }

    /**
     * 清除缓存
     */
    public void clearCache(View view) {
        try {
            // The clicked view must be a TextView, which is refreshed with the size read after
            // clearing; if the cast or a cache call throws, the exception is only printed, and the
            // toast may already have shown.
            CacheUtils.clearCache(activity);
            ToastUtils.show("清除成功");
            ((TextView) view).setText(CacheUtils.getCacheSize(activity) + "MB");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 打开系统设置页面
     *
     * @param activity
     */
    public void openAppSettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The data URI is "package:" plus this app's package name, which points the details screen
        // at this app; NEW_TASK is set on the intent.
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * 点击撤回隐私授权
     */

    public void onWithdrawClick() {
        // The dialog opens only while an activity is held, since both the dialog and the settings
        // intent use it.
        if (activity != null) {
            showPrivacyDialog();
        }
    }

}
