/*
 * Callback that asks the fragment to post its tab event, but only when the type given at
 * construction is nonzero.
 */
package com.garrilix.answer.mvvm.ui.fragment


class AnswerWinHomeChallengeResultCallback(
    private val type: Int,
    private val fragment: AnswerWinHomeFragment
) : () -> Unit {

    override fun invoke() {
        postTabIfNeeded()
    }

    fun postTabIfNeeded() {
        if (type != 0) {
            fragment.postTabEvent()
        }
    }
}
