/*
 * A withdraw-finish listener that posts a new WithdrawDoneEvent on the default EventBus each time
 * onFinish is called.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.event.WithdrawDoneEvent
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import org.greenrobot.eventbus.EventBus

class WithdrawFinishListener : WithdrawFragment.FinishListener {
    override fun onFinish() {
        EventBus.getDefault().post(WithdrawDoneEvent())
    }
}
