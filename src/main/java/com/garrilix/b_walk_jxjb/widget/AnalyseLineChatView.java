/*
 * Draws a bar chart: one rounded-top bar per entry of values, a label under each bar, a number
 * above each bar, and a Y scale with horizontal grid lines. onMeasure sizes the view with
 * setDimension, where the width grows with the number of values and the height comes from the
 * parent. onDraw then calls drawLabels, drawYAxis, drawBars and drawValues in that order. Each of
 * them works out its positions from the same shared fields: viewWidth, viewHeight, leftMargin,
 * bottomMargin, the bar spacing sizes and maxValue.
 */
package com.garrilix.b_walk_jxjb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.garrilix.b_walk_jxjb.R;

public class AnalyseLineChatView extends View {
    /**
     * Set in setDimension during measuring and read by every draw method, so drawing depends on a
     * measure pass having run first.
     */
    private int viewWidth, viewHeight;

    /**
     * Left edge of the plot area; the Y labels are centred at leftMargin / 2 and the grid lines
     * start here.
     */
    private float leftMargin;

    /**
     * The X labels are centred at bottomMargin / 2 above the bottom edge, and the plot height is
     * viewHeight - 2 * bottomMargin, so the same margin is also left free above the top grid line.
     */
    private float bottomMargin;

    /**
     * Y轴所显示的最大值
     */
    private float maxValue = 5;
    /**
     * X轴坐标下显示的标签
     */
    private String[] labels = new String[]{};
    /**
     * 每个矩形柱的数值显示
     */
    private int[] values = new int[]{};
    /**
     * Y轴上文字标签个数
     */
    private int yLabelCount = 6;
    /**
     * Shared by the value paint and the X label paint, so it has to be assigned before initPaints
     * runs.
     */
    private int textColor ;
    /**
     供绘制矩形柱使用
     */
    private Paint barPaint;
    /**
     供绘制数值使用
     */
    private Paint valuePaint;
    /**
     供绘制下方标签使用
     */
    private Paint labelPaint;// 供绘制下方标签使用

    private Paint yLabelPaint;// 供绘制Y坐标系上的文字标签使用
    private Paint gridPaint;// 供绘制网格使用

    /**
     * Rebuilt for each bar in drawBars, spanning that bar's own top and bottom.
     */
    private LinearGradient gradient;

    /**
     * Not the drawn width of a bar (that is 2 * barPadding). It is part of the horizontal slot
     * each bar takes, barWidth + barGap + 2 * barPadding, which with the 20, 20 and 5 dp defaults
     * is 50 dp.
     */
    private float barWidth;
    // 矩形柱宽度的一半
    private float barPadding;
    // 每个矩形柱的距离
    private float barGap;

    /**
     * One Path reused for every bar; drawBars resets it before adding each rounded rectangle.
     */
    private Path path;

    public AnalyseLineChatView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Read before initPaints because valuePaint takes its colour from textColor.
        textColor = context.getResources().getColor(R.color.color_0063CC);

        barWidth = dp2px(context, 20);

        barPadding = dp2px(context, 5);

        barGap = dp2px(context, 20);

