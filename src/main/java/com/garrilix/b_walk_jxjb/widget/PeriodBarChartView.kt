/*
 * Draws a horizontally scrollable bar chart: horizontal grid lines with value labels in a left
 * strip, bars with rounded tops, x labels under the bars, and a popup card, arrow and dashed line
 * over the selected bar. setNewData computes the y maximum, then setData clears the selection,
 * recomputes bar margin, slot width and scroll limit, and redraws. onSizeChanged fixes the plot
 * geometry that those values depend on. Each drawBars pass records every bar's slot edges and top,
 * and the tap listener hit-tests against those lists, so taps always match the last frame drawn.
 * The horizontal offset is read from ChartScrollerHelper, which also receives every touch.
 */
package com.garrilix.b_walk_jxjb.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.helper.ChartScrollerHelper
import com.garrilix.common.utils.ScreenUtils

import kotlin.math.max
import kotlin.math.min

class PeriodBarChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Reused for every bar in drawBar and turned into a rounded path, so no rect is allocated per
     * bar.
     */
    private var barRect = RectF()
    private val imgArrow: Bitmap by lazy { //小三角
        BitmapFactory.decodeResource(context.resources, R.mipmap.pic_sjx)
    }
    private val imgPopup: Bitmap by lazy { //卡片背景
        BitmapFactory.decodeResource(context.resources, R.mipmap.pic_jx)
    }

    private val gridPaint = Paint() //灰色实线
    private val dashedLinePaint = Paint() // 蓝色虚线
    private val xTitlePaint = Paint() //x轴的话-灰 如: 应用宝
    private val xLabelPaint = Paint() //x轴的数字-浅灰 如: 15 16
    private val yTitlePaint = Paint() //y轴的标题-蓝 如: 800(步)
    private val darkTextPaint = Paint() //x和y轴 未选中的文本
    private val barPaint = Paint() //条爻未选中
    private val selectedBarPaint = Paint() //条爻选中
    private val selectedTextPaint = Paint() //x和y轴 选中的文本

    /**
     * Parallel lists indexed like barData, rebuilt on each draw and read by onSingleTapUp; left
     * and right hold slot edges (bar plus margin on both sides), not bar edges.
     */
    private val barLeftEdges = mutableListOf<Float>()
    private val barRightEdges = mutableListOf<Float>()
    private val barTopYs = mutableListOf<Float>()

    /**
     * Baseline of the x labels; zero-value bars also use it as their top for hit-testing.
     */
    private var xLabelY: Float = 0.0f

    // 竖条占的宽度
    private var barWidth = 30

    // default
    private var barMargin = dpToPx(2f)

    // 一屏显示的竖条个数, 用于计算margin
    private var barMarginWeight = 0

    // barWidth + barMargin * 2
    private var barSlotWidth = 0

    // 柱状数据
    private val barData = mutableListOf<BarData>()

    // x轴的刻度标签文本
    private var xLabelInterval = 1

    // y轴的刻度标签个数
    private var yDivisions = 2

    // y轴最大值
    private var maxValue = 0

    // X轴的高度
    val xAxisHeight = dpToPx(30f)

    // 绘图区域宽度(除去Y轴区域)
    private var plotWidth = 0

    // 绘图区域高度(除去Y轴和X轴区域)
    private var plotHeight = 0

    // 绘图上方预留的距离
    private val topMargin = dpToPx(120f)

    // 两条横线之间的距离
    private var gridStep = 0f

    // 控件内容宽度 = plotWidth + yAxisWidth
    private var viewWidth = 0

    // 控件高度
    private var viewHeight = 0

    // y轴Title区域宽度
    val yAxisWidth = dpToPx(30f)

    /**
     * Left end of the grid lines and the right edge the y labels align to (minus yLabelGap); set
     * in onSizeChanged.
     */
    private var yAxisX = 0f

    private var yLabelGap = 0

    // y轴最小值
    private val minValue = 0

    /**
     * Pixels per unit of value, recomputed at the start of every drawBars; e.g. plotHeight 400 and
     * maxValue 800 give 0.5.
     */
    private var yScale = 0f

    /**
     * Suppresses only the grid lines, not the y labels; set by hideGridLines and cleared by
     * setNewData.
     */
    private var gridHidden = false

    // animation
    private var animationProgress = 1f

    /**
     * Top of the popup card, measured from the view's top edge with no padding added.
     */
    private val popupY = dpToPx(8f)

    /**
     * Receives the tapped bar, its index and true, or null, 0 and false when a tap deselects.
     */
    private var onBarClickListener: ((BarData?, Int, Boolean) -> Unit)? = null

    // default color
    private val barColors = intArrayOf(
        ContextCompat.getColor(context, R.color.color_58A1FC), ContextCompat.getColor(context, R.color.color_58A1FC)
    )

    private val selectedBarColors = intArrayOf(
        ContextCompat.getColor(context, R.color.color_58A1FC), ContextCompat.getColor(context, R.color.color_58A1FC)
    )

    /**
     * -1 means no bar is selected; reset by reset() and by a tap that hits no bar.
     */
    private var selectedIndex = -1

    /**
     * Fed every touch event; only onSingleTapUp in the listener has an effect.
     */
    private val gestureDetector = GestureDetector(context, TapGestureListener())

    private val scrollerHelper = ChartScrollerHelper(this)

    /**
     * Filled once in init from the font metrics, so text sizes set later on the paint are not
     * reflected.
     */
    private val yTitleTextHeight: Float

    private val xTitleTextHeight: Float

    /**
     * initPaints must run before the font metrics are read, because it sets the text sizes they
     * depend on.
     */
    init {
        yLabelGap = dpToPx(5f) // y label gap
        dpToPx(4f)
        setWillNotDraw(false)
        initPaints(context)

        yTitleTextHeight = yTitlePaint.fontMetrics.bottom - yTitlePaint.fontMetrics.top
        xTitleTextHeight = xTitlePaint.fontMetrics.bottom - xTitlePaint.fontMetrics.top

        xLabelPaint.fontMetrics.bottom - xLabelPaint.fontMetrics.top
        darkTextPaint.fontMetrics.bottom - darkTextPaint.fontMetrics.top

        // 编辑预览的时候隐藏网格
        if (isInEditMode) {
            // Lines are hidden in the layout editor; the y labels are still drawn.
            hideGridLines()
        }
    }

    /**
     * 根据权重和barMarginWeight计算margin
     */
    private fun computeBarMargin() {
        // With a weight of 0 the margin keeps its default or the setBarMarginWidth value. Example:
        // plotWidth 700, barWidth 30, weight 7 gives (700-210)/7/2 = 35, so 7 slots of 100 fill
        // the plot exactly (integer division).
        if (barMarginWeight > 0) {
            barMargin = ((plotWidth - barWidth * barMarginWeight) / barMarginWeight / 2)
        }
    }

    /**
     * Depends on plotWidth from onSizeChanged for the margin and scroll limit; onSizeChanged
     * recomputes both when the size changes.
     */
    private fun setData(data: List<BarData>) {
        barData.clear()
        barData.addAll(data)

        reset()
        invalidate()

        // scrollerHelper
        val scrollX = barData.size * barSlotWidth
        // Passes the full content width (bar count × slot width) as the horizontal distance to the
        // helper.
        scrollerHelper.startScroll(0, 0, scrollX, 0)
    }

    private fun dpToPx(dpValue: Float): Int {
        return ScreenUtils.dp2px(context, dpValue)
    }

    /**
     * draw bars
     */
    private fun drawBars(canvas: Canvas) {
        // Cleared each frame so the hit-test lists describe only this frame's bars.
        barLeftEdges.clear()
        barRightEdges.clear()
        barTopYs.clear()

        // maxValue cancels out, leaving topMargin + plotHeight + xTitleTextHeight: one title-text
        // height below the plot bottom.
        xLabelY = topMargin + (maxValue * (1f * plotHeight / maxValue)) + xTitleTextHeight

        yScale = (1f * plotHeight / maxValue)

        // Negated so that a growing scrollX moves the bars left.
        val scroll = -scrollerHelper.scrollX

        barData.forEachIndexed { index, bar ->
            val left = index * barWidth + (index * 2 + 1) * barMargin + yAxisWidth + scroll

            // right和left之间即为整个条形区域宽度
            val right = left + barWidth
            // left/right
            barLeftEdges.add(left - barMargin)
            // Recorded before the visibility checks, so bars hidden under the y strip keep their
            // indexes in line with barData.
            barRightEdges.add(right + barMargin)
            // top
            if (bar.yData == 0f) {
                // A zero bar's top sits below the plot, so tapping it needs a y at or below the
                // label baseline.
                barTopYs.add(xLabelY)
            } else {
                barTopYs.add(valueToY(bar.yData))
            }

            // Bars whose left edge has scrolled under the y-axis strip are skipped but stay in the
            // lists.
            if (left < yAxisWidth) return@forEachIndexed
            // 超过右边界停止
            if (right - barSlotWidth > viewWidth) return
            drawBar(canvas, index, bar, left, right)
            // 绘制X轴坐标
            if (index % xLabelInterval == 0) {
                val xBarrelLabelX = left + (right - left) / 2
                canvas.drawText(bar.xData, xBarrelLabelX, xLabelY, xTitlePaint)
            }
        }
    }


    /**
     * draw grid, horizontal Line
     */
    private fun drawGrid(canvas: Canvas) {
        for (index in yDivisions downTo 0) {
            val startY: Float = topMargin + gridStep * index // gridStep*index+topMargin

            if (index != yDivisions) {
                val labelText = (maxValue / (index + 1)).toString()
                val labelX = yAxisX - yLabelGap
                // Moves the baseline down a quarter of the text height so the label sits roughly
                // centred on its line.
                val labelY = startY + yTitleTextHeight / 4
                canvas.drawText(labelText, labelX, labelY, yTitlePaint)
            }

            if (!gridHidden) {
                canvas.drawLine(yAxisX, startY, viewWidth.toFloat(), startY, gridPaint)
            }
        }
    }

    private fun valueToY(value: Float): Float {

        val y: Float

        // Clamps to [minValue, maxValue] so no bar rises above the plot. Example: maxValue 800,
        // yScale 0.5, value 600 gives 200 × 0.5 + topMargin = topMargin + 100.
        val targetValue = max(min(value, maxValue.toFloat()), minValue.toFloat())
        y = (maxValue - targetValue) * yScale + topMargin

        return y
    }

    /**
     * Slot width must be recomputed before updateScrollLimit, which multiplies by it.
     */
    private fun reset() {
        //cleanup
        selectedIndex = -1
        computeBarMargin()
        barSlotWidth = barWidth + barMargin * 2
        updateScrollLimit()
    }

    // 可以滑动的范围
    private fun updateScrollLimit() {
        // scrollerHelper
        val scrollRange = max(barSlotWidth * barData.size - plotWidth, 0)
        scrollerHelper.scrollLimit = scrollRange
    }

    /**
     * Only the first and last bars are kept inside the view: the first is pinned 10dp from the
     * left and the last is right-aligned to viewWidth. Other cards are centred on the bar even
     * near the edges.
     */
    private fun getPopupX(barX: Float, index: Int): Float {
        /*
        防止卡片出现在边缘1，外
         */
        if (index == 0 && barX - imgPopup.width / 2 < 0) { //第一个
            return dpToPx(10f).toFloat()
        } else if (index == barData.size - 1 && barX + imgPopup.width / 2 > viewWidth) { //最后一个
            return (viewWidth - imgPopup.width).toFloat()
        }
        return barX - imgPopup.width / 2
    }

    private fun drawBar(canvas: Canvas, index: Int, bar: BarData, left: Float, right: Float) {
        //柱子picture
        if (bar.yData == 0f) return
        val selected = selectedIndex == index

        val top = valueToY(bar.yData)
        val bottom = (topMargin + plotHeight).toFloat()
        val height = bottom - top
        // Interpolates from bottom (progress 0) to the real top (progress 1); e.g. progress 0.5,
        // bottom 500, top 300 gives 400.
        val animTop = (1 - animationProgress) * bottom + animationProgress * top
        barRect[left, animTop, right] = bottom

        val paint = if (selected) selectedBarPaint else barPaint
        // A new vertical gradient from y 0 to the bar height, clamped beyond; with both colour
        // entries from the same resource it draws a single colour.
        paint.shader =
            LinearGradient(
                0f, 0f, 0f, height, if (selected) selectedBarColors else barColors, null, Shader.TileMode.CLAMP
            )
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top corners are rounded (25 px).
        val radius = floatArrayOf(25f, 25f, 25f, 25f, 0f, 0f, 0f, 0f)
        val path = Path()
        path.addRoundRect(barRect, radius, Path.Direction.CW)
        canvas.drawPath(path, paint)
        // The popup and dashed line wait until the grow animation is nearly complete.
        if (animationProgress < 0.95f) return

        //虚动线
        val dashedLinePath = Path()
        val centerX = left + (right - left) / 2

        //卡片
        val py = popupY - dpToPx(2f) + imgPopup.height
        if (selected) {
            val paintPath = Paint()
            canvas.drawBitmap(imgPopup, getPopupX(centerX, index), popupY.toFloat(), paintPath)
            canvas.drawBitmap(imgArrow, centerX - imgArrow.width / 2, py.toFloat(), paintPath)

            // The dashed line runs from the bar top up to the arrow tip's bottom.
            dashedLinePath.moveTo(centerX, top)
            dashedLinePath.lineTo(centerX, py + imgArrow.height.toFloat())
            canvas.drawPath(dashedLinePath, dashedLinePaint)

            val timeContent = bar.timeContent
            val walkContent = bar.walkContent
            val timePaint = Paint()
            val walkPaint = Paint()
            timePaint.textAlign = Paint.Align.CENTER
            timePaint.color = Color.WHITE
            timePaint.textSize = context.resources.getDimension(R.dimen.bar_chart_view_date_text_size)
            val timeRect = Rect()
            timePaint.getTextBounds(timeContent, 0, timeContent.length, timeRect)
            walkPaint.textAlign = Paint.Align.CENTER
            walkPaint.color = Color.WHITE
            walkPaint.textSize = context.resources.getDimension(R.dimen.bar_chart_view_walk_text_size)
            val walkRect = Rect()
            walkPaint.getTextBounds(walkContent, 0, walkContent.length, walkRect)
            val contentGap = dpToPx(5f)
            // Splits the leftover card height evenly above and below the two text lines. Example:
            // card 100, time 20, walk 30, gap 5 gives 22, putting the baselines at popupY+42 and
            // popupY+77.
            val gap = (imgPopup.height - timeRect.height() - walkRect.height() - contentGap) / 2
            canvas.drawText(
                timeContent,
                getPopupX(centerX, index) + imgPopup.width / 2,
                popupY + gap.toFloat() + timeRect.height(),
                timePaint
            )
            canvas.drawText(
                walkContent,
                getPopupX(centerX, index) + imgPopup.width / 2,
                popupY + gap.toFloat() + timeRect.height() + contentGap + walkRect.height(),
                walkPaint
            )
        }
    }

    /**
     * The hex colours used for drawing are fixed here; the bar colours come from resources.
     */
    private fun initPaints(context: Context) {
        gridPaint.color = Color.parseColor("#D9D4D4")
        gridPaint.strokeWidth = dpToPx(0.5f).toFloat()
        gridPaint.isAntiAlias = true

        //虚线
        dashedLinePaint.color = Color.parseColor("#95C4FF")
        dashedLinePaint.strokeWidth = dpToPx(1f).toFloat()
        dashedLinePaint.style = Paint.Style.STROKE
        // Replaces the 1dp width set just above, so the dashes are 2 px wide: 12 on, 12 off,
        // shifted by 2.
        dashedLinePaint.strokeWidth = 2f
        val intervals = floatArrayOf(12f, 12f)
        val phase = 2f
        dashedLinePaint.pathEffect = DashPathEffect(intervals, phase)
        dashedLinePaint.isAntiAlias = true

        xTitlePaint.color = Color.parseColor("#A39C9C")
        xTitlePaint.textAlign = Paint.Align.CENTER
        xTitlePaint.textSize = context.resources.getDimension(R.dimen.bar_chart_view_x_title_size)
        xTitlePaint.isAntiAlias = true

        xLabelPaint.color = Color.parseColor("#B3B3B3")
        xLabelPaint.textAlign = Paint.Align.CENTER
        xLabelPaint.isAntiAlias = true

        yTitlePaint.color = Color.parseColor("#A39C9C")
        yTitlePaint.textAlign = Paint.Align.RIGHT
        yTitlePaint.textSize = context.resources.getDimension(R.dimen.bar_chart_view_y_title_size)
        yTitlePaint.isAntiAlias = true

        darkTextPaint.color = Color.parseColor("#333333")
        darkTextPaint.textAlign = Paint.Align.CENTER
        darkTextPaint.isAntiAlias = true

        barPaint.isAntiAlias = true
        // When drawBar sets the gradient shader, the shader replaces this colour and only its
        // alpha still applies.
        barPaint.color = Color.parseColor("#FFD4E3")
        selectedBarPaint.isAntiAlias = true
        selectedBarPaint.color = Color.parseColor("#2F24A3")
        selectedTextPaint.color = selectedBarColors[1]
        selectedTextPaint.textAlign = Paint.Align.CENTER
        selectedTextPaint.isAntiAlias = true
        selectedTextPaint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
    }

    /**
     * Delegated entirely to the helper.
     */
    override fun computeScroll() {
        scrollerHelper.computeScroll()
    }

    /**
     * The grid is drawn first so bars paint over the lines.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawGrid(canvas)
        drawBars(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The height is at least topMargin + xAxisHeight, which keeps plotHeight from going below
        // zero when there is no vertical padding.
        val height = max(getDefaultSize(suggestedMinimumHeight, heightMeasureSpec), topMargin + xAxisHeight)
        setMeasuredDimension(width, height)
    }

    /**
     * Sizes exclude padding. gridStep splits plotHeight evenly, e.g. 400 / 2 = 200 px between
     * lines.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w - paddingLeft - paddingRight
        viewHeight = h - paddingTop - paddingBottom
        plotWidth = viewWidth - yAxisWidth
        plotHeight = viewHeight - topMargin - xAxisHeight
        gridStep = plotHeight * 1f / yDivisions

        yAxisX = yAxisWidth.toFloat()

        computeBarMargin()
        barSlotWidth = barWidth + barMargin * 2
        // This limit uses the slot width computed above.
        updateScrollLimit()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // The detector's result is ignored; whether the event is consumed depends on the helper,
        // and otherwise on View.
        return scrollerHelper.onTouchEvent(event) || super.onTouchEvent(event)
    }

    fun setNewData(data: List<BarData>) {
        // maxValue must be set before setData redraws, since both scaling and labels read it.
        computeMaxValue(data)
        gridHidden = false
        setData(data)
    }

    private fun computeMaxValue(data: List<BarData>) {
        // maybe change y axis max value
        val maxDataValue = data.map { it.yData }.maxOfOrNull { it } ?: 0f
        // maxValue above the data and evenly divided by yDivisions
        var newMaxValue = maxDataValue.toInt()
        // The do-while always adds at least 1, so maxValue is strictly above the truncated data
        // maximum and a multiple of yDivisions: 799.6 gives 800, 800 gives 802, and empty data
        // gives 2.
        do {
            newMaxValue++
        } while (newMaxValue % yDivisions != 0)
        maxValue = newMaxValue
    }

    /**
     * These setters only store the value, with no redraw; it takes effect at the next setNewData
     * or size change.
     */
    @Suppress("unused")
    fun setBarMarginWeight(barMarginWeight: Int) {
        this.barMarginWeight = barMarginWeight
    }

    @Suppress("unused")
    fun setBarMarginWidth(width: Int) {
        // When barMarginWeight is above 0, computeBarMargin overwrites this value.
        barMargin = width
    }

    @Suppress("unused")
    fun setBarWidth(barWidth: Int) {
        this.barWidth = barWidth
    }

    /**
     * Read on the next draw; nothing here triggers one.
     */
    fun setXCoordinateInterval(xLabelInterval: Int) {
        this.xLabelInterval = xLabelInterval
    }

    /**
     * Cleared again by the next setNewData, and it does not redraw by itself.
     */
    fun hideGridLines() {
        gridHidden = true
    }

    fun setOnBarClickListener(l: ((BarData?, Int, Boolean) -> Unit)?) {
        onBarClickListener = l
    }

    /**
     * Data Model
     */
    data class BarData(
        val yData: Float = 0f, val xData: String = "", val timeContent: String = "", val walkContent: String = ""
    ) {
        /**
         * The printed text is prefixed with "Data" rather than the class name.
         */
        override fun toString(): String {
            return "Data(yData=$yData, xData=$xData, timeContent=$timeContent, walkContent=$walkContent)"
        }
    }

    private inner class TapGestureListener : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean {
            // The value is ignored, because onTouchEvent discards the detector's result.
            return true
        }

        override fun onShowPress(e: MotionEvent) {}

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            var found = false
            val dx = e.x
            val dy = e.y
            // Matches drawBars, which skips a bar when its left edge is under the y strip; the
            // recorded slot left is that edge minus barMargin.
            val leftThreshold = yAxisWidth - barMargin

            barLeftEdges.forEachIndexed { index, left ->
                if (left < leftThreshold) return@forEachIndexed

                val right = barRightEdges[index]
                // Strict bounds, so a tap exactly on the border shared by two adjacent slots
                // selects neither.
                if (left < dx && dx < right) {
                    // tapped bar
                    val y = barTopYs[index]
                    // Screen y grows downward, so taps above the bar top, including those on the
                    // popup, do not select it.
                    if (dy < y) return@forEachIndexed
                    selectedIndex = index
                    invalidate()
                    // state selected
                    onBarClickListener?.invoke(barData[index], index, true)
                    found = true
                    return@forEachIndexed
                }
            }

            // no bar hit: clear the selection
            if (!found) {
                // A tap on empty space, or above every bar, clears the selection.
                selectedIndex = -1
                invalidate()
                // state cleared
                onBarClickListener?.invoke(null, 0, false)
            }

            return true
        }

        /**
         * Dragging is handled by scrollerHelper.onTouchEvent, not here.
         */
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {

        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            //no - op
            return false
        }
    }
}
