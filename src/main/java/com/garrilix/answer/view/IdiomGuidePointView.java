/*
 * Draws a row of four dot indicators over the TextView's own drawing and fills one of them with
 * the active colour. onSizeChanged stores the view's centre in dp. drawDots places the dots a
 * fifth of the width apart at half height, converting back to pixels. setPointIndex picks the
 * active dot and redraws.
 */
package com.garrilix.answer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class IdiomGuidePointView extends AppCompatTextView {
    private int inactiveColor;
    private int activeColor;
    Paint inactivePaint;
    Paint activePaint;
    /**
     * Stored in dp, not pixels; 200 is used until the first size change.
     */
    private float centerX = 200;
    private float centerY = 200;
    /**
     * 1-based position of the active dot, matched against 1..4 by exact float equality, so only
     * whole values light a dot.
     */
    float pointIndex = 1f;

    public IdiomGuidePointView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdiomGuidePointView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // Colour 0 is fully transparent, leaving only the dots and text visible.
        setBackgroundColor(0);
    }

    private void initView() {
        inactiveColor = Color.parseColor("#F1EFE8");
        inactivePaint = new Paint();
        inactivePaint.setAntiAlias(true);
        inactivePaint.setColor(inactiveColor);
        inactivePaint.setStyle(Paint.Style.STROKE);
        inactivePaint.setStrokeWidth(dpToPx(9));

        activeColor = Color.parseColor("#837348");
        activePaint = new Paint();
        activePaint.setAntiAlias(true);
        activePaint.setColor(activeColor);
        activePaint.setStyle(Paint.Style.STROKE);
        // Both paints are 9 dp strokes, so each 2 dp-radius circle renders as a solid dot about 13
        // dp across.
        activePaint.setStrokeWidth(dpToPx(9));
    }

    private void drawDots( Canvas canvas, Paint paint) {
        // A 1000 px wide view at density 2.5 is 400 dp, so centerX is 200 and gap is 80 dp. The
        // dots land at 80, 160, 240 and 320 dp, which is 200, 400, 600 and 800 px.
        float gap = centerX * 2 / 5;
        float dottedTagValue = 2;
        for (int i = 1; i <= 4; i++) {
            float dottedValue = i ;
            if (dottedValue == pointIndex) {
                canvas.drawCircle(dpToPx(dottedValue * gap),dpToPx(centerY),dpToPx(dottedTagValue),activePaint);
            } else {
                canvas.drawCircle(dpToPx(dottedValue * gap),dpToPx(centerY),dpToPx(dottedTagValue),paint);
            }
        }
    }


    private int pxToDp(float f) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest whole dp by adding 0.5 before truncating; this assumes a
        // non-negative input.
        return (int) (f / scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // super.onDraw runs first, so the dots are painted on top of any text.
        drawDots(canvas,inactivePaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int centerX = pxToDp(getWidth() / 2);
        int centerY = pxToDp(getHeight() / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // pxToDp returns an int, so the halving is integer division: 401 dp gives 200.
        centerX = pxToDp(w) / 2;
        centerY = pxToDp(h) / 2;
    }

    public void setPointIndex(float pointIndex) {
        this.pointIndex = pointIndex;
        invalidate();
    }

    public int dpToPx(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 9 dp at density 2.75 is 24.75, plus 0.5 gives 25.
        return (int) (dpValue * scale + 0.5f);
    }
}
