/*
 * Replacement span that draws its text over a rounded rectangle. getSize and draw both measure
 * with the same enlarged paint, so the width reserved in the line matches the drawn box.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * 给一段文字（如金额的一位数字）画圆角底色：文字加大 textSizeSp 像素、白色居中，底框比文字宽 padding 像素，
 * 圆角 cornerRadius 像素。
 */
class RoundBgSpan(
    private val bgColor: Int,
    private val textSizeSp: Int,
    private val padding: Int = 0,
    private val cornerRadius: Int = 0
) : ReplacementSpan() {

    /**
     * A copy, so the enlarged size never reaches the shared paint; 40px text with textSizeSp 6 is
     * drawn at 46px.
     */
    private fun textPaint(paint: Paint): Paint = Paint(paint).apply { textSize = paint.textSize + textSizeSp }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (textPaint(paint).measureText(text, start, end) + padding).toInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val p = textPaint(paint)
        val width = p.measureText(text, start, end) + padding
        val bg = Paint(paint).apply { color = bgColor; style = Paint.Style.FILL }
        // The box covers the line's full height, from top to bottom.
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), cornerRadius.toFloat(), cornerRadius.toFloat(), bg)
        p.color = Color.WHITE
        // Half the padding on each side centres the text, and the shared baseline y keeps it level
        // with neighbouring text.
        canvas.drawText(text, start, end, x + padding / 2f, y.toFloat(), p)
    }
}
