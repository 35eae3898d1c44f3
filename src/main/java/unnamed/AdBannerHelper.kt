/*
 * Sets up the activity's banner presenter with the slot's closable flag and scene, then shows the
 * banner in the given container.
 */
package unnamed

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.AdBannerPresenter

/** 在容器里放一条横幅广告 */
object AdBannerHelper {

    @JvmStatic
    fun loadBanner(activity: Activity, container: FrameLayout, params: AdSlotParams) {
        val presenter = AdBannerPresenter.getInstance(activity)
        presenter.setAdParams(params.closable, params.position, "")
        presenter.show(activity, container)
    }
}
