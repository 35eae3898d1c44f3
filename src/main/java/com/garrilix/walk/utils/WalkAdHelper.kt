/*
 * Records, per activity, whether a rewarded video has already played.
 */
package com.garrilix.walk.utils

import android.app.Activity
import java.util.WeakHashMap

/** 记下哪些页面已经播过激励视频（首页 launchRewardAd 时登记）。 */
object WalkAdHelper {
    /**
     * Weak keys let finished activities be collected without explicit removal; an activity never
     * marked reads as false.
     */
    private val shown = WeakHashMap<Activity, Boolean>()

    @JvmStatic
    fun markAdShown(activity: Activity) {
        shown[activity] = true
    }

    /** 该页面已播过激励视频 */
    @JvmStatic
    fun isAdShown(activity: Activity): Boolean = shown[activity] == true
}
