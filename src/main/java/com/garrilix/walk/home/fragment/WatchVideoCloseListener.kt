package com.garrilix.walk.home.fragment

import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment

/**
 * desc   :看视频转盘
 */
class WatchVideoCloseListener(private val fragment: NewHomeStepFragment) :
    NineLotteryFragment.CloseListener {
    override fun onResult(coins: Int) {
        // A zero result passes 10140 (the home flow goes on), 1 passes 1008, any other value 1010.
        fragment.onStepChanged(
            when (coins) {
                0 -> 10140
                1 -> 1008
                else -> 1010
            }
        )
    }

    override fun onDismiss() {
        super.onDismiss()
    }

}
