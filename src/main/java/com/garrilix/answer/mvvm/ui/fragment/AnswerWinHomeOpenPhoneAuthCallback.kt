/*
 * Callback whose invoke and openPhoneAuth both just call the fragment's openPhoneAuth.
 */
package com.garrilix.answer.mvvm.ui.fragment


class AnswerWinHomeOpenPhoneAuthCallback(
    private val fragment: AnswerWinHomeFragment
) : () -> Unit {

    override fun invoke() {
        openPhoneAuth()
    }

    fun openPhoneAuth() {
        fragment.openPhoneAuth()
    }
}
