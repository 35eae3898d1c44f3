package com.garrilix.answer.mvvm.ui.fragment

import unnamed.Callback3

class AnswerWinHomeOpenPhoneAuthCallback(
    private val fragment: AnswerWinHomeFragment
) : Callback3<Unit> {

    override fun invoke() {
        openPhoneAuth()
    }

    /**
     * Calling invoke and calling this directly both just delegate to the fragment.
     */
    fun openPhoneAuth() {
        fragment.openPhoneAuth()
    }
}
