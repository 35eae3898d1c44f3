/*
 * No-op (Int) -> Unit callback that ignores its payment argument.
 */
package com.garrilix.answer.mvvm.ui.fragment


object AnswerWinHomeWithdrawPaymentCallback : (Int) -> Unit {

    override fun invoke(it: Int) {
    }
}
