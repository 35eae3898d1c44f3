/*
 * Plays video and interstitial ads through AdNetwork under ids such as "video-3" or "insert-3". A
 * shared paused flag, set by onPause and cleared by onResume, sends both calls straight to their
 * fallback callback. A finishing activity does the same.
 */
package unnamed

import android.app.Activity
import adnetwork.AdNetwork
import androidx.fragment.app.Fragment

/**
 * 运动页与答题红包的插屏 / 视频广告。页面暂停时不展示新广告。
 */
object AdManager {

    private var paused = false

    fun showVideoAd(activity: Activity, onAdClose: () -> Unit, onSkip: () -> Unit, posId: Int) {
        if (paused || activity.isFinishing) {
            // The fallback runs at once, in place of onAdClose.
            onSkip()
            return
        }
        // Only onClose is passed back, so onAdClose runs on close whether or not a reward was
        // earned.
        AdNetwork.play("video-$posId", object : AdNetwork.Listener {
            override fun onLoaded() {}
            override fun onShow() {}
            override fun onReward() {}
            override fun onClose() = onAdClose()
        })
    }

    fun showInsertAd(activity: Activity, onAdClose: () -> Unit, onScreenJump: () -> Unit, posId: Int) {
        if (paused || activity.isFinishing) {
            onScreenJump()
            return
        }
        AdNetwork.play("insert-$posId", object : AdNetwork.Listener {
            override fun onLoaded() {}
            override fun onShow() {}
            override fun onReward() {}
            override fun onClose() = onAdClose()
        })
    }

    fun onPause() {
        paused = true
    }

    fun onResume(activity: Activity?, fragment: Fragment) {
        paused = false
    }
}
