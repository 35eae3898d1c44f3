/*
 * Forwards a CommonEvent's kind, amount and extra to the view model's withdrawType, but only while
 * the fragment is not detached.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.event.CommonEvent

class AnswerWinHomeEventCallback(
    private val fragment: AnswerWinHomeFragment
) : (CommonEvent) -> Unit {

    override fun invoke(it: CommonEvent) {
        if (!fragment.isDetachedState()) {
            fragment.mViewModel.withdrawType(it.kind, it.amount, it.extra)
        }
    }
}
