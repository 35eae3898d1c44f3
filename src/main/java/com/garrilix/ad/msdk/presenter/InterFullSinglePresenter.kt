/*
 * Plays interstitial or full-screen ads through AdNetwork.play under the key "inter-" plus the
 * slot id, and forwards show and close events to the listener, plus reward in one overload. Each
 * instance is bound to one activity, and the overload that takes an activity builds a separate
 * presenter for that activity.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import adnetwork.AdNetwork
import unnamed.InterFullAdListener
import unnamed.InterFullListener

/** 单个插屏 / 全屏广告：展示与关闭交给监听 */
class InterFullSinglePresenter private constructor(private val activity: Activity) {

    fun showAd(posId: Int, listener: InterFullAdListener?) {
        // A finishing page is reported through onAdError, and nothing is played.
        if (activity.isFinishing) {
            listener?.onAdError()
            return
        }
        AdNetwork.play("inter-$posId", object : AdNetwork.Listener {
            override fun onLoaded() {}
            override fun onShow() {
                listener?.onAdShow()
            }
            override fun onReward() {}
            override fun onClose() {
                listener?.onAdClose()
            }
        })
    }

    /** 插屏广告（在给定页面上播放）：关闭或出错都回调 */
    fun showAd(posId: Int, listener: InterFullAdListener?, activity: Activity) {
        // This presenter's own activity plays no part here; the new instance checks and uses the
        // activity given.
        InterFullSinglePresenter(activity).showAd(posId, listener)
    }

    /** 带奖励回调的全屏广告（在给定页面上播放） */
    fun showAd(posId: Int, listener: InterFullListener, activity: Activity) {
        // Unlike the two-argument overload, a finishing activity ends this call without any
        // listener callback.
        if (activity.isFinishing) return
        AdNetwork.play("inter-$posId", object : AdNetwork.Listener {
            override fun onLoaded() {}
            override fun onShow() = listener.onAdShow()
            override fun onReward() = listener.onAdReward()
            override fun onClose() = listener.onAdClose()
        })
    }

    companion object {
        @JvmStatic
        fun getInstance(activity: Activity): InterFullSinglePresenter = InterFullSinglePresenter(activity)
    }
}
