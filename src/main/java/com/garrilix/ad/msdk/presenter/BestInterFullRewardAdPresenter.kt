/*
 * Keeps one reward-ad presenter per Activity in a companion map and plays ads through
 * AdNetwork.play, forwarding show, reward and close events to the caller's AdCallback. getInstance
 * registers a lifecycle callback once, so that destroyed activities drop out of the map. preload
 * and loadAd move the preloaded counter up and down.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.app.Application
import android.os.Bundle
import adnetwork.AdNetwork
import unnamed.AdCallback
import unnamed.AdRequest

/**
 * 激励视频（插全屏与激励视频竞价取优）。每个页面一个实例；preload 预取，loadAd 播放并把展示、
 * 奖励、关闭交给回调。
 */
class BestInterFullRewardAdPresenter private constructor(private val activity: Activity) {

    /** 预取过的广告数（播一次消耗一个） */
    var preloaded = 0
        private set

    fun preload() {
        preloaded++
    }

    fun loadAd(activity: Activity, request: AdRequest, callback: AdCallback) {
        // A finishing activity returns before the counter or any callback is touched.
        if (activity.isFinishing) return
        // The counter never goes below 0: after two preload calls, one loadAd leaves 1, and a
        // loadAd at 0 leaves 0.
        if (preloaded > 0) preloaded--
        AdNetwork.play("reward-${request.adType}", object : AdNetwork.Listener {
            override fun onLoaded() {}
            override fun onShow() = callback.onAdShow()
            override fun onReward() = callback.onAdComplete()
            override fun onClose() = callback.onAdClose()
        })
    }

    companion object {
        private val instances = HashMap<Activity, BestInterFullRewardAdPresenter>()
        /**
         * This is companion state, so the lifecycle callback is registered once per process, on
         * the application of the first activity passed in.
         */
        private var callbacksRegistered = false

        @JvmStatic
        fun getInstance(activity: Activity): BestInterFullRewardAdPresenter {
            if (!callbacksRegistered) {
                callbacksRegistered = true
                activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
                    override fun onActivityStarted(a: Activity) {}
                    override fun onActivityResumed(a: Activity) {}
                    override fun onActivityPaused(a: Activity) {}
                    override fun onActivityStopped(a: Activity) {}
                    override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
                    override fun onActivityDestroyed(a: Activity) {
                        instances.remove(a)
                    }
                })
            }
            // filter copies the matching keys into a new list first, so removing entries from the
            // map does not disturb iteration over its key set.
            instances.keys.filter { it.isDestroyed }.forEach { instances.remove(it) }
            return instances.getOrPut(activity) { BestInterFullRewardAdPresenter(activity) }
        }
    }
}