        initPaints();

    }

    private void initPaints() {

        // 初始化矩形柱所用的画笔
        barPaint = new Paint();
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setAntiAlias(true);
        barPaint.setDither(true);
        barPaint.setStrokeWidth(5);

        // 初始化值的画笔
        valuePaint = new Paint();
        valuePaint.setColor(textColor);
        valuePaint.setTextSize(sp2px(getContext(), 12));
        valuePaint.setAntiAlias(true);

        labelPaint = new Paint();
        labelPaint.setTextSize(sp2px(getContext(), 12));
        labelPaint.setAntiAlias(true);

        // 初始化Y轴刻度值文字的画笔
        yLabelPaint = new Paint();
        yLabelPaint.setTextSize(sp2px(getContext(), 12));
        yLabelPaint.setAntiAlias(true);

        // 初始化网格的画笔
        gridPaint = new Paint();
        gridPaint.setStrokeWidth(3);
        gridPaint.setAntiAlias(true);


        path = new Path();

    }

    /**
     * The cast truncates rather than rounds; for example 20 dp at a density of 2.625 gives 52.5,
     * which becomes 52 px.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, context.getResources().getDisplayMetrics());
    }

    /**
     * 为控件的尺寸大小设置值
     */
    private void setDimension(int heightMeasureSpec) {
        // 宽度由矩形柱个数决定，高度取测量值
        viewWidth = (int) (leftMargin + values.length * (barWidth + barGap + 2 * barPadding));
        // The height is the size part of the spec whatever its mode. The width ignores
        // widthMeasureSpec and is leftMargin plus one 50 dp slot per value, so 7 values give
        // leftMargin + 350 dp.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        Log.i("AnalyseLineChatView", "mViewWidth=" + viewWidth + "px");
        Log.i("AnalyseLineChatView", "mViewHeight=" + viewHeight + "px");
        // Replaces whatever size super.onMeasure recorded.
        setMeasuredDimension(viewWidth, viewHeight);
    }


    // 画X轴的标签值
    private void drawLabels(Canvas canvas) {
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            // 文字长度
            float textWidth = labelPaint.measureText(label, 0, label.length());
            // 绘制文字的x坐标
            float x = leftMargin + barWidth + barGap / 2 + barPadding + i
                    * (barWidth + barGap + 2 * barPadding);
            // After subtracting barWidth, x becomes leftMargin + barGap / 2 + barPadding + i *
            // slot - textWidth / 2. That is the bar's centre minus half the text width, so each
            // label is centred under its bar; it is clamped so it never starts left of 0.
            x = Math.max(x - textWidth / 2 - barWidth, 0);
            // 绘制文字的y坐标
            float y = viewHeight - bottomMargin / 2;
            FontMetricsInt fontMetricsInt = labelPaint.getFontMetricsInt();
            // Moves the baseline so the text's top-to-bottom box is vertically centred on y; the
            // halving is integer division because FontMetricsInt holds ints.
            float baseline = y + (fontMetricsInt.bottom - fontMetricsInt.top) / 2
                    - fontMetricsInt.bottom;
            labelPaint.setColor(textColor);
            // 画文字
            canvas.drawText(label, x, baseline, labelPaint);
        }
    }

    // Y轴刻度
    private void drawYAxis(Canvas canvas) {
        for (int i = 0; i < yLabelCount; i++) {
            // 绘制Y轴上的标签
            float value = (maxValue / (yLabelCount - 1)) * i;
            // The float is turned to text and cut at the decimal point, so fractions are
            // truncated. With maxValue 5 and 6 labels the steps are 0 to 5; with maxValue 7 the
            // third step, 4.2, shows as "4".
            String label = value + "";
            label = label.substring(0, label.indexOf("."));
            float textWidth = yLabelPaint.measureText(label, 0, label.length());
            // Centres each label horizontally inside the left margin.
            float x = leftMargin / 2 - textWidth / 2;
            // The rows are spaced by i / 5 of the plot height: i = 0 sits on the plot bottom
            // (viewHeight - bottomMargin) and i = 5 on the plot top (bottomMargin).
            float y = viewHeight - bottomMargin - (viewHeight - 2 * bottomMargin) * i
                    / 5;
            FontMetricsInt fontMetricsInt = yLabelPaint.getFontMetricsInt();
            float baseline = y + (fontMetricsInt.bottom - fontMetricsInt.top) / 2
                    - fontMetricsInt.bottom;
            // The zero label is not drawn, but the grid line for row 0 below still is, and it
            // serves as the baseline the bars stand on.
            if (i != 0) {
                canvas.drawText(label, x, baseline, yLabelPaint);
            }

            // 绘制网格
            float startX = leftMargin;
            float startY = viewHeight - bottomMargin - (viewHeight - 2 * bottomMargin)
                    * i / 5;
            // Grid lines end 15 px before the right edge of the view.
            float stopX = viewWidth - 15;
            float stopY = viewHeight - bottomMargin - (viewHeight - 2 * bottomMargin) * i
                    / 5;
            canvas.drawLine(startX, startY, stopX, stopY, gridPaint);
        }
    }

    // 画矩形
    private void drawBars(Canvas canvas) {

        for (int i = 0; i < values.length; i++) {
            // The two (viewHeight - bottomMargin) terms cancel, leaving |values[i] * plotHeight /
            // maxValue|. For example, with a plot height of 300 px and maxValue 5, a value of 3
            // gives a 180 px bar.
            float height = Math.abs(viewHeight - bottomMargin - values[i]
                    * (viewHeight - 2 * bottomMargin) / maxValue - (viewHeight - bottomMargin));

            // This reduces to leftMargin + barGap / 2 + i * slot, clamped at 0. The bar is 2 *
            // barPadding wide, so its centre is the same x that drawLabels and drawValues centre
            // their text on.
            int left = (int) Math.max(leftMargin + barWidth + barGap / 2 + barPadding + i
                    * (barWidth + barGap + 2 * barPadding) - barPadding - barWidth, 0);
            RectF rectF = new RectF(left, viewHeight - bottomMargin - height,
                    left + barPadding * 2, viewHeight - bottomMargin);
            try {
                // A gradient is only built for a bar with nonzero height; a zero-height bar keeps
                // whatever shader the previous bar left on barPaint.
                if (rectF.top != rectF.bottom) {
                    gradient = new LinearGradient(0, rectF.top, 0, rectF.bottom,
                            getResources().getColor(R.color.color_9BC7FD), getResources().getColor(R.color.color_9BC7FD),
                            Shader.TileMode.CLAMP);
                    barPaint.setShader(gradient);
                }

                // Pairs of x and y radii for the top-left, top-right, bottom-right and bottom-left
                // corners, so only the top of the bar is rounded, by 25 px.
                float[] linearCorner = new float[] { 25, 25, 25, 25, 0, 0, 0, 0};
                path.reset();
                path.addRoundRect(rectF, linearCorner, Path.Direction.CW);
                // Any exception while building or drawing this bar is caught, and the loop goes on
                // to the next bar.
                canvas.drawPath(path, barPaint);
            } catch (Exception e) {

            }
        }
    }

    // 画出值
    private void drawValues(Canvas canvas) {
        // Loops over labels but reads values[i], so values must have at least labels.length
        // entries or an ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < labels.length; i++) {
            String value = String.valueOf(values[i]);
            float textWidth = labelPaint.measureText(value, 0, value.length());
            float x = leftMargin + barWidth + barGap / 2 + barPadding + i
                    * (barWidth + barGap + 2 * barPadding);
            x = Math.max(x - textWidth / 2 - barWidth, 0);

            // Same height formula as drawBars, so each number lines up with the top of its bar.
            float barHeight = values[i] * (viewHeight - 2 * bottomMargin) / maxValue;

            float y = viewHeight - bottomMargin - barHeight;
            // The text baseline is 20 px above the bar top; a zero value therefore sits 20 px
            // above the bottom grid line.
            canvas.drawText(value, x, y - 20, valuePaint);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The order matters: bars are drawn after the grid so they cover the grid lines, and the
        // numbers come last so bars never hide them.
        super.onDraw(canvas);
        // 绘制X轴上的标签
        drawLabels(canvas);

        // 绘制Y轴上的标签和网格
        drawYAxis(canvas);

        // 绘制矩形柱
        drawBars(canvas);

        //绘制数值
        drawValues(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, then setDimension overrides the size it recorded.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setDimension(heightMeasureSpec);

    }


}
