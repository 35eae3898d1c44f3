/*
 * Styles the first case-sensitive match of a target string inside a SpannableStringBuilder. The
 * text is left unchanged when the target is not found.
 */
package com.garrilix.b_walk_jxjb.helper

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import unnamed.sp2px

object SpannableHelper {
    fun applyAbsoluteSize(target: String, content: SpannableStringBuilder, textSize: Int) {
        // AbsoluteSizeSpan(int) takes pixels, so the size is converted first.
        applySpan(target, content, AbsoluteSizeSpan(sp2px(textSize)))
    }

    fun applySpan(target: String, content: SpannableStringBuilder, span: Any) {
        val text = content.toString()
        // Only the first match gets the span. In "a b a" with target "a", the range is 0 to 1.
        val begin = text.indexOf(target, 0, false)
        if (begin != -1) {
            val end = begin + target.length
            content.setSpan(span, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
