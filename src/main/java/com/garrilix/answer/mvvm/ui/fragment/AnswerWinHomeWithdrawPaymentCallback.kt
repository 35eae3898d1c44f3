package com.garrilix.answer.mvvm.ui.fragment

import unnamed.Callback1

object AnswerWinHomeWithdrawPaymentCallback : Callback1<Int, Unit> {

    /**
     * A no-op that ignores the Int argument.
     */
    override fun invoke(it: Int) {
    }
}
