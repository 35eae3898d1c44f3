package com.garrilix.ad.msdk.presenter

import android.app.Activity
import adnetwork.AdNetwork

/** 按广告位播放一条全屏广告（不关心结果） */
class AdPresenter private constructor() {

    fun show(activity: Activity?, posId: Int) {
        if (activity == null || activity.isFinishing) return
        AdNetwork.play("full-$posId", object : AdNetwork.Listener {
            override fun onLoaded() {}
            override fun onShow() {}
            override fun onReward() {}
            override fun onClose() {}
        })
    }

    companion object {
        @JvmStatic
        fun getInstance(activity: Activity?): AdPresenter = AdPresenter()
    }
}
