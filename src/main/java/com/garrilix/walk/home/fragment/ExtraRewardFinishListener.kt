/*
 * A withdraw-finish listener whose only effect is to write an error-level log line when the
 * withdraw popup finishes.
 */
package com.garrilix.walk.home.fragment

import android.util.Log
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment

class ExtraRewardFinishListener : WithdrawFragment.FinishListener {
    override fun onFinish() {
        Log.e("xiaoming", "提现弹窗消失-展示额外奖励---")
    }
}
