/*
 * Base for dialog fragments: onAttach keeps the host activity and both contexts, onCreateView
 * inflates getImplLayoutId into a title-less window with a transparent background, and
 * onViewCreated calls initView then initViews. isShown is raised in onViewCreated and dropped in
 * onDismiss or in dismissDialog, which its two alias methods share. loadRewardVideo starts a
 * rewarded video for the host, and showWithReflection adds the dialog with a state-loss commit
 * after setting DialogFragment's own shown flags.
 */
package com.garrilix.walk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.common.bean.RewardVideoParam;

import java.lang.reflect.Field;

import unnamed.AdCallback;
import unnamed.AdRequest;

/**
 * 弹窗基类：内容为 getLayoutId()（或 getImplLayoutId()）的布局，视图创建后调用 initView / initViews；
 * 窗口背景透明，显示期间 isShown 为 true；loadRewardVideo / requestRewardVideo 播放激励视频。
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Activity activity;
    protected Context mContext;
    protected Context appContext;
    protected ImageView closeIv;
    /** 日志与埋点用的页面名。 */
    protected String tag = "";
    protected String logTag = "";
    protected String pageName = "";
    protected String title = "";
    /** 广告位与场景，供激励视频和关闭事件使用。 */
    protected String did = "";
    protected String module_type = "";
    protected String goldCloseId = "";
    /** 弹窗视图已创建且尚未关闭。 */
    protected boolean isShown;

    /** 弹窗布局。 */
    protected int getLayoutId() {
        // Zero by default; a subclass must give a real layout id here or in getImplLayoutId,
        // because onCreateView inflates that id unchecked.
        return 0;
    }

    /** 弹窗布局，默认同 getLayoutId。 */
    protected int getImplLayoutId() {
        return getLayoutId();
    }

    /** 初始化视图。 */
    protected void initView(View view) {
    }

    /** 初始化视图。 */
    protected void initViews(View view) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        mContext = context;
        appContext = context.getApplicationContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is used as a plain embedded fragment; the window
        // setup is then skipped and only the layout is inflated.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Has to run before the dialog's content view is set, which DialogFragment does after
            // onCreateView returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(getImplLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isShown = true;
        initView(view);
        initViews(view);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismiss path, including back press and outside touch, so isShown drops
        // even when dismissDialog is not used.
        isShown = false;
    }

    /** 弹窗正在显示时为 true。 */
    public boolean isDialogShowing() {
        return isShown;
    }

    /** 关闭弹窗；allowStateLoss 为 true 时在页面保存状态后也能关闭。 */
    public void dismissDialog(boolean allowStateLoss) {
        // dismiss throws once the host has saved its state; the catch only logs, and isShown is
        // still cleared below because onDismiss may not have run.
        try {
            if (allowStateLoss) {
                dismissAllowingStateLoss();
            } else {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isShown = false;
    }

    /** 同 dismissDialog。 */
    public void dismissWithState(boolean allowStateLoss) {
        dismissDialog(allowStateLoss);
    }

    /** 同 dismissDialog。 */
    public void dismissFragment(boolean allowStateLoss) {
        dismissDialog(allowStateLoss);
    }

    /**
     * 播放激励视频（场景 param.type，任务 param.taskId，广告位 param.did）；看完后 AdCallback 发出
     * AdRewardEvent(param.type, param.did)，由等待它的页面发放奖励。宿主页面已结束时不播放。
     */
    protected void loadRewardVideo(RewardVideoParam param) {
        Activity host = getActivity();
        // A finishing or destroyed host cannot show the ad, so the request is dropped with no
        // callback.
        if (host == null || host.isFinishing() || host.isDestroyed()) {
            return;
        }
        AdRequest request = new AdRequest(host, 5000);
        request.setAdParams(param.getType(), param.getTaskId(), param.getDid());
        BestInterFullRewardAdPresenter.getInstance(host).loadAd(host, request.build(), new AdCallback(request));
    }

    /** 同 loadRewardVideo。 */
    protected void requestRewardVideo(RewardVideoParam param) {
        loadRewardVideo(param);
    }

    /** 页面已保存状态、普通 show 会抛异常时，以允许丢失状态的方式加入弹窗。 */
    public void showWithReflection(FragmentManager fragmentManager, String tag) {
        // DialogFragment.show sets these two fields before committing; writing them here keeps the
        // dialog treated as shown by this fragment, so a later dismiss goes through the normal
        // path.
        setShownFlag("mDismissed", false);
        setShownFlag("mShownByMe", true);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Writes a private boolean declared on DialogFragment, found by name; if that name is missing
     * or cannot be accessed, the error is logged and the flag stays as it was.
     */
    private void setShownFlag(String name, boolean value) {
        try {
            Field field = DialogFragment.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(this, value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
