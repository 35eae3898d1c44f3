/*
 * Draws a bar chart from an attribute-configured layout: one rounded bar per entry of leftValues,
 * labels centred under the bars, the value above each bar, a six-row Y scale with grid lines, and
 * a tick under each bar. The constructor reads sizes and colours from the DoubleLineChatView
 * styleable and builds the paints from them. setData stores the arrays, grows the shared maxValue
 * scale to cover the largest value of both arrays, and invalidates. onMeasure sizes the view from
 * the number of leftValues. onDraw calls drawLabels, drawYAxis, drawBars, drawLeftValues and
 * drawTicks, all working out positions from yDistance (left margin), xDistance (bottom margin),
 * lineWidth, bigDistance, smallDistance and maxValue.
 */
package com.garrilix.b_walk_jxjb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.garrilix.b_walk_jxjb.R;

/**
 * A chart view.
 */
public class DoubleLineChatView extends View {
    /**
     * The context.
     */
    private Context context;
    /**
     * Top content text paint.
     */
    private Paint topTextPaint;
    /**
     * Total width of the view.
     */
    private int viewWidth;
    /**
     * Total height of the view.
     */
    private int viewHeight;
    /**
     * Half the width of a bar.
     */
    private float lineWidth;
    /**
     * Right line Paint
     */
    private Paint rightLinePaint;
    /**
     * Left line Paint
     */
    private Paint leftLinePaint;
    /**
     * Bottom text style.
     */
    private Paint leftTextPaint;
    private Paint rightTextPaint;
    /**
     * Defaults that let the view measure and draw before setData: 7 bars and 4 labels.
     */
    private int[] leftValues = {0, 0, 0, 0, 0, 0, 0};
    private int[] rightValues = {0, 0, 0, 0, 0, 0, 0};
    private String[] labels = {"", "", "", ""};
    /**
     * Text size.
     */
    private float textDataSize;
    private int leftBgColor = Color.RED;
    private int rightBgColor = Color.BLUE;
    /**
     * Bottom text color.
     */
    private int leftTextColor = Color.RED;
    private int rightTextColor = Color.BLUE;
    private int topTextColor = Color.RED;

    /**
     * bigDistance, smallDistance and 2 * lineWidth together form one bar's horizontal slot; with
     * the 20, 5 and 30 dp defaults that slot is 85 dp.
     */
    private float bigDistance;
    private float smallDistance;
    private float xySize;
    /**
     * yDistance is the left margin holding the Y labels, and xDistance is the bottom margin
     * holding the X labels; the plot area also leaves xDistance free at the top.
     */
    private float xDistance, yDistance;
    private Paint xyPaint;
    private int xyTextColor = Color.parseColor("#E4E4E4");

    /**
     * Top of the Y scale and the divisor for bar heights; it stays 0 until the first setData,
     * which raises it to at least 1000.
     */
    private float maxValue = 0;

    /**
     * setData rounds maxValue up to a multiple of this.
     */
    int step = 1000;

    private Path path;

    private LinearGradient gradient;

    public DoubleLineChatView(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so only the XML attributes and the defaults below apply.
        this(context, attrs, 0);
    }

    public DoubleLineChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Every attribute below falls back to the default given when the layout does not set it;
        // the dp and sp defaults are converted with this class's rounding helpers.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleLineChatView);

        lineWidth = typedArray.getDimension(R.styleable.DoubleLineChatView_chatview_line_width,
                dp2px(this.context, 30));

        leftBgColor = typedArray.getColor(R.styleable.DoubleLineChatView_chatview_left_background_color, leftBgColor);

        topTextColor = typedArray.getColor(R.styleable.DoubleLineChatView_chatview_top_text_color,
                topTextColor);

        rightBgColor = typedArray.getColor(R.styleable.DoubleLineChatView_chatview_right_background_color,
                rightBgColor);

        leftTextColor = typedArray.getColor(R.styleable.DoubleLineChatView_chatview_left_text_data_color,
                leftTextColor);

        rightTextColor = typedArray.getColor(R.styleable.DoubleLineChatView_chatview_right_text_data_color,
                rightTextColor);

        textDataSize = typedArray.getDimension(R.styleable.DoubleLineChatView_chatview_text_data_size,
                sp2px(this.context, 14));

