/*
 * Draws a horizontal ruler of ticks under a fixed centre marker and moves its value in whole steps
 * as the user drags sideways. setup sets the range, the step and the value, clamped into the
 * range. onTouchEvent adds up the drag distance and passes whole tick gaps to moveBy. moveBy snaps
 * to the step grid, clamps, rounds to one decimal and calls the listener only when the value
 * changes. onDraw places the ticks relative to the current value, so the scale slides under the
 * marker.
 */
package com.garrilix.b_walk_jxjb.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * 刻度尺：setup 给出当前值、最小值、最大值和步长，左右拖动按步长改变当前值并回调。
 */
class RulerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var minValue = 0f
    private var maxValue = 100f
    private var step = 1f
    private var value = 0f
    private var listener: ((Float) -> Unit)? = null

    /** 相邻两格刻度的间距（像素） */
    private val gap = 10f * resources.displayMetrics.density
    /**
     * lastX is the previous pointer x. dragged holds the distance not yet turned into whole steps.
     */
    private var lastX = 0f
    private var dragged = 0f

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#ACACAC"); strokeWidth = 2f }
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2465FF"); strokeWidth = 4f }

    fun setup(initial: Float, min: Float, max: Float, step: Float) {
        minValue = min
        maxValue = max
        this.step = step
        value = initial.coerceIn(min, max)
        invalidate()
    }

    fun setOnValueChangeListener(listener: (Float) -> Unit) {
        this.listener = listener
    }

    fun getValue(): Float = value

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                dragged = 0f
                // This stops a scrolling parent from taking over the sideways drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger left makes this positive, which raises the value; moving right
                // lowers it.
                dragged += lastX - event.x
                lastX = event.x
                // toInt truncates toward zero. With a gap of 20 px, a drag of 45 gives 2 steps and
                // keeps 5 px, and -45 gives -2 and keeps -5; the remainder counts toward the next
                // move.
                val steps = (dragged / gap).toInt()
                if (steps != 0) {
                    dragged -= steps * gap
                    moveBy(steps)
                }
            }
        }
        // Returning true for every event keeps the MOVE events of the gesture coming to this view.
        return true
    }

    /** 按步长移动 n 格，值落在 [min, max] 内，改变时回调 */
    fun moveBy(n: Int) {
        // Snaps to the grid first. For example, with value 2.3, min 0 and step 0.5, 4.6 rounds to
        // 5, and n = 1 gives 6, so the value becomes 3.0.
        val count = ((value - minValue) / step).roundToInt() + n
        val newValue = (minValue + count * step).coerceIn(minValue, maxValue)
        // 步长为小数时去掉浮点误差
        val rounded = (newValue * 10).roundToInt() / 10f
        // At a range edge the clamped result equals the current value, so nothing is redrawn or
        // reported.
        if (rounded != value) {
            value = rounded
            invalidate()
            listener?.invoke(value)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val center = width / 2f
        val current = ((value - minValue) / step).roundToInt()
        // One more than half the ticks that fit the width, so both edges are covered. With width
        // 400 and gap 20, half is 11, so 23 ticks are tried.
        val half = (width / gap).toInt() / 2 + 1
        for (i in -half..half) {
            val index = current + i
            val tickValue = minValue + index * step
            // Ticks outside [min, max] are skipped, so the scale stops at the ends of the range.
            if (tickValue < minValue || tickValue > maxValue) continue
            val x = center + i * gap
            // Long ticks fall every tenth index counted from minValue. With min 30 and step 1,
            // they fall at 30, 40 and so on.
            val length = if (index % 10 == 0) height * 0.5f else height * 0.25f
            canvas.drawLine(x, 0f, x, length, tickPaint)
        }
        canvas.drawLine(center, 0f, center, height * 0.7f, markPaint)
    }
}
