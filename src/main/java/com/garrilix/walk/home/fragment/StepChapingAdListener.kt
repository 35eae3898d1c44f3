/*
 * An interstitial ad listener for the step page: showing the ad stores today's date and clears the
 * first-show flag in shared preferences, and closing it tracks a count_show_cp event and then runs
 * closeCallback.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.DateUtils
import unnamed.AdListener
import unnamed.SpUtils
import unnamed.Analytics

/**
 * 插屏广告监听（步数页面）
 * 关闭后回调执行 closeCallback
 */
class StepChapingAdListener(
    private val closeCallback: Runnable,
) : AdListener {
    override fun onAdShow() {
        val currentDate = DateUtils.getCurrentDate()
        SpUtils.putString("KEY_STEP_CHAPING", currentDate)
        SpUtils.putBoolean("KEY_STEP_CHAPING_FIRST", false)
    }

    /**
     * closeCallback runs once, when the ad closes.
     */
    override fun onAdClose() {
        Analytics.getInstance().trackEvent(AppConfig.instance, "count_show_cp")
        closeCallback.run()
    }
}
