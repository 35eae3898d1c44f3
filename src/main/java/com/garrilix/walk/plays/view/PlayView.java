/*
 * Builds a lucky red packet view in code: a remaining-count line, a rounded red packet that
 * shakes, and a result line. A tap on the packet checks login and the remaining count, disables
 * the packet and asks the presenter to claim. The presenter answers through showGoBean or
 * showError, and showPage runs after a reload; all three re-enable the packet. The host controls
 * the shake through startPlay, stopPlay, pause and resumePlay. setInBackground marks that a stop
 * came from leaving the page, so resumePlay rebuilds the shake instead of resuming it.
 */
package com.garrilix.walk.plays.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilix.common.bean.walk.LuckyRedGoBean;
import com.garrilix.common.bean.walk.LuckyRedPageBean;
import com.garrilix.common.utils.ToastUtils;

import unnamed.LuckyRedPresenter;
import unnamed.PlayListener;

/**
 * 幸运红包玩法视图：今天剩余次数、会晃动的红包、领取结果。
 * 点红包领取（未登录时交给宿主去登录）；结果由 LuckyRedPresenter 送回 showGoBean / showError。
 */
public class PlayView {
    private final LuckyRedPresenter presenter;
    private PlayListener listener;
    /**
     * Fixed at construction; a login that happens later only takes effect once the view is
     * rebuilt.
     */
    private final boolean isLogin;

    private final LinearLayout rootView;
    private final TextView remainTv;
    private final TextView packetTv;
    private final TextView resultTv;

    private ObjectAnimator shakeAnimator;
    /** 由离开页面触发的 stop：回到前台时重新晃动 */
    private boolean inBackground;
    /**
     * Claims left today, taken from the latest page or claim result.
     */
    private int remainNum;

    public PlayView(Activity activity, LuckyRedPresenter presenter, PlayListener listener, boolean isLogin) {
        this.presenter = presenter;
        this.listener = listener;
        this.isLogin = isLogin;
        float density = activity.getResources().getDisplayMetrics().density;

        rootView = new LinearLayout(activity);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setGravity(Gravity.CENTER_HORIZONTAL);
        remainTv = new TextView(activity);
        remainTv.setTextColor(Color.rgb(51, 51, 51));
        packetTv = new TextView(activity);
        packetTv.setText("开");
        packetTv.setTextSize(28);
        packetTv.setTextColor(Color.rgb(255, 224, 140));
        packetTv.setGravity(Gravity.CENTER);
        GradientDrawable red = new GradientDrawable();
        red.setColor(Color.rgb(230, 60, 50));
        red.setCornerRadius(12 * density);
        packetTv.setBackground(red);
        resultTv = new TextView(activity);
        resultTv.setTextColor(Color.rgb(230, 60, 50));
        rootView.addView(remainTv);
        // The packet is 120×150 dp, sized in pixels from the density.
        rootView.addView(packetTv, new LinearLayout.LayoutParams((int) (120 * density), (int) (150 * density)));
        rootView.addView(resultTv);
        packetTv.setOnClickListener(v -> onPacketClick());
    }

    private void onPacketClick() {
        // When not logged in, the login step is handed to the listener and no request is sent.
        if (!isLogin) {
            if (listener != null) {
                listener.onNeedLogin();
            }
            return;
        }
        if (remainNum <= 0) {
            ToastUtils.showShort("今日红包已领完，明天再来");
            return;
        }
        // 一次只领一个：结果回来前红包不能再点
        packetTv.setEnabled(false);
        // The packet stays disabled until showPage, showGoBean or showError runs.
        presenter.reloadData();
    }

    /**
     * This also re-enables the packet, so a reload that lands during a claim unlocks it as well.
     */
    public void showPage(LuckyRedPageBean bean) {
        remainNum = bean.getRemain_num();
        remainTv.setText("今日剩余" + remainNum + "次");
        resultTv.setText(bean.getRed_msg());
        packetTv.setEnabled(true);
    }

    public void showGoBean(LuckyRedGoBean bean) {
        remainNum = bean.getRemain_num();
        remainTv.setText("今日剩余" + remainNum + "次");
        resultTv.setText("恭喜获得" + bean.getGold() + "金币");
        packetTv.setEnabled(true);
        // The callback runs after the UI is updated; the listener is null after release.
        if (listener != null) {
            listener.onPlayResult(bean);
        }
    }

    public void showError(String msg) {
        resultTv.setText(msg);
        packetTv.setEnabled(true);
        ToastUtils.showShort(msg);
    }

    /** 红包左右晃动，一直重复 */
    public void startPlay() {
        if (shakeAnimator == null) {
            // Keyframes at 0, -8, 8 and 0 degrees make each 800 ms cycle one swing left and right.
            shakeAnimator = ObjectAnimator.ofFloat(packetTv, View.ROTATION, 0f, -8f, 8f, 0f);
            shakeAnimator.setDuration(800);
            shakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // Skipping a started animator avoids restarting the swing in the middle of a cycle.
        if (!shakeAnimator.isStarted()) {
            shakeAnimator.start();
        }
    }

    public void stopPlay() {
        if (shakeAnimator != null) {
            shakeAnimator.cancel();
        }
        // Cancelling leaves the packet at whatever angle it had, so it is squared up here.
        packetTv.setRotation(0f);
    }

    public void pause() {
        if (shakeAnimator != null) {
            shakeAnimator.pause();
        }
    }

    public void resumePlay() {
        // After stopPlay cancelled the animator, isPaused is false and resume would do nothing, so
        // a background stop is restarted instead.
        if (inBackground) {
            inBackground = false;
            startPlay();
        } else if (shakeAnimator != null && shakeAnimator.isPaused()) {
            shakeAnimator.resume();
        }
    }

    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    public void refresh() {
        presenter.loadData();
    }

    /** 重建后的页面没有数据：重新加载 */
    public void restoreState(Bundle savedState) {
        // A null state means a fresh start, so there is nothing to reload.
        if (savedState != null) {
            presenter.loadData();
        }
    }

    public void release() {
        stopPlay();
        // Dropped, so a later startPlay builds a fresh animator.
        shakeAnimator = null;
        listener = null;
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public View getView() {
        return rootView;
    }
}
