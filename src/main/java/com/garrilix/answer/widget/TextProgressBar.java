/*
 * Draws a centered "progress/max" label over a standard ProgressBar, with an outline in one color
 * and a fill in another. The constructors set up one shared TextPaint. Each onDraw rebuilds the
 * label from the current progress and measures it. It then paints the label twice at the same
 * spot: first with a stroke width and the outline color, then with zero stroke and the fill color,
 * so the fill sits inside the outline.
 */
package com.garrilix.answer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.garrilix.common.utils.ScreenUtils;

public class TextProgressBar extends ProgressBar {

    private TextPaint textPaint;
    private Rect textBounds;
    private String text;
    private Context context;
    private int strokeWidth;//描边的宽度
    private int strokeColor;//描边的颜色
    private int fillColor;//填充的颜色

    public TextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    /**
     * Builds the label as amount/max. For example, progress 7 with max 20 gives "7/20".
     */
    private void setText(int amount) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(amount)
                .append("/")
                .append(getMax());
        String infoStr = stringBuilder.toString();
        text = infoStr;
    }

    private void initPaint() {
        textBounds = new Rect();
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);

        // FILL_AND_STROKE lets one paint serve both passes, so only the stroke width and color
        // change between them.
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(ScreenUtils.sp2px(context, 11.0F));
        strokeWidth = ScreenUtils.dp2px(context, 1.0F);
        strokeColor = Color.parseColor("#843219");
        fillColor = Color.WHITE;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setText(getProgress());
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Subtracting the bounds' center accounts for the glyph box not starting at the origin.
        // The y value centers the text vertically because text bounds are measured relative to the
        // baseline.
        int x = getWidth() / 2 - textBounds.centerX();
        int y = getHeight() / 2 - textBounds.centerY();
        //先描边
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(strokeColor);
        canvas.drawText(text, x, y, textPaint);
        //再填充
        textPaint.setColor(fillColor);
        textPaint.setStrokeWidth(0);
        canvas.drawText(text, x, y, textPaint);
    }

    @Override
    public void setProgress(int progress) {
        // Updates the label before the base class records the new value.
        setText(progress);
        super.setProgress(progress);
    }

}
