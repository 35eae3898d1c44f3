/*
 * Singleton factory that returns a new PassWithdrawAdapter on each invocation, so callers never
 * share an adapter.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.answer.mvvm.ui.adapter.PassWithdrawAdapter

object AnswerWinHomePassWithdrawAdapterFactory : () -> PassWithdrawAdapter {

    override fun invoke(): PassWithdrawAdapter {
        return PassWithdrawAdapter()
    }
}
