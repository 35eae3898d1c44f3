/*
 * Reacts to a pay-bind choice by branching on the payType given at construction, not on the
 * invoked argument.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.event.CommonEventHub
import com.garrilix.common.utils.TimeUtils

class AnswerWinHomePayBindCallback(
    private val payType: Int,
    private val fragment: AnswerWinHomeFragment
) : (Int) -> Unit {

    override fun invoke(it: Int) {
        // payType 2 stamps the bind start time before startAlipayBind. A null helper or Wx
        // presenter skips the request silently.
        if (payType == 2) {
            fragment.setBindStartTime(TimeUtils.nowMillis())
            fragment.getRewardVideoHelper()?.startAlipayBind()
        } else {
            val wxPresenter = fragment.getWxPresenter()
            val bindType = CommonEventHub.BIND_EVENT_TYPE.toString()
            wxPresenter?.sendWxAuth(bindType)
        }
    }
}
