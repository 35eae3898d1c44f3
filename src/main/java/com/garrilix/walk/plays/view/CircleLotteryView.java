/*
 * Builds a prize wheel in code and drives its two animations: a slow endless idle spin, and a
 * decelerating spin that lands on the prize the presenter picked. A draw click sets the spinning
 * flag, stops the idle spin and asks the presenter for a result. The presenter answers through
 * showResult, which clears the flag when the spin ends, or through showError, which clears it at
 * once. showPage fills the sectors and sets remainNum, which gates later draws. The host drives
 * the rest: start, stop, pause and resume for the animations, saveState for rotation and result
 * text, and destroy to cancel everything, drop the listener and detach the root.
 */
package com.garrilix.walk.plays.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilix.common.bean.walk.CircleLotteryPageData;
import com.garrilix.common.bean.walk.CircleLotteryResultData;
import com.garrilix.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.CircleLotteryPresenter;
import unnamed.LotteryActionListener;

/**
 * 大转盘视图：转盘、中间的“抽奖”按钮、剩余次数和结果；点抽奖向 presenter 要结果，
 * 结果回来后转盘减速停在抽中的格子（指针在正上方），再公布奖品。
 * 浮窗时转盘小一些，右上角多一个关闭按钮，点它交给宿主关掉浮窗。
 */
public class CircleLotteryView {
    /** saveState 写入：转盘停下的角度、最近一次的结果文字 */
    public static final String KEY_ROTATION = "circle_lottery_rotation";
    public static final String KEY_RESULT = "circle_lottery_result";

    private final CircleLotteryPresenter presenter;
    /**
     * Not final so that destroy can null it; the close button reads this field at click time, so a
     * click after destroy does nothing.
     */
    private LotteryActionListener listener;
    private final boolean isFloating;

    private final FrameLayout rootView;
    private final WheelView wheelView;
    private final TextView drawBtn;
    private final TextView remainTv;
    private final TextView resultTv;

    private ObjectAnimator idleAnimator;
    private ObjectAnimator spinAnimator;
    /**
     * True from a draw click until the spin ends, is cancelled, or showError runs; while it is
     * true, draw clicks and start() are ignored.
     */
    private boolean spinning;
    /**
     * Draws left today, taken from the latest page or result; at zero or below, a draw click shows
     * a toast instead of sending a request.
     */
    private int remainNum;

