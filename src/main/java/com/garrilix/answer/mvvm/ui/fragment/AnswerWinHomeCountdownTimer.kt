/*
 * Counts down in one-second ticks and shows the seconds left on each tick, then marks the
 * countdown expired and reloads the fragment's data 600 ms after finishing.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.CountDownTimer
import com.garrilix.answer.databinding.FramentAnswerWinHomeBinding

class AnswerWinHomeCountdownTimer(
    millisInFuture: Long,
    private val fragment: AnswerWinHomeFragment
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        // Skips all work once the fragment reports it is detached.
        if (fragment.isDetachedState()) return
        fragment.cancelTimer()
        fragment.setCountdownExpired(true)
        (fragment.mDatabind as FramentAnswerWinHomeBinding).root.postDelayed({
            fragment.reloadData()
        }, 600L)
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        if (fragment.isDetachedState()) return
        // Integer division truncates, so 2999 ms shows as 2.
        fragment.showProgressExpiry(millisUntilFinished / 1000L)
    }
}
