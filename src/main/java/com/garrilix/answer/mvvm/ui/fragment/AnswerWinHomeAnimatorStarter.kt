/*
 * Wraps an ObjectAnimator as a Runnable so that running or posting it starts the animation.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.ObjectAnimator

class AnswerWinHomeAnimatorStarter(
    private val animator: ObjectAnimator
) : Runnable {
    override fun run() {
        animator.start()
    }
}