    public CircleLotteryView(Context context, boolean isFloating, CircleLotteryPresenter presenter,
                             LotteryActionListener listener) {
        this.presenter = presenter;
        this.listener = listener;
        this.isFloating = isFloating;
        float density = context.getResources().getDisplayMetrics().density;
        // Wheel edge in pixels: 160dp in the floating window and 280dp on a full page, so at
        // density 3 that is 480 or 840 px.
        int wheelSize = (int) ((isFloating ? 160 : 280) * density);

        rootView = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        FrameLayout wheelBox = new FrameLayout(context);
        wheelView = new WheelView(context);
        wheelBox.addView(wheelView, new FrameLayout.LayoutParams(wheelSize, wheelSize));
        drawBtn = new TextView(context);
        drawBtn.setText("抽奖");
        drawBtn.setTextColor(Color.WHITE);
        drawBtn.setGravity(Gravity.CENTER);
        drawBtn.setBackgroundColor(Color.rgb(230, 60, 50));
        // Added after the wheel, so it is drawn on top, centered and a quarter of the wheel's
        // size; only wheelView is animated, so the button never rotates.
        wheelBox.addView(drawBtn, new FrameLayout.LayoutParams(wheelSize / 4, wheelSize / 4, Gravity.CENTER));
        remainTv = new TextView(context);
        resultTv = new TextView(context);
        resultTv.setTextColor(Color.rgb(230, 60, 50));
        column.addView(wheelBox);
        column.addView(remainTv);
        column.addView(resultTv);
        rootView.addView(column);

        drawBtn.setOnClickListener(v -> onDrawClick());
        if (isFloating) {
            TextView closeBtn = new TextView(context);
            closeBtn.setText("×");
            closeBtn.setTextSize(20);
            closeBtn.setOnClickListener(v -> {
                if (this.listener != null) {
                    this.listener.onClose();
                }
            });
            // Added to the root after the column, so it sits above it in the top-end corner.
            rootView.addView(closeBtn, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }
    }

    private void onDrawClick() {
        if (spinning) {
            return;
        }
        if (remainNum <= 0) {
            ToastUtils.showShort("今日抽奖次数已用完");
            return;
        }
        // The flag is set before the request, so a fast second tap cannot send another one. The
        // idle spin is stopped so that two animators never drive the wheel's rotation at once.
        spinning = true;
        stopIdle();
        presenter.requestResultData();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Sectors follow the prize list order, and that order must match the index the result refers
     * to. A null prize list gives an empty wheel, which draws nothing. The spinning flag is left
     * alone, so a refresh during a spin does not stop it.
     */
    public void showPage(CircleLotteryPageData data) {
        List<String> names = new ArrayList<>();
        if (data.getPrizes() != null) {
            for (CircleLotteryPageData.Prize prize : data.getPrizes()) {
                names.add(prize.getName());
            }
        }
        wheelView.setPrizes(names);
        remainNum = data.getRemain_num();
        remainTv.setText("今日剩余" + remainNum + "次");
    }

    /** 转 5 圈后停在抽中的格子中间，停下再公布 */
    public void showResult(final CircleLotteryResultData result) {
        // The new count is stored now but only shown when the spin ends.
        remainNum = result.getRemain_num();
        // The floor of 1 avoids dividing by zero when the wheel has no prizes.
        int count = Math.max(1, wheelView.prizes.size());
        float sweep = 360f / count;
        // 格子 i 从正上方顺时针画起；转盘顺时针转 r 度后，正上方指着的是 -r 处的格子
        float stop = 360f - (result.getIndex() + 0.5f) * sweep;
        // Taking the remainder keeps the start at the wheel's current visual angle. With from in
        // [0, 360) and stop in (0, 360], the wheel turns more than 1440 and at most 2160 degrees.
        // Example: from 300 to 1800 + 247.5 = 2047.5 is 1747.5 degrees.
        float from = wheelView.getRotation() % 360f;
        spinAnimator = ObjectAnimator.ofFloat(wheelView, View.ROTATION, from, 5 * 360f + stop);
        spinAnimator.setDuration(3000);
        spinAnimator.setInterpolator(new DecelerateInterpolator());
        spinAnimator.addListener(new AnimatorListenerAdapter() {
            // The platform calls onAnimationEnd after onAnimationCancel as well; this flag stops a
            // cancelled spin, for example one stopped by reset, from showing or reporting its
            // result.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared in both the finished and the cancelled path, so drawing is possible
                // again either way.
                spinning = false;
                if (cancelled) {
                    return;
                }
                remainTv.setText("今日剩余" + remainNum + "次");
                resultTv.setText("恭喜获得" + result.getGold() + "金币");
                // The listener is null after destroy, so nothing is reported then.
                if (listener != null) {
                    listener.onLotteryResult(result);
                }
            }
        });
        spinAnimator.start();
    }

    /**
     * Clears spinning so the user can try again; the idle spin is not restarted here.
     */
    public void showError(String msg) {
        spinning = false;
        resultTv.setText(msg);
        ToastUtils.showShort(msg);
    }

    /** 没在抽奖时转盘慢慢转着 */
    public void start() {
        // Both animators set ROTATION, so the idle spin must not start while a draw spin runs.
        if (spinning) {
            return;
        }
        // Created once and then reused: it runs 0→360 linearly forever, one turn per 4 s floating
        // or 12 s on the page.
        if (idleAnimator == null) {
            idleAnimator = ObjectAnimator.ofFloat(wheelView, View.ROTATION, 0f, 360f);
            idleAnimator.setDuration(isFloating ? 4000 : 12000);
            idleAnimator.setRepeatCount(ValueAnimator.INFINITE);
            idleAnimator.setInterpolator(new LinearInterpolator());
        }
        // Skipping an animator that is already started avoids snapping a running idle spin back to
        // 0°.
        if (!idleAnimator.isStarted()) {
            idleAnimator.start();
        }
    }

    public void stop() {
        stopIdle();
    }

    private void stopIdle() {
        if (idleAnimator != null) {
            idleAnimator.cancel();
        }
    }

    /**
     * Pauses whichever animators exist; resume continues only those that were actually paused.
     */
    public void pause() {
        if (idleAnimator != null) {
            idleAnimator.pause();
        }
        if (spinAnimator != null) {
            spinAnimator.pause();
        }
    }

    public void resume() {
        if (idleAnimator != null && idleAnimator.isPaused()) {
            idleAnimator.resume();
        }
        if (spinAnimator != null && spinAnimator.isPaused()) {
            spinAnimator.resume();
        }
    }

    /** 转盘回到起点，结果清空 */
    public void reset() {
        // Cancelling the spin sets its cancelled flag, so its result text and callback are
        // dropped. The remaining-count text is left as it is.
        stopIdle();
        if (spinAnimator != null) {
            spinAnimator.cancel();
        }
        spinning = false;
        wheelView.setRotation(0f);
        resultTv.setText("");
    }

    public void saveState(Bundle out) {
        // Stores the rotation reduced modulo 360, plus whatever result text is currently on
        // screen.
        out.putFloat(KEY_ROTATION, wheelView.getRotation() % 360f);
        out.putString(KEY_RESULT, resultTv.getText().toString());
    }

    public void onConfigChanged() {
        // The wheel's size is fixed in pixels in the constructor, so this only re-measures and
        // redraws the sectors.
        wheelView.requestLayout();
        wheelView.invalidate();
    }

    public void destroyView() {
        // Detaches the root from any parent so it can be added elsewhere again.
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public void destroy() {
        // reset runs first while the listener is still set; the spin's cancelled flag already
        // keeps it from calling back. The listener is then dropped and the view detached.
        reset();
        listener = null;
        destroyView();
    }

    /** 转盘：每个奖品一格，相邻两格颜色不同，格子里写奖品名 */
    private static class WheelView extends View {
        /**
         * showResult also reads this list directly for the sector count.
         */
        private final List<String> prizes = new ArrayList<>();
        private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();

        WheelView(Context context) {
            super(context);
            textPaint.setColor(Color.rgb(120, 40, 20));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        void setPrizes(List<String> names) {
            prizes.clear();
            prizes.addAll(names);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (prizes.isEmpty()) {
                return;
            }
            // Drawn in a square with the smaller side, anchored at the top-left; in the square
            // layout from the constructor it fills the whole view.
            float size = Math.min(getWidth(), getHeight());
            oval.set(0, 0, size, size);
            float sweep = 360f / prizes.size();
            float radius = size / 2f;
            for (int i = 0; i < prizes.size(); i++) {
                // 0 度在右边，-90 是正上方
                float start = -90f + i * sweep;
                // Even indices get the darker fill and odd indices the lighter one.
                sectorPaint.setColor(i % 2 == 0 ? Color.rgb(255, 214, 120) : Color.rgb(255, 245, 220));
                canvas.drawArc(oval, start, sweep, true, sectorPaint);
                double mid = Math.toRadians(start + sweep / 2f);
                // The label is centered at 65% of the radius along the sector's middle angle.
                // Example: size 840 gives radius 420, and a middle of 22.5° puts the text at about
                // (672, 524).
                canvas.drawText(prizes.get(i), (float) (radius + radius * 0.65 * Math.cos(mid)),
                        (float) (radius + radius * 0.65 * Math.sin(mid)), textPaint);
            }
        }
    }
}
