/*
 * Plays a full-screen ad through AdNetwork.play under the key "full-" plus the slot id. The
 * two-argument show forwards to the three-argument one with an empty callback.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import adnetwork.AdNetwork

/** 按广告位播放一条全屏广告（不关心结果） */
class AdPresenter private constructor() {

    fun show(activity: Activity?, posId: Int) {
        show(activity, posId) {}
    }

    /** 同 show；广告看完（发奖励）时调用 onReward。 */
    fun show(activity: Activity?, posId: Int, onReward: () -> Unit) {
        // A null or finishing activity ends the call before anything is played; otherwise posId 3
        // gives the key "full-3".
        if (activity == null || activity.isFinishing) return
        AdNetwork.play("full-$posId", object : AdNetwork.Listener {
            override fun onLoaded() {}
            override fun onShow() {}
            override fun onReward() { onReward() }
            override fun onClose() {}
        })
    }

    companion object {
        @JvmStatic
        fun getInstance(activity: Activity?): AdPresenter = AdPresenter()
    }
}
