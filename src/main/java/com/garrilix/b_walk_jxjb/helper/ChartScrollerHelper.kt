/*
 * Turns horizontal drags and flings into a scroll offset for a view. onTouchEvent changes scrollX
 * on each move and starts a Scroller fling on release. The host must call computeScroll from its
 * own computeScroll so the fling keeps moving scrollX. Each change fires onScrollChanged, whose
 * default invalidate leads to the next computeScroll. lastX is shared by dragging and flinging to
 * turn absolute positions into deltas.
 */
package com.garrilix.b_walk_jxjb.helper

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller

class ChartScrollerHelper(private val view: View) {

    private val context = view.context
    private var scroller = Scroller(context)

    //获取用于追踪滑动速度的对象
    private val velocityTracker by lazy { VelocityTracker.obtain() }

    private val maxFlingVelocity: Float =
            ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
    /**
     * Reads are clamped to 0..scrollLimit unless scrollLimit is -1, which leaves the offset
     * unbounded. Since += reads through this getter, each update starts from the clamped value.
     */
    var scrollX = 0f
        get() = when {
            scrollLimit == -1 -> {
                field
            }
            field > scrollLimit -> {
                scrollLimit.toFloat()
            }
            field < 0 -> {
                0f
            }
            else -> {
                field
            }
        }

    private var lastX = 0f
    private var downX = 0f
    private var downY = 0f

    var scrollLimit = -1

    var onScrollChanged: (View) -> Unit = {
        view.invalidate()
    }

    fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The fling starts at the finger's x, which lastX already holds, so each step adds
            // only the distance moved since the last frame.
            val offsetX = scroller.currX - lastX
            scrollX = scrollX + offsetX
            lastX = scroller.currX.toFloat()
            onScrollChanged(view)
        }
    }

    fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int = 250) {
        scroller.startScroll(startX, startY, dx, dy, duration)
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        //触屏速度追踪器
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x;
                //如果屏幕处于滑动状态，则需要在这里中止，否则Fling State会继续进行
                scroller.abortAnimation()
                velocityTracker.clear()
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                //这里的偏移量为点下时的X减去滑动中手指的位移x
                val offsetX = lastX - event.x
                scrollX += offsetX
                lastX = event.x
                onScrollChanged(view)
                velocityTracker.addMovement(event)
                //如果判定周总的横向移动大于竖向移动像素的话，请父布局不要拦截我
                val interceptX = Math.abs(event.x - downX)
                val interceptY = Math.abs(event.y - downY)
                // Claims the gesture only when it is mostly horizontal and beyond the touch slop.
                // Otherwise the parent may intercept, and false is returned.
                if (interceptX > interceptY && interceptX > ViewConfiguration.get(context).scaledTouchSlop) {
                    //请求父view不要拦截本view的事件
                    view.parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    //允许父view拦截本view的事件
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                //计算出当前的速度
                velocityTracker.addMovement(event)
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity)
                val xVelocity = velocityTracker.xVelocity
                velocityTracker.clear()

                // The velocity is negated because content scrolls against the finger, and halved
                // to soften the fling. Y bounds of 0 keep the fling horizontal, and the wide X
                // bounds leave clamping to the scrollX getter.
                scroller.fling(event.x.toInt(),
                        event.y.toInt(),
                        -xVelocity.toInt() / 2,
                        0,
                        Int.MIN_VALUE,
                        Int.MAX_VALUE,
                        0,
                        0)
                lastX = event.x
                onScrollChanged(view)
            }
            else -> return false
        }
        return true
    }


}
