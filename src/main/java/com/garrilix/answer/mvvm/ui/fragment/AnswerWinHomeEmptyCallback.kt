package com.garrilix.answer.mvvm.ui.fragment

import unnamed.Callback3

/**
 * A shared no-op callback. Invoking it does nothing.
 */
object AnswerWinHomeEmptyCallback : Callback3<Unit> {

    override fun invoke() {
    }
}
