/*
 * Shows fragment pages in a ViewPager2 that advances on its own and wraps between its edge pages.
 * setup builds one EmptyFragment per image, binds them to the pager and registers a page callback.
 * Each page selection checks the edges through onPageRendered and schedules nextPage, which
 * animates one page ahead with a fake drag in smoothScrollTo. Touches pause the edge jumps through
 * loopEnabled, and detaching clears both handlers' pending work. Page lifecycle events are
 * forwarded, with the page's content holder, to the observer set by setViewLifecycleObserver.
 */
package com.garrilix.walk.widget

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.mvvm.ext.bindFragments
import com.garrilix.walk.R
import com.garrilix.walk.home.fragment.EmptyFragment
import unnamed.CountdownHandler

/**
 * 图片跑马灯，支持自动轮播
 */
class ImageMarqueeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var pager: ViewPager2? = null
    /**
     * When false, edge jumps in onPageRendered are deferred; touches clear it and setup sets it
     * only when there are at least two pages.
     */
    private var loopEnabled = false
    private val autoScrollIntervalMs = 3000L
    private val animationDurationMs = 1000L
    /**
     * Both handlers run a posted Runnable on the main looper: uiHandler carries the auto-advance
     * and scrollHandler the edge-jump retries, so each can be cleared alone.
     */
    private val uiHandler = CountdownHandler(Looper.getMainLooper()) { message -> message.callback?.run() }
    private val scrollHandler = CountdownHandler(Looper.getMainLooper()) { message -> message.callback?.run() }
    private val fragments = ArrayList<Fragment>(0)

    private fun nextPage() {
        pager?.let { p ->
            val itemCount = (p.adapter?.itemCount ?: 0)
            if (itemCount > 0) {
                // The modulo wraps the target, e.g. with 5 pages on page 4 it gives 0, though
                // onPageSelected never schedules from the last page.
                smoothScrollTo(p, (p.currentItem + 1) % itemCount, animationDurationMs)
            }
        }
    }

    private fun preparePages(count: Int) {
        fragments.clear()
        if (count <= 0) return

        repeat(count) { index ->
            val fragment = EmptyFragment().apply {
                // The observer is on the fragment's lifecycle, so events arriving before the view
                // exists find no holder and are dropped; index is the page position captured for
                // this fragment.
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        view?.findViewById<FrameLayout>(R.id.fragment_empty_content_layout)?.let { holder ->
                            viewLifecycleObserver?.onPageLifecycleEvent(index, holder, source, event)
                        }
                    }
                })
            }
            fragments.add(fragment)
        }
    }

    /**
     * 滑到首页或末页时无动画跳到对应页以实现循环；触摸中则稍后重试
     */
    private fun onPageRendered() {
        // Drops any earlier retry so at most one is pending.
        scrollHandler.removeCallbacksAndMessages(null)
        val itemCount = fragments.size
        // With 5 pages, landing on 4 jumps to 1 and landing on 0 jumps to 3, without animation.
        if (itemCount > 0
            && (pager?.currentItem == fragments.size - 1)
        ) {
            if (loopEnabled) {
                val pagerView = pager ?: return
                // A fake drag still running from smoothScrollTo is ended before the instant jump.
                if (pagerView.isFakeDragging) pagerView.endFakeDrag()
                pagerView.setCurrentItem(1, false)
            } else {
                // While a touch holds loopEnabled false, the check repeats every 300 ms until it
                // can jump.
                scrollHandler.postDelayed({ onPageRendered() }, 300)
            }
        } else if (pager?.currentItem == 0) {
            if (loopEnabled) {
                val pagerView = pager ?: return
                if (pagerView.isFakeDragging) pagerView.endFakeDrag()
                pagerView.setCurrentItem(fragments.size - 2, false)
            } else {
                scrollHandler.postDelayed({ onPageRendered() }, 300)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> loopEnabled = false
            // Looping resumes 300 ms after the finger lifts, and only with more than one page.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handler.postDelayed({
                if (fragments.size > 1) loopEnabled = true
            }, 300)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseLooper()
    }

    /**
     * 初始化跑马灯
     *
     * @param count 图片数量
     */
    fun setup(activity: FragmentActivity, count: Int) {
        if (pager == null) {
            LayoutInflater.from(activity).inflate(R.layout.marquee_view, this, true)
            pager = findViewById(R.id.marquee_pager)
        }

        preparePages(count)
        loopEnabled = fragments.size > 1
        pager?.bindFragments(activity, fragments)
        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onPageRendered()
                // The last page schedules no advance because onPageRendered moves to page 1 at
                // once, and that selection schedules it.
                uiHandler.removeCallbacksAndMessages(null)
                if (fragments.size > 0
                    && position != fragments.size - 1
                ) {
                    uiHandler.postDelayed({ nextPage() }, autoScrollIntervalMs)
                }
            }
        })
        // Keeps every page but the current one alive offscreen, with at least one.
        pager?.offscreenPageLimit = if (fragments.size > 1) fragments.size - 1 else 1
    }

    private var viewLifecycleObserver: PageLifecycleObserver? = null

    fun setViewLifecycleObserver(observer: PageLifecycleObserver) {
        viewLifecycleObserver = observer
    }

    interface PageLifecycleObserver {
        fun onPageLifecycleEvent(position: Int, fragmentContainer: FrameLayout, owner: LifecycleOwner, event: Lifecycle.Event)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun smoothScrollTo(
        viewPager: ViewPager2,
        position: Int,
        duration: Long,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
        pageSize: Int = viewPager.width
    ) {
        val begin = 0
        // Pixel distance to the target, e.g. width 1080 from page 2 to 3 gives 1080, and from 4 to
        // 0 gives -4320.
        val end = pageSize * (position - viewPager.currentItem)
        var previousValue = 0
        ValueAnimator.ofInt(begin, end).let {
            it.addUpdateListener { animator ->
                val currentValue = animator.animatedValue as Int
                val currentPxOffset = currentValue - previousValue
                // Only the change since the last frame is dragged, negated so a positive distance
                // moves forward.
                viewPager.fakeDragBy(-currentPxOffset.toFloat())
                previousValue = currentValue
            }
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    viewPager.beginFakeDrag()
                }

                override fun onAnimationEnd(animation: Animator?) {
                    viewPager.endFakeDrag()
                }

                override fun onAnimationCancel(animation: Animator?) {}

                override fun onAnimationRepeat(animation: Animator?) {}
            })
            it.interpolator = interpolator
            it.duration = duration
            // A finger down cancels the animation; cancel also calls onAnimationEnd, which ends
            // the fake drag. Returning false leaves the touch to the pager.
            viewPager.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    it.cancel()
                }
                false
            }
            it.start()
        }
    }

    fun releaseLooper() {
        // Stops the pending auto-advance and loop retries. This is called on detach.
        uiHandler.removeCallbacksAndMessages(null)
        scrollHandler.removeCallbacksAndMessages(null)
    }
}
