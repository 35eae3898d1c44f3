/*
 * A no-argument callback that builds a RewardVideoParam for the newer sign-in position with type
 * 20010 and hands it to the fragment to launch a reward ad.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.CommonEventHub

/**
 * desc   :新人签到
 */
internal class NewerSignInCallback(private val fragment: NewHomeStepFragment) : () -> Unit {
    override fun invoke() {
        val params = RewardVideoParam().apply {
            position = CommonEventHub.POSITION_NEWER_SIGN_IN
            type = 20010
        }
        fragment.launchRewardAd(params)

    }

}
