package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * 页面广告的生命周期入口：页面可见时登记为当前广告页，离开时清除（广告服务用 AdConfig 的开关，
 * 这里只记录哪一页在前台）。
 */
object AdManager {

    /** 当前可展示广告的页面，没有时为 null */
    @JvmStatic
    var currentPage: Fragment? = null
        private set

    @JvmStatic
    fun onResume(activity: Activity?, page: Fragment) {
        if (activity == null || activity.isFinishing) return
        currentPage = page
    }

    @JvmStatic
    fun onPause() {
        currentPage = null
    }
}
