/*
 * FrameLayout whose measured height is forced to the system status bar height. Its width is
 * measured as the parent asks.
 */
package com.garrilix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 占位视图：高度等于状态栏高度，让页面内容避开沉浸式状态栏。
 */
public class StatusBarHeightView extends FrameLayout {

    public StatusBarHeightView(Context context) {
        this(context, null);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Looks up the system dimen by name; if the resource does not exist, the id is 0 and the
        // view measures 0 pixels tall.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        // EXACTLY overrides whatever height the layout params ask for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
