package com.garrilix.answer.yudong;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.AdBannerPresenter;
import com.garrilix.answer.R;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.GoldBean;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import unnamed.CloseDialogEvent;
import unnamed.ConfigProvider;
import unnamed.FinishListener;
import unnamed.LogUtil;

/**
 * This is the base for centred, full-width dialogs that cannot be cancelled and can show a banner
 * ad and a delayed close button. Subclasses supply the layout and bind views in initViews.
 */
public abstract class BaseYDDialogFragment extends DialogFragment implements ConfigProvider {

    protected String pageName;
    protected String logTag = "BaseDialogFragment";

    protected View rootView;
    protected boolean canDismiss;
    protected boolean isShowing;
    protected String msgId;
    private CountDownTimer countDownTimer;
    private int countdownSeconds;
    protected Activity activity;
    protected ImageView closeButton;
    protected LottieAnimationView animationView;
    private String tag;
    private FinishListener callback;
    private Object eventData;
    private boolean countDownActive;
    /**
     * A missing container is left alone. When ads are hidden, the container is made INVISIBLE, so
     * it keeps its space.
     */
    private void setupAdContainer(View rootView) {
        // 获取广告容器
        FrameLayout holder = (FrameLayout) rootView.findViewById(R.id.tt_express_container);
        if (holder == null) return;

        // 仅在广告未隐藏时才创建和展示
        if (!AppConfig.instance.isVip()) {
            AdBannerPresenter banner = AdBannerPresenter.getInstance(activity);
            banner.setup(true, pageName, msgId);
            banner.showAd(activity, holder);
        } else {
            holder.setVisibility(View.INVISIBLE);
        }
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This sets the shared dialog flag to false on create, and onDismiss sets it to true.
        AppConfig.instance.setDialogShowing(false); 
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        activity = getActivity();
        Window window;

        // Window styling is skipped when there is no activity or no window, but the view is still
        // inflated.
        if ((activity != null) && ((window = dialog.getWindow()) != null)) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(0.82F);
            View view = window.getDecorView();
            view.setBackgroundColor(0);
            // -1 is MATCH_PARENT, so the dialog spans the full width.
            lp.width = -1;
            window.setAttributes(lp);
        }

        // inflate出根视图
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews(rootView);

        isShowing = true;
        setupAdContainer(rootView);


        dialog.setOnKeyListener( new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is always consumed, so the dialog never cancels itself. It closes on back
                // only while canDismiss is set.
                if (keyCode == KeyEvent.KEYCODE_BACK ) {
                   if(canDismiss){
                       dismissAllowingStateLoss();
                   }
                    return true; // 拦截返回事件
                }
                return false;
            }
        });
        onAfterCreate();
        BestInterFullRewardAdPresenter.INSTANCE.preload(activity);
        //开始倒计时
        if(AppConfig.instance.isCloseDelayEnabled()){
            startCloseCountDown();
        }
        return rootView;
    }

    /**
     * 开始倒计时显示关闭按钮
     */
    private void startCloseCountDown() {
        TextView closeCountDownTv = rootView.findViewById(R.id.closeCountDownTv);
        // Without a close button there is nothing to reveal. countDownActive prevents a second
        // timer while one is running.
        if (closeButton == null || countDownActive) return;

        // The cancel resets countDownActive, so the flag must be set after it.
        cancelCloseCountDown();
        countDownActive = true;
        closeButton.setVisibility(View.INVISIBLE);
        countdownSeconds = 3;

        if (closeCountDownTv != null) {
            closeCountDownTv.setVisibility(View.VISIBLE);
            // The first tick shows this same value before decrementing, so 3 is shown twice at the
            // start.
            closeCountDownTv.setText(countdownSeconds + "");
        }
        countDownTimer = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (closeCountDownTv != null) {
                    closeCountDownTv.setText(countdownSeconds + "");
                    countdownSeconds--;
                }
            }

            @Override
            public void onFinish() {
                if (closeButton != null) {
                    closeButton.setVisibility(View.VISIBLE);
                }
                if (closeCountDownTv != null) {
                    closeCountDownTv.setVisibility(View.GONE);
                }
                // Clears countDownActive so that a later call can start a new countdown.
                cancelCloseCountDown();
            }
        }.start();
    }

    private void cancelCloseCountDown() {
        LogUtil.d(logTag, "cancelTimerOut");
        countDownActive = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
        cancelCloseCountDown();
        AppConfig.instance.setDialogShowing(true);

    }

    protected abstract void initViews(View rootView);

    protected abstract int getLayoutId();

    protected void onAfterCreate() {
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        LogUtil.i(tag, "===上报模块===");
        this.tag = tag;
        try {
            FragmentTransaction ft = manager.beginTransaction();
            // Removing first lets the same instance be shown again. If the transaction throws, the
            // state-loss path is used instead.
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception ex) {
            showAllowingStateLoss(manager, tag);
        }
    }

    @Override
    public void onGoldReceived(GoldBean goldBean, String msgId) {
    }

    @Override
    public void onError(String errMsg) {
        // Only this error closes the dialog, and it passes hasTask as true.
        if ("RewardVideoErrorFull".equals(errMsg)) {
            closeDialog(true);
        }
    }

    /**
     * 判断宿主 Activity 或当前 Fragment 是否已不可用
     * 子类可直接调用，无需自己再写一套
     */
    protected boolean isUnavailable() {
        // True when the host activity is missing, destroyed or finishing, or when the fragment is
        // not attached.
        return activity == null
                || activity.isDestroyed()
                || activity.isFinishing()
                || !isAdded()
                || isDetached();
    }

    /**
     * 设置对话框是否可取消（点击外部空间、返回键）
     *
     */
    protected void setDialogCancelable(boolean cancelable) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 点击对话框外部空间是否可取消
            dialog.setCanceledOnTouchOutside(cancelable);
            // 返回键是否可取消
            dialog.setCancelable(cancelable);
        }
    }


    protected void closeDialog(boolean hasTask) {
        try {
            FinishListener listener = callback;
            // The listener fires only when hasTask is true. The close event is posted either way.
            if ((listener != null) && (hasTask)) {
                listener.onFinished();
            }
            CloseDialogEvent closeDialogEvent = new CloseDialogEvent(tag, eventData);
            EventBus.getDefault().post(closeDialogEvent);

            if (animationView != null) {
                animationView.cancelAnimation();
                animationView = null;
            }
            cancelCloseCountDown();
            isShowing = false;
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(FinishListener callback) {
        this.callback = callback;
    }


    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            // Sets DialogFragment's private fields the way show() does. A missing field is only
            // logged, and the add still goes ahead.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allows the commit after state has been saved, where a plain commit throws.
        ft.commitAllowingStateLoss();
    }
}
