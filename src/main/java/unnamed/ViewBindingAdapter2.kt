package unnamed

import android.os.SystemClock
import android.view.View
import androidx.databinding.BindingAdapter
import com.garrilix.common.R
import com.garrilix.common.utils.ViewUtils

object ViewBindingAdapter2 {

    // ps：防抖，单位毫秒
    private const val DEFAULT_SINGLE_CLICK_INTERVAL = 800L

    /**
     * 对所有系统的View添加一个点击事件
     * @param singleClickInterval Long 防抖时间
     * @param isShareSingleClick 为true时在所在Activity的decorView上共享防抖时间
     */
    @BindingAdapter(
        value = [("singleClickInterval"), ("isShareSingleClick"), ("onSingleClick")],
        requireAll = false
    )
    @JvmStatic
    fun View.setOnSingleClickListener(
        singleClickInterval: Long? = DEFAULT_SINGLE_CLICK_INTERVAL,
        isShareSingleClick: Boolean? = true,
        listener: (View) -> Unit
    ) {
        setOnClickListener(object : View.OnClickListener {
            @ClickSound
            override fun onClick(it: View) {
                // 上次点击时间记录在此View上，共享时记录在decorView上
                val tagView = if (isShareSingleClick == true)
                    // Uses the Activity's decorView, or falls back to this view when no Activity
                    // is found.
                    ViewUtils.getActivity(this@setOnSingleClickListener)?.window?.decorView
                        ?: this@setOnSingleClickListener
                else this@setOnSingleClickListener
                // With no tag yet the value reads as 0, so the first click always passes.
                val lastClickMillis =
                    tagView.getTag(R.id.single_click_tag_last_single_click_millis) as? Long ?: 0L
                // A layout that binds no interval passes null: the default applies. Example: with 800
                // and a last accepted click at 10000, clicks before 10800 are dropped. Only accepted
                // clicks update the time, so dropped clicks do not extend the window.
                if (SystemClock.uptimeMillis() - lastClickMillis >= (singleClickInterval ?: DEFAULT_SINGLE_CLICK_INTERVAL)) {
                    tagView.setTag(
                        R.id.single_click_tag_last_single_click_millis,
                        SystemClock.uptimeMillis()
                    )
                    listener.invoke(this@setOnSingleClickListener)
                }
            }
        })
    }


    /**
     * @ps 设置view的visibilityGone
     */
    @BindingAdapter("visibleGone")
    @JvmStatic
    fun setVisibleGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
