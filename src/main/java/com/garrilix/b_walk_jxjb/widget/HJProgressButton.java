/*
 * A round hold-to-confirm button. Pressing it runs upAnimator, which raises progress from 0 to
 * maxProgress over 3 seconds; when progress first reaches the maximum, finished is set and the
 * listener's onFinish is called. Releasing or cancelling the touch before then runs
 * cancelAnimator, which winds progress back to 0 and calls onCancel. Each animator cancels the
 * other before it starts, so only one of them drives progress at a time. onDraw paints a filled
 * circle, then either a grey track with a clockwise progress arc or, at exactly maxProgress, a
 * filled disc.
 */
package com.garrilix.b_walk_jxjb.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.garrilix.b_walk_jxjb.R;

/**
 * 自定义按钮动画组件
 */

public class HJProgressButton extends View {
    // radius of circle
    private float radius;

    // stroke of circle line
    private float strokeWidth;

    // color of circle
    private int circleColor;

    // color of ring
    private int ringColor;

    /**
     * Colour of the full-circle track drawn behind the progress arc while progress is between 0
     * and the maximum.
     */
    private int bigRingColor;

    // radius of ring
    private float ringRadius;

    // radius of outer circle
    private float outerRadius;

    // paint of circle
    private Paint circlePaint;

    // paint of ring (progress)
    private Paint progressPaint;
    private Paint bigRingPaint;

    // value for progress
    private int progress;

    /**
     * The progress value the press animation runs to; with a 3000 ms duration this is roughly 100
     * units per second, before the interpolator reshapes the timing.
     */
    private int maxProgress = 300;

    private int centerX;
    private int centerY;
    /**
     * Set by upAnimator when progress first reaches maxProgress and cleared when a new press
     * starts, so onFinish fires at most once per press from the animator.
     */
    private boolean finished;
    private ValueAnimator upAnimator;
    private ValueAnimator cancelAnimator;

    public interface ProgressListener {

        void onFinish();

        void onCancel();
    }

    /**
     * Used without a null check in the touch handler and the animators, so setListener must be
     * called before the first touch.
     */
    private ProgressListener listener;

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    public HJProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttrs(context, attrs);
        // 初始化画笔
        initPaints();


        // The listener returns false for every event, so it does not consume the gesture. The
        // later move, up and cancel events reach it only if the view's own onTouchEvent claims the
        // down event, as it does when the view is clickable.
        this.setOnTouchListener((view, motionEvent) -> {
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:
                    // Covers a release that comes when progress has reached the maximum but the
                    // animator has not yet set finished.
                    if (progress >= maxProgress && !finished) {
                        listener.onFinish();
                        return false;
                    }
                    // A release after completion changes nothing; the button stays full.
                    if (progress == maxProgress) {
                        return false;
                    }
                    if (progress < maxProgress) {
                        // The rewind starts from the value reached so far, so a half-filled ring
                        // shrinks back from half.
                        animateBack(progress);
                        listener.onCancel();
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    animateProgress(maxProgress);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture rewinds only if the press did not already complete.
                    if (!finished) {
                        animateBack(progress);
                        listener.onCancel();
                    }
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    private void initPaints() {
        //画背景图
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);

        //画进度
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(ringColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        // 线的大小
        progressPaint.setStrokeWidth(strokeWidth);

        //画外边框
        bigRingPaint = new Paint();
        bigRingPaint.setAntiAlias(true);
        bigRingPaint.setColor(bigRingColor);
        bigRingPaint.setStyle(Paint.Style.STROKE);
        // 2 px thinner than the progress stroke, so the progress arc fully covers the track where
        // they overlap.
        bigRingPaint.setStrokeWidth(strokeWidth - 2);
    }

    private void animateBack(int progress) {
        // Stops a running fill so it cannot keep overwriting progress while the rewind runs.
        if (null != upAnimator && upAnimator.isRunning()) {
            upAnimator.cancel();
        }

        cancelAnimator = ValueAnimator.ofInt(progress, 0);
        cancelAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                HJProgressButton.this.progress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        // The overshoot interpolator takes the value briefly below 0 near the end; onDraw only
        // draws the ring while progress > 0, so the ring just disappears during that dip.
        cancelAnimator.setInterpolator(new OvershootInterpolator());
        cancelAnimator.setDuration(3000);
        cancelAnimator.start();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TasksCompletedView, 0, 0);
        // Reads the TasksCompletedView styleable; the defaults are in pixels (radius 80, stroke
        // 10).
        radius = typedArray.getDimension(R.styleable.TasksCompletedView_tcRadius, 80);
        strokeWidth = typedArray.getDimension(R.styleable.TasksCompletedView_tcStrokeWidth, 10);
        circleColor = typedArray.getColor(R.styleable.TasksCompletedView_tcCircleColor, Color.WHITE);
        ringColor = typedArray.getColor(R.styleable.TasksCompletedView_tcRingColor, 0xFFCCCCCC);
        bigRingColor = typedArray.getColor(R.styleable.TasksCompletedView_tcBigRingColor, 0xFFCCCCCC);
        typedArray.recycle();
        // With the defaults, ringRadius is 90 and outerRadius is 100. A 10 px stroke centred on 90
        // spans 85 to 95, which stays inside the 100 px background circle.
        ringRadius = radius + strokeWidth;
        outerRadius = radius + strokeWidth * 2;
    }


    private void animateProgress(int maxProgress) {
        // Cleared at every press so a new hold can complete again and call onFinish.
        finished = false;
        if (null != cancelAnimator && cancelAnimator.isRunning()) {
            cancelAnimator.cancel();
        }
        // 计时器
        upAnimator = ValueAnimator.ofInt(0, maxProgress);

        upAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (int) animation.getAnimatedValue();
                invalidate();
                // The overshoot interpolator pushes the value past maxProgress before it settles
                // back, so the check uses >= rather than ==; finished keeps the callback to a
                // single call.
                if (progress >= maxProgress && !finished) {
                    finished = true;
                    listener.onFinish();
                    Log.v("startAnimationProgress", progress + "");
                }

            }
        });
        upAnimator.setInterpolator(new OvershootInterpolator());
        upAnimator.setDuration(3000);
        upAnimator.start();


    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The centre is recomputed on every draw, so the button follows any size change.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        canvas.drawCircle(centerX, centerY, outerRadius, circlePaint);
        // Only an exact maxProgress takes this branch. circlePaint uses FILL style, so this arc is
        // drawn as a solid disc of radius ringRadius in the circle colour, hiding the ring.
        if (progress == maxProgress) {
            RectF oval = new RectF();
            oval.left = (centerX - ringRadius);
            oval.top = (centerY - ringRadius);
            oval.right = (centerX + ringRadius);
            oval.bottom = (centerY + ringRadius);
            canvas.drawArc(oval, -90f, 360f, false, circlePaint);
        } else if (progress > 0) {
            RectF oval = new RectF();
            oval.left = (centerX - ringRadius);
            oval.top = (centerY - ringRadius);
            oval.right = (centerX + ringRadius);
            oval.bottom = (centerY + ringRadius);
            // The grey track is a full circle; the progress arc on top starts at -90 degrees (12
            // o'clock) and sweeps clockwise. For example, progress 150 of 300 gives a 180 degree
            // sweep, and overshoot values above 300 give a sweep of 360 degrees or more, which
            // draws the whole ring.
            canvas.drawArc(oval, -90f, 360f, false, bigRingPaint);
            canvas.drawArc(oval, -90f, (float) progress / maxProgress * 360f, false, progressPaint);
        }
    }
}
