/*
 * Drops every touch while setBlock(true) is in effect, because dispatchTouchEvent then returns
 * false without passing events on.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoTouchRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var touchEnabled = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean = touchEnabled && super.dispatchTouchEvent(ev)

    fun setBlock(block: Boolean) {
        // True blocks touches.
        touchEnabled = !block
    }
}