        xyTextColor = typedArray.getColor(R.styleable.DoubleLineChatView_chatview_text_xy_color,
                xyTextColor);

        xySize = typedArray.getDimension(R.styleable.DoubleLineChatView_chatview_text_xy_size,
                sp2px(this.context, 14));

        bigDistance = typedArray.getDimension(R.styleable.DoubleLineChatView_chatview_line_big_distance,
                dp2px(this.context, 20));

        smallDistance = typedArray.getDimension(R.styleable.DoubleLineChatView_chatview_line_small_distance,
                dp2px(this.context, 5));
        int animationDuration = typedArray.getInteger(R.styleable.DoubleLineChatView_chatview_animation_duration,
                1000);
        yDistance = typedArray.getDimension(R.styleable.DoubleLineChatView_chatview_y_distance,
                dp2px(this.context, 40));
        xDistance = typedArray.getDimension(R.styleable.DoubleLineChatView_chatview_x_distance,
                dp2px(this.context, 40));
        // Recycled only after every attribute has been read; it must not be used after this.
        typedArray.recycle();
        // Runs last because each paint reads the colours and sizes just loaded.
        initPaints();
    }

    private void initPaints() {
        // Init left line paint.
        leftLinePaint = new Paint();
        leftLinePaint.setColor(leftBgColor);
        // The stroke width has no effect on the bars, since they are filled paths; the bar width
        // comes from lineWidth * 2 in drawBars.
        leftLinePaint.setStrokeWidth(lineWidth);
        leftLinePaint.setAntiAlias(true);

        // Init right line paint.
        rightLinePaint = new Paint();
        rightLinePaint.setColor(rightBgColor);
        rightLinePaint.setStrokeWidth(lineWidth);
        rightLinePaint.setAntiAlias(true);

        // Init left text paint.
        leftTextPaint = new Paint();
        leftTextPaint.setColor(leftTextColor);
        leftTextPaint.setTextSize(textDataSize);
        leftTextPaint.setAntiAlias(true);

        // Init top text paint.
        topTextPaint = new Paint();
        topTextPaint.setColor(topTextColor);
        topTextPaint.setTextSize(textDataSize);
        topTextPaint.setAntiAlias(true);

        // Init right text paint.
        rightTextPaint = new Paint();
        rightTextPaint.setColor(rightTextColor);
        rightTextPaint.setTextSize(textDataSize);
        rightTextPaint.setAntiAlias(true);

        // Init xy paint.
        xyPaint = new Paint();
        xyPaint.setStrokeWidth(3);
        xyPaint.setColor(xyTextColor);
        xyPaint.setTextSize(xySize);
        xyPaint.setAntiAlias(true);

        path = new Path();
    }

    public static int dp2px(Context context, float dpVal) {
        // Adds 0.5 before the int cast, so it rounds to the nearest pixel; for example 30 dp at
        // density 2.625 gives 78.75 + 0.5, which becomes 79.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spVal) {
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    private void setDimension(int heightMeasureSpec) {
        // Width is yDistance plus one slot per left value; with the defaults and 7 values that is
        // 40 + 7 * 85 = 635 dp. The height is the size from the height spec. A new leftValues
        // length only changes the width at the next measure pass.
        viewWidth = (int) (yDistance + leftValues.length * (lineWidth * 2 + bigDistance + smallDistance));
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        Log.i("DoubleLineChatView", "mViewWidth=" + viewWidth + "px");
        Log.i("DoubleLineChatView", "mViewHeight=" + viewHeight + "px");
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * 画下面的文字
     *
     * @param canvas The canvas.
     */
    private void drawLabels(Canvas canvas) {
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            // 文字长度
            float textWidth = leftTextPaint.measureText(label, 0,
                    label.length());
            // 绘制X轴文字的x坐标
            float x = yDistance + bigDistance + smallDistance / 2 + lineWidth + i
                    * (bigDistance + smallDistance + lineWidth * 2);
            // Subtracting bigDistance leaves yDistance + smallDistance / 2 + lineWidth + i * slot
            // - textWidth / 2, which is the bar centre minus half the text width; the result is
            // clamped at 0.
            x = Math.max(x - textWidth / 2 - bigDistance, 0);
            // 绘制X轴文字的y坐标
            float y = viewHeight - xDistance / 2;
            FontMetricsInt fontMetricsInt = leftTextPaint.getFontMetricsInt();
            // Centres the text box vertically on y; the halving is integer division on the
            // FontMetricsInt fields.
            float baseline = y
                    + (fontMetricsInt.bottom - fontMetricsInt.top) / 2
                    - fontMetricsInt.bottom;
            leftTextPaint.setColor(leftTextColor);
            canvas.drawText(label, x, baseline, leftTextPaint);
        }
    }

    /**
     * Y坐標的範圍
     *
     * @param canvas The canvas.
     */
    private void drawYAxis(Canvas canvas) {
        // Six rows, from 0 up to maxValue in fifths; with maxValue 8000 the labels read 0, 1600,
        // 3200, 4800, 6400 and 8000.
        for (int i = 0; i < 6; i++) {
            // 绘制Y轴上的标签
            float value = (maxValue / 5) * i;
            String label = value + "";
            // Cutting the text at the decimal point truncates the value; before setData every
            // label is "0".
            label = label.substring(0, label.indexOf("."));
            float textWidth = rightTextPaint.measureText(label, 0, label.length());
            float x = yDistance / 2 - textWidth / 2;
            // Row 0 sits on the plot bottom (viewHeight - xDistance) and row 5 on the plot top
            // (xDistance); unlike the other chart, the zero label is drawn here.
            float y = viewHeight - xDistance - (viewHeight - 2 * xDistance) * i
                    / 5;
            FontMetricsInt fontMetricsInt = rightTextPaint.getFontMetricsInt();
            float baseline = y + (fontMetricsInt.bottom - fontMetricsInt.top) / 2
                    - fontMetricsInt.bottom;

            canvas.drawText(label, x, baseline, rightTextPaint);


            // 绘制网格
            float startX = yDistance;
            float startY = viewHeight - xDistance - (viewHeight - 2 * xDistance)
                    * i / 5;
            // Grid lines stop 15 px short of the right edge.
            float stopX = viewWidth - 15;
            float stopY = viewHeight - xDistance - (viewHeight - 2 * xDistance) * i
                    / 5;
            canvas.drawLine(startX, startY, stopX, stopY, xyPaint);
        }
    }

    // 画矩形
    private void drawBars(Canvas canvas) {

        for (int i = 0; i < leftValues.length; i++) {
            // The (viewHeight - xDistance) terms cancel, so the height is |value * plotHeight /
            // maxValue|; with a plot height of 400 px and maxValue 8000, a value of 5000 gives 250
            // px. Once setData has run, maxValue is at least 1000.
            float height = Math.abs(viewHeight - xDistance - leftValues[i]
                    * (viewHeight - 2 * xDistance) / maxValue - (viewHeight - xDistance));

            // This reduces to yDistance + smallDistance / 2 + i * slot, clamped at 0, and the bar
            // spans 2 * lineWidth from there, so its centre matches the label centre.
            int left = (int) Math.max(yDistance + bigDistance + smallDistance / 2 + lineWidth + i
                    * (bigDistance + smallDistance + lineWidth * 2) - lineWidth - bigDistance, 0);
            RectF rectF = new RectF(left, viewHeight - xDistance - height,
                    left + lineWidth * 2, viewHeight - xDistance);
            try {
                // No gradient is made for a zero-height bar; it keeps whatever shader the previous
                // bar left on the paint.
                if (rectF.top != rectF.bottom) {
                    gradient = new LinearGradient(0, rectF.top, 0, rectF.bottom,
                            getResources().getColor(R.color.color_9BC7FD), getResources().getColor(R.color.color_9BC7FD),
                            Shader.TileMode.CLAMP);
                    leftLinePaint.setShader(gradient);
                }
                // x and y radius pairs clockwise from the top-left corner: the two top corners are
                // rounded by 25 px and the bottom corners stay square.
                float[] leftCorner = new float[] { 25, 25, 25, 25, 0, 0, 0, 0};
                path.reset();
                path.addRoundRect(rectF, leftCorner, Path.Direction.CW);
                // Any exception while building or drawing a bar is caught, and the loop continues
                // with the next bar.
                canvas.drawPath(path, leftLinePaint);

            } catch (Exception e) {
            }

        }

    }

    /**
     * 画柱上的数值
     *
     * @param canvas The canvas.
     */
    private void drawLeftValues(Canvas canvas) {
        // Loops over labels but indexes leftValues, so leftValues needs at least labels.length
        // entries.
        for (int i = 0; i < labels.length; i++) {
            String value = String.valueOf(leftValues[i]);
            float textWidth = leftTextPaint.measureText(value, 0, value.length());
            float x = yDistance + bigDistance + smallDistance / 2 + lineWidth + i
                    * (bigDistance + smallDistance + lineWidth * 2);
            // Uses the same centring as drawLabels, so each number sits over its bar.
            x = Math.max(x - textWidth / 2 - bigDistance, 0);

            float barHeight = leftValues[i] * (viewHeight - 2 * xDistance) / maxValue;

            float y = viewHeight - xDistance - barHeight;
            // Measured with leftTextPaint but drawn with topTextPaint; both use textDataSize, so
            // the centring still holds. The baseline is 20 px above the bar top.
            canvas.drawText(value, x, y - 20, topTextPaint);
        }
    }


    private void drawTicks(Canvas canvas) {
        for (int i = 0; i < leftValues.length; i++) {
            // For positive sizes the first argument always exceeds yDistance, so x reduces to
            // yDistance + smallDistance + lineWidth + i * slot. That is smallDistance / 2 to the
            // right of the bar centre; with the defaults it is 75 dp for the first bar, whose
            // centre is at 72.5 dp.
            float x = Math.max(yDistance + bigDistance + smallDistance + lineWidth + lineWidth / 2 + i
                    * (bigDistance + smallDistance + 2 * lineWidth) - bigDistance, yDistance) - lineWidth / 2;
            float y = viewHeight - xDistance;

            // Each tick is 20 px long and points downward from the plot baseline into the label
            // margin.
            canvas.drawLine(x, y, x, y + 20, xyPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw text
        drawLabels(canvas);
        // Draw y axis
        drawYAxis(canvas);
        // Draw bars
        drawBars(canvas);
        //Draw left values
        drawLeftValues(canvas);
        // Ticks are drawn last, over the bars' bottom edge and the grid.
        drawTicks(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setDimension(heightMeasureSpec);
    }

    /**
     * Find the max number.
     *
     * @param values input values.
     * @return int The max value.
     */
    private static int findMax(int[] values) {
        // values[0] is read first, so an empty array throws ArrayIndexOutOfBoundsException;
        // setData therefore needs non-empty left and right arrays.
        float maxVluae = values[0];
        for (int i = 1; i < values.length; i++) {
            if (values[i] > maxVluae) {
                maxVluae = values[i];
            }
        }
        return (int) maxVluae;
    }

    /**
     * Set data list.
     *
     * @param left left data.
     */
    public void setData(int[] left, int[] right, String[] labels) {

        // The caller's arrays are stored by reference, so changing them later changes what the
        // next onDraw shows.
        leftValues = left;
        rightValues = right;
        this.labels = labels;

        int maxCount = findMax(left);
        // The scale is driven by the larger maximum of the two arrays, even though only leftValues
        // become bars.
        maxCount = maxCount >= findMax(rightValues) ? maxCount : findMax(rightValues);

        // The first call starts the scale at 1000.
        if (maxValue == 0) { // Just set one time only.
            maxValue = 1000;
        }
        // The scale doubles until it covers the data max and never shrinks, e.g. 1000 with a data
        // max of 5000 becomes 8000.
        while (maxCount > maxValue) {
            maxValue = maxValue * 2;
        }

        // The cap is applied after doubling, so a data maximum of 30000 goes up to 32000 and is
        // then cut to 20000, leaving taller bars to run past the top grid line.
        if (maxValue > 20000) {
            maxValue = 20000;
        }
        Log.i("DoubleLineChatView", "mMaxCount=" + maxValue);
        // Values reached from 1000 by doubling, or the 20000 cap, are already multiples of step,
        // so on that path this loop does not increment.
        while (maxValue % step != 0) {
            maxValue++;
        }
        // Only triggers a redraw; the measured width is recomputed from the new leftValues length
        // at the next layout pass.
        invalidate();

        Log.i("DoubleLineChatView", "mMaxCount=" + maxValue);
    }
}
