/*
 * Stand-in for the GuideView library's guide (not served): a dimmed overlay over a parent view with
 * a hole around the target and the components placed below it.
 */
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

public class Guide {

    private final GuideBuilder mBuilder;
    private MaskView mMask;

    Guide(GuideBuilder builder) {
        mBuilder = builder;
    }

    public void show(Activity activity, ViewGroup parent) {
        if (parent == null) parent = (ViewGroup) activity.getWindow().getDecorView();
        if (mMask != null || mBuilder.targetView == null) return;
        mMask = new MaskView(activity, parent);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : mBuilder.components) {
            View view = component.getView(inflater);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // This stub puts every component at the target's left edge just below it, where the
            // library places each component by its anchor, fit position and offsets.
            lp.leftMargin = mMask.target.left;
            lp.topMargin = mMask.target.bottom;
            mMask.addView(view, lp);
        }
        parent.addView(mMask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mBuilder.listener != null) mBuilder.listener.onShown();
    }

    /**
     * This stub removes the mask and calls onDismiss at once, even when an exit animation is set,
     * where the library waits for that animation to end before removing the view.
     */
    public void dismiss() {
        if (mMask == null) return;
        final MaskView mask = mMask;
        mMask = null;
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (mBuilder.exitAnimationId != -1) {
            Animation exit = AnimationUtils.loadAnimation(mask.getContext(), mBuilder.exitAnimationId);
            mask.startAnimation(exit);
        }
        if (parent != null) parent.removeView(mask);
        if (mBuilder.listener != null) mBuilder.listener.onDismiss();
    }

    private class MaskView extends FrameLayout {
        final Rect target = new Rect();
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        MaskView(Context context, ViewGroup parent) {
            super(context);
            setWillNotDraw(false);
            mBuilder.targetView.getDrawingRect(target);
            parent.offsetDescendantRectToMyCoords(mBuilder.targetView, target);
            target.inset(-mBuilder.padding, -mBuilder.padding);
            mPaint.setColor(Color.argb(150, 0, 0, 0));
            mPath.setFillType(Path.FillType.EVEN_ODD);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPath.reset();
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (mBuilder.graphStyle == 1) {
                mPath.addCircle(target.exactCenterX(), target.exactCenterY(),
                        Math.max(target.width(), target.height()) / 2f, Path.Direction.CCW);
            } else {
                mPath.addRoundRect(new RectF(target), mBuilder.corner, mBuilder.corner, Path.Direction.CCW);
            }
            canvas.drawPath(mPath, mPaint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && mBuilder.outsideTouchable) dismiss();
            return true;
        }
    }
}
