/*
 * A single-line TextView whose marquee scrolls without end, because it always reports itself
 * focused and does not pass focus or window-focus loss to the superclass.
 */
package com.garrilix.jxjb.ui.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ScrollingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        //断行文本（单行）
        setSingleLine(true)
        //省略方式
        ellipsize = TextUtils.TruncateAt.MARQUEE
        //滚动重复次数
        marqueeRepeatLimit = -1
    }

    /**
     * Losing focus is not forwarded, so the marquee keeps running; gaining focus still reaches the
     * superclass.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        }
    }

    /**
     * Losing window focus is swallowed in the same way, so the marquee does not pause when another
     * window takes focus.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus)
        }
    }

    override fun isFocused(): Boolean {
        //始终返回true，使跑马灯持续滚动
        return true
    }




}
