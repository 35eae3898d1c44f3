/*
 * Image view that draws its contentDescription as white 12 sp text, centred over whatever the
 * image view itself draws.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

/**
 * 没有图的图标按钮：在底色上居中写出它的 contentDescription。
 */
class LabelImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        // The size is given in sp, so it follows the user's font scale.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no description, only the normal image drawing happens.
        val label = contentDescription ?: return
        // Ascent is negative, so subtracting half of (descent + ascent) moves the baseline down to
        // centre the text: ascent -11 and descent 3 give a baseline at height/2 + 4.
        canvas.drawText(label.toString(), width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2, paint)
    }
}
