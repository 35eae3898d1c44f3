/*
 * Holds the settings of one rewarded video request; AdCallback reads adType, did and listener when
 * the ad reports back.
 */
package unnamed

import android.app.Activity

/**
 * 一次激励视频请求：广告类型 / 场景（看完后随 AdRewardEvent 带回）、附加信息、监听与超时。
 */
class AdRequest(val activity: Activity, val timeout: Int) {
    /**
     * Stays 0 until setAdParams is called.
     */
    var adType: Int = 0
        private set
    var extra: String? = null
        private set
    var did: String? = null
        private set
    var listener: AdCloseListener? = null
        private set

    fun setAdParams(adType: Int, extra: String?, did: String?) {
        this.adType = adType
        this.extra = extra
        this.did = did
    }

    fun setExtra(extra: String?) {
        this.extra = extra
    }

    fun setListener(listener: AdCloseListener?) {
        this.listener = listener
    }

    /**
     * Returns the same instance, so setup calls and build can be written in sequence.
     */
    fun build(): AdRequest = this
}
