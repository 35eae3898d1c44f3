/*
 * An ad-close listener for the newer sign-in ad: showing and completing do nothing, and closing
 * posts a RewardPositionEvent for the newer sign-in position on the default EventBus.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.event.CommonEventHub
import com.garrilix.common.event.RewardPositionEvent
import org.greenrobot.eventbus.EventBus
import unnamed.AdCloseListener

/**
 * desc   :新人签到广告监听
 */
class NewerSignInAdListener : AdCloseListener {
    override fun onAdShow() {

    }

    override fun onAdComplete() {

    }

    override fun onAdClose() {
        EventBus.getDefault().post(
            RewardPositionEvent("", CommonEventHub.POSITION_NEWER_SIGN_IN)
        )
    }
}
