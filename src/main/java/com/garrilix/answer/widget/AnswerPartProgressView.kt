/*
 * Shows progress as a seek bar that ignores touches, with an outlined "<progress>S" label drawn
 * just left of the thumb. onDraw lets the seek bar draw first, then paints the label over it in
 * two passes that reuse one shared paint.
 */
package com.garrilix.answer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import com.garrilix.common.utils.ScreenUtils

/**
 *
 * @Des    答题通过阶段View
 */
class AnswerPartProgressView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attributeSet, defStyleAttr) {
    private val strokeColor = Color.parseColor("#843219")
    private val fillColor = Color.WHITE

    private var paint: Paint = TextPaint()
    private var textBounds = Rect()

    private var strokeWidth = ScreenUtils.dp2px(context, 1F).toFloat() //线条边框宽度

    init {
        paint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL_AND_STROKE
            isFakeBoldText = true
            textSize = ScreenUtils.sp2px(context, 14F).toFloat() //文字大小
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false turns down every touch, so the user cannot drag the thumb.
        return false
    }

    private fun drawProgressText(canvas: Canvas) {
        val text = "${progress}S"
        paint.getTextBounds(text, 0, text.length, textBounds)
        val saveCount = canvas.save()
        // Text bounds are measured from the baseline, so subtracting their centre puts the middle
        // of the text on the view's vertical centre.
        val y = (height / 2 - textBounds.centerY()).toFloat()
        // Places the label ending a little before the thumb. With bounds right 40 and thumb left
        // 100, x is 52. With thumb left 30, x is -18, which is raised to centerX 20 so the label
        // stays on screen.
        var x = (thumb.bounds.left.toFloat() - textBounds.right * 1.2F).toFloat()
        if (x < textBounds.centerX()) {
            x = textBounds.centerX().toFloat()
        }
        //绘制描边
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor
        // Because the style is FILL_AND_STROKE, this pass draws thickened glyphs in the stroke
        // colour. The white pass at width 0 then covers their inside and leaves an outline.
        canvas.drawText(text, x, y, paint)
        //绘制文字
        paint.color = fillColor
        paint.strokeWidth = 0f
        canvas.drawText(text, x, y, paint)

        canvas.restoreToCount(saveCount)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgressText(canvas)
    }

}
