/*
 * Draws a two-decimal amount as a row of fixed cells instead of normal TextView text, and animates
 * it digit by digit. setText formats both ends, aligns them and starts a linear ValueAnimator
 * whose progress drives updateShown, which rebuilds shownText and invalidates. onMeasure sizes the
 * view from toText, and onDraw paints shownText cell by cell. Until setUnitWidth gives a positive
 * width, measuring and drawing fall back to plain TextView behaviour.
 */
package com.garrilix.jxjb.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * 翻牌金额：金额（两位小数）的每个字符占一格，数字格画统一的底图；动画时每一位从起始值翻到目标值，
 * 后一位比前一位晚 delayFactor × duration 开始。某个字符（如 "."）可以换成指定大小的图。
 */
class FlipAmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var unitWidth = 0f
    private var dotWidth = 0f
    private var charBackground: Drawable? = null
    /**
     * Null leaves dots in the normal text colour; any set value, 0 included, replaces the colour
     * for '.' cells only.
     */
    private var dotColor: Int? = null
    private var foregroundChar: String? = null
    private var foreground: Drawable? = null
    private var foregroundWidth = 0
    private var foregroundHeight = 0
    private var endListener: (() -> Unit)? = null

    private var fromText = ""
    private var toText = ""
    private var delayFactor = 0f
    /** 0..1，整个动画的进度 */
    private var progress = 1f
    private var animator: ValueAnimator? = null

    /** 当前显示的金额文字 */
    var shownText: String = ""
        private set

    /** 数字格宽度与 "." 格宽度（像素） */
    fun setUnitWidth(unitWidth: Number, dotWidth: Number) {
        this.unitWidth = unitWidth.toFloat()
        this.dotWidth = dotWidth.toFloat()
        requestLayout()
    }

    /** 从 from 翻到 to，历时 duration 毫秒；每一位的起步相差 delayFactor × duration */
    fun setText(from: Float, to: Float, duration: Long, delayFactor: Float) {
        toText = String.format(Locale.US, "%.2f", to)
        // The start text is padded or cut on the left to the target length, so both strings end in
        // the same two decimals and '.' sits at the same index. From 5 to 123.45 compares 005.00
        // with 123.45.
        fromText = String.format(Locale.US, "%.2f", from).padStart(toText.length, '0').takeLast(toText.length)
        this.delayFactor = delayFactor
        animator?.cancel()
        // The total leaves room for each later digit's delayed start. Duration 1000, delayFactor
        // 0.2 and six characters give 1000 × (1 + 0.2 × 5) = 2000 ms, and the last cell starts at
        // 1000 ms.
        val total = (duration * (1 + delayFactor * (toText.length - 1))).toLong()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = total
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                updateShown(duration, total)
            }
            addListener(object : AnimatorListenerAdapter() {
                // A cancelled run still reaches onAnimationEnd, which snaps to the final text, so
                // this per-animator flag keeps the end listener from firing.
                private var canceled = false

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    progress = 1f
                    updateShown(duration, total)
                    if (!canceled) endListener?.invoke()
                }
            })
        }
        // Reset only after the cancel above, because the cancelled animator's end callback sets
        // progress to 1 and redraws.
        progress = 0f
        updateShown(duration, total)
        requestLayout()
        animator?.start()
    }

    private fun updateShown(duration: Long, total: Long) {
        val elapsed = progress * total
        val chars = CharArray(toText.length) { i ->
            val target = toText[i]
            val start = fromText[i]
            // Non-digit cells such as '.' show the target character right away.
            if (!target.isDigit() || !start.isDigit()) {
                target
            } else {
                // Cell i starts after i × delayFactor × duration ms and then takes duration ms.
                // With duration 1000 and delayFactor 0.2, cell 2 is at p 0.5 after 900 ms. The
                // digit moves linearly and is truncated, so a move from 0 to 9 shows 4 at p 0.5
                // and reaches 9 only at p 1.
                val p = ((elapsed - i * delayFactor * duration) / duration).coerceIn(0f, 1f)
                '0' + ((start - '0') + ((target - '0') - (start - '0')) * p).toInt()
            }
        }
        shownText = String(chars)
        invalidate()
    }

    /** 数字格的底图 */
    fun setCharDefaultBackground(resId: Int) {
        charBackground = ContextCompat.getDrawable(context, resId)
        invalidate()
    }

    /** "." 的文字颜色（0 即透明，只显示它的图） */
    fun setDotColor(color: Int) {
        dotColor = color
        invalidate()
    }

    /** 把字符 char 画成指定大小的图 */
    fun setCharForeground(char: String, resId: Int, width: Int, height: Int) {
        foregroundChar = char
        foreground = ContextCompat.getDrawable(context, resId)
        foregroundWidth = width
        foregroundHeight = height
        invalidate()
    }

    /** 动画结束时调用 */
    fun setEndAnimationListener(listener: () -> Unit) {
        endListener = listener
    }

    private fun cellWidth(c: Char): Float = if (c == '.') dotWidth else unitWidth

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (unitWidth <= 0f || toText.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Width is the sum of the cell widths. 123.45 with unitWidth 40 and dotWidth 16 measures 5
        // × 40 + 16 = 216 px plus padding, and the height is one square digit cell.
        val width = toText.sumOf { cellWidth(it).toDouble() }.toInt() + paddingLeft + paddingRight
        setMeasuredDimension(width, unitWidth.toInt() + paddingTop + paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        if (unitWidth <= 0f || shownText.isEmpty()) {
            super.onDraw(canvas)
            return
        }
        val p = paint
        p.color = currentTextColor
        var x = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        // Centres the glyphs vertically in a cell unitWidth tall; ascent is negative, so
        // subtracting half of descent plus ascent moves the baseline down.
        val baseline = top + unitWidth / 2 - (p.descent() + p.ascent()) / 2
        for (c in shownText) {
            val w = cellWidth(c)
            if (c.isDigit()) {
                charBackground?.setBounds(x.toInt(), top.toInt(), (x + w).toInt(), (top + unitWidth).toInt())
                charBackground?.draw(canvas)
            }
            if (foregroundChar == c.toString() && foreground != null) {
                val l = (x + (w - foregroundWidth) / 2).toInt()
                val t = (top + unitWidth - foregroundHeight).toInt()
                foreground?.setBounds(l, t, l + foregroundWidth, t + foregroundHeight)
                foreground?.draw(canvas)
            }
            if (c != '.' || dotColor == null) {
                canvas.drawText(c.toString(), x + (w - p.measureText(c.toString())) / 2, baseline, p)
            } else {
                // The paint is the TextView's own, so its colour is restored after the dot.
                p.color = dotColor!!
                canvas.drawText(c.toString(), x + (w - p.measureText(c.toString())) / 2, baseline, p)
                p.color = currentTextColor
            }
            x += w
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling on detach stops further redraws; the end listener does not fire because the
        // run counts as cancelled.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
