/*
 * Horizontal ProgressBar that reports the pixel width of its filled part, either on request or to
 * a listener. The listener is called once when it is set and again after each layout that changes
 * the bar's bounds.
 */
package com.garrilix.common.widget.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平条纹进度条；getProgressBarWidth 给出已走过部分的像素宽度，布局变化时通过 StripeProgressBarListener 再次通知。
 */
public class StripeProgressBar extends ProgressBar {
    private StripeProgressBarListener listener;

    public StripeProgressBar(Context context) {
        this(context, null);
    }

    public StripeProgressBar(Context context, AttributeSet attrs) {
        // Uses the platform horizontal progress style as the default style attribute.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /**
     * 已走过部分的宽度（像素）。
     */
    public int getProgressBarWidth() {
        int max = getMax();
        int usable = getWidth() - getPaddingLeft() - getPaddingRight();
        // The multiplication happens before the division to keep integer precision: width 220 with
        // 10px padding on each side at progress 30 of 100 gives 200*30/100 = 60. A max of 0 or
        // less gives 0 instead of dividing.
        return max <= 0 ? 0 : usable * getProgress() / max;
    }

    /**
     * 立即并在以后每次布局后通知已走过部分的宽度。
     */
    public void getProgressBarWidth(StripeProgressBarListener listener) {
        // Replaces any earlier listener. Before the first layout the width is 0, so the first
        // value may be 0, with the real value following after layout.
        this.listener = listener;
        listener.getProgressBarWidth(getProgressBarWidth());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Fires only when the bounds changed, not when the progress changes.
        if (changed && listener != null) {
            listener.getProgressBarWidth(getProgressBarWidth());
        }
    }

    public interface StripeProgressBarListener {
        void getProgressBarWidth(int progressBarWidth);
    }
}
