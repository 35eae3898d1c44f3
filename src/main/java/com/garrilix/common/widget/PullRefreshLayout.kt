package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * 下拉刷新容器：内容已在顶部时向下拉过 80dp 松手，回调 OnRefreshListener.onRefresh()；setRefreshing(false) 收起。
 */
class PullRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    private var listener: OnRefreshListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val triggerDistance = 80 * resources.displayMetrics.density
    private var downY = 0f
    var isRefreshing = false
        private set

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener
    }

    fun setRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
        if (!refreshing) getChildAt(0)?.translationY = 0f
    }

    private fun contentAtTop(): Boolean = getChildAt(0)?.canScrollVertically(-1) != true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> return !isRefreshing && ev.y - downY > touchSlop && contentAtTop()
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val dy = ev.y - downY
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> getChildAt(0)?.translationY = (dy / 2).coerceAtLeast(0f)
            MotionEvent.ACTION_UP -> {
                if (dy > triggerDistance) {
                    isRefreshing = true
                    listener?.onRefresh()
                } else {
                    setRefreshing(false)
                }
            }
            MotionEvent.ACTION_CANCEL -> setRefreshing(false)
        }
        return true
    }
}
