/*
 * Builds reward-video parameters for the hub's reward position with type 20050 and asks the
 * fragment to show the reward ad.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.CommonEventHub

class AnswerWinHomeRewardAdCallback(
    private val fragment: AnswerWinHomeFragment
) : () -> Unit {

    override fun invoke() {
        showRewardAd()
    }

    fun showRewardAd() {
        val params = RewardVideoParam().apply {
            position = CommonEventHub.REWARD_POSITION
            type = 20050
        }
        fragment.showRewardAd(params)
    }
}
