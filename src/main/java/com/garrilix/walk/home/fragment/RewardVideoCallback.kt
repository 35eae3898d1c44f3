/*
 * Reward ad error handler: when the request fails for the walk gold, newer sign-in, walk red or
 * walk one position, it stores that position in the fragment's pendingIndex. Errors for other
 * positions, and any gold received, are ignored.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.CommonEventHub
import unnamed.ConfigProvider

/**
 *说明：请求广告失败，回调
 */
class RewardVideoCallback(private val params: RewardVideoParam, private val fragment: NewHomeStepFragment) :
    ConfigProvider {
    override fun onError(error: String?) {
        when (params.position) {
            CommonEventHub.POSITION_WALK_GOLD,
            CommonEventHub.POSITION_NEWER_SIGN_IN,
            CommonEventHub.POSITION_WALK_RED,
            CommonEventHub.POSITION_WALK_ONE,
                -> {
                fragment.pendingIndex = params.position
            }
        }


    }

    override fun onGoldReceived(gold: GoldBean?, adType: String?) {
    }
}
