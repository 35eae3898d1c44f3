/*
 * A result listener for the sports gold dialog: indexes 0 and 1 both post a GoldChangedEvent,
 * index 2 starts a reward video for the red-twice position, and any other index does nothing.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.GoldChangedEvent
import com.garrilix.walk.dialog.ShowYDGoldDialogFragment
import org.greenrobot.eventbus.EventBus
import unnamed.LogUtil

/**
 *说明：运动金币弹窗结果监听
 */
class YunDongGoldCallback(
    private val dialog: ShowYDGoldDialogFragment,
    private val fragment: NewHomeStepFragment,
) : ShowYDGoldDialogFragment.ResultListener {
    override fun onResult(index: Int) {
        when (index) {
            0 -> {
                EventBus.getDefault().post(GoldChangedEvent())
            }

            1 -> {
                EventBus.getDefault().post(GoldChangedEvent())
            }
            2 -> {
                LogUtil.log("打开红包1212", "")
                // Back-press and outside-touch cancel are turned off before the ad starts, and
                // nothing here turns them back on.
                dialog.isCancelable = false
                val params = RewardVideoParam().apply {
                    taskId = ""
                    did = ""
                    position = YunDongEvent.POSITION_RED_TWICE
                    type = 21000
                }
                fragment.launchRewardAd(params)
            }
        }
    }
}
