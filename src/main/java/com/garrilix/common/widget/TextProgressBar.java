/*
 * Same drawn-label progress bar in the common widget package; it only passes both constructors
 * through.
 */
package com.garrilix.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 水平进度条，中间写着“进度/最大值”（绘制见 answer.widget.TextProgressBar）。
 */
public class TextProgressBar extends com.garrilix.answer.widget.TextProgressBar {

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
