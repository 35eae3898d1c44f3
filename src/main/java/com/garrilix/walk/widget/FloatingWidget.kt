/*
 * Image view that floats up and down on a looping animation. Call attach and setOffset before
 * start, because start reads the offset only once, converts it from dp to pixels and leaves the
 * view visible. stop cancels the animation, resets translationY and hides the view. isFloating is
 * true only between a start and the next init or stop.
 */
package com.garrilix.walk.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * 首页悬浮图标：start 后显示并上下浮动 offset dp，stop 隐藏。
 */
class FloatingWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var offsetDp = 0
    private var animator: ObjectAnimator? = null
    private var host: Activity? = null

    /** 收起上一次的浮动 */
    fun init() {
        animator?.cancel()
        animator = null
        translationY = 0f
    }

    fun attach(activity: Activity) {
        host = activity
    }

    fun setOffset(dp: Int) {
        offsetDp = dp
    }

    fun isFloating(): Boolean = visibility == View.VISIBLE && animator != null

    fun start() {
        // Does nothing while the attached activity is finishing; without attach, host is null and
        // the start goes ahead.
        if (host?.isFinishing == true) return
        visibility = View.VISIBLE
        // Converts dp to pixels: an offset of 10 dp at density 3 gives a 30 px rise.
        val px = offsetDp * resources.displayMetrics.density
        // The keyframes 0, -px, 0 make each 1500 ms cycle rise and return to rest, repeating until
        // cancelled.
        animator = ObjectAnimator.ofFloat(this, "translationY", 0f, -px, 0f).apply {
            duration = 1500L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun stop() {
        init()
        visibility = View.GONE
    }
}
