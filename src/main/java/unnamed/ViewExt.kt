/*
 * Extensions for throttled clicks, dp and sp to pixel conversion, and view heights; every click
 * helper is the same throttle under another name.
 */
package unnamed

import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrilix.common.R
import com.garrilix.common.app.AppConfig

/*
 * View 的点击防抖、尺寸与单位换算扩展。
 * 防抖：上次有效点击记在 View 的 tag 上，间隔内的点击被丢弃，也不会延长间隔。
 */

private const val DEFAULT_CLICK_INTERVAL = 800L

private fun View.throttledClick(interval: Long, block: (View) -> Unit) {
    setOnClickListener { v ->
        val last = v.getTag(CLICK_TAG_KEY) as? Long
        // uptimeMillis ignores wall-clock changes, so changing the clock cannot let a click
        // through early or block one.
        val now = SystemClock.uptimeMillis()
        // With 800 ms, clicks at 1000, 1500 and 1900 run, skip and run: 500 ms is too soon, and
        // 900 ms since 1000 is enough.
        if (last == null || now - last >= interval) {
            v.setTag(CLICK_TAG_KEY, now)
            block(v)
        }
    }
}

/**
 * setTag with a key needs an app resource id; the tag stays on the view, so setting a new listener
 * keeps the last click time.
 */
private val CLICK_TAG_KEY = R.id.single_click_tag_last_single_click_millis

fun View.setOnSingleClickListener(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = throttledClick(interval, block)

fun View.clickNoRepeat(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = throttledClick(interval, block)

fun View.clickDelay(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = throttledClick(interval, block)

fun View.clickWithTrigger(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = throttledClick(interval, block)

fun View.onSingleClick(block: (View) -> Unit) = throttledClick(DEFAULT_CLICK_INTERVAL, block)

fun View.setOnClick(block: (View) -> Unit) = throttledClick(DEFAULT_CLICK_INTERVAL, block)

/**
 * Density is read from AppConfig on every conversion; at density 2.75, 10.dp is 27.5 plus 0.5,
 * truncated to 28.
 */
private val density: Float
    get() = AppConfig.instance.resources.displayMetrics.density

/** dp → px。 */
val Int.dp: Int
    get() = (this * density + 0.5f).toInt()

fun Int.dp2px(): Int = this.dp

/** sp → px。 */
fun sp2px(sp: Int): Int =
    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), AppConfig.instance.resources.displayMetrics) + 0.5f).toInt()


fun View.setViewHeight(height: Int) {
    // A view with no layout params gets new ones, with width MATCH_PARENT.
    val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    lp.height = height
    layoutParams = lp
}

fun View.setHeight(height: Int) = setViewHeight(height)
