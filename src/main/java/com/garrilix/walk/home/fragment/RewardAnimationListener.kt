/*
 * An animator listener for the reward animation. When the animation ends or is cancelled, it
 * closes the queue dialog and unlocks the gold and money text on the user info data, undoing the
 * locks that RewardAnimationQueueParam sets when the window becomes ready. Start and repeat do
 * nothing.
 */
package com.garrilix.walk.home.fragment

import android.animation.Animator
import com.garrilix.walk.dialog.QueueDialogFragment

class RewardAnimationListener(
    private val queueDialog: QueueDialogFragment,
    private val fragment: NewHomeStepFragment,
) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {}

    override fun onAnimationEnd(p0: Animator) {
        queueDialog.dismissAllowingState(true)
        fragment.presenter?.stepView?.getUserInfo()?.data?.apply {
            lockGoldText = false
        }
        fragment.presenter?.stepView?.getUserInfo()?.data?.apply {
            lockMoneyText = false
        }
    }

    override fun onAnimationCancel(p0: Animator) {
        queueDialog.dismissAllowingState(true)
        fragment.presenter?.stepView?.getUserInfo()?.data?.apply {
            lockGoldText = false
        }
        fragment.presenter?.stepView?.getUserInfo()?.data?.apply {
            lockMoneyText = false
        }
    }

    override fun onAnimationRepeat(p0: Animator) {}
}
