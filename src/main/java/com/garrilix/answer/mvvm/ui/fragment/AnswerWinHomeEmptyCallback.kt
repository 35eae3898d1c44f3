/*
 * No-op singleton for places that need a () -> Unit callback.
 */
package com.garrilix.answer.mvvm.ui.fragment


object AnswerWinHomeEmptyCallback : () -> Unit {

    override fun invoke() {
    }
}
