/*
 * Loads a banner into a dialog's container, passing false and the AdParams position to
 * AdSlotParams.
 */
package unnamed

import android.app.Activity
import android.widget.FrameLayout

/** 弹窗底部的横幅广告（不可关闭），场景名取自 AdParams */
object BottomAdHelper {

    @JvmStatic
    fun showAd(activity: Activity?, container: FrameLayout?, params: AdParams) {
        // A missing activity or container loads nothing.
        if (activity == null || container == null) return
        AdBannerHelper.loadBanner(activity, container, AdSlotParams(false, params.position))
    }
}
