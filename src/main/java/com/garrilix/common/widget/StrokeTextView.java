/*
 * TextView that, when an outline colour is set, draws its text twice: first in stroke style with
 * the outline colour, then normally. setTextColor is swapped around the first pass, and an
 * invalidate guard stops these colour swaps from scheduling more redraws.
 */
package com.garrilix.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 描边文字：先用描边色画一遍加粗的轮廓，再按文字色画正文。
 */
public class StrokeTextView extends AppCompatTextView {
    private int strokeColor = 0;
    private float strokeWidth;
    private boolean drawingStroke;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default outline is 2dp converted to pixels, e.g. 6px at density 3.
        strokeWidth = 2 * getResources().getDisplayMetrics().density;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Colour 0 means no outline, so only the normal pass runs.
        if (strokeColor != 0) {
            int textColor = getCurrentTextColor();
            Paint paint = getPaint();
            // setTextColor calls invalidate; this flag makes the overridden invalidate ignore
            // those calls, so drawing does not keep requesting new frames.
            drawingStroke = true;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            // The style goes back to FILL before the text colour is restored, or the body text
            // would also be drawn as an outline.
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColor);
            drawingStroke = false;
        }
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        if (!drawingStroke) {
            super.invalidate();
        }
    }
}
