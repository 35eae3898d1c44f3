/*
 * An ad-close listener whose reaction depends on the code it was built with; completion and close
 * both close the queue dialog, with any failure ignored.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.walk.dialog.QueueDialogFragment
import unnamed.AdCloseListener

/**
 *说明：获取广告结果监听
 */
class ResultAdListener(
    private val code: Int,
    private val fragment: NewHomeStepFragment,
    private val queueDialog: QueueDialogFragment,
) : AdCloseListener {
    override fun onAdShow() {

    }
    override fun onAdComplete() {
        // Code 10023 marks the withdraw as shown and toggles loading here, then toggles again on
        // close, so a completed and then closed ad toggles twice.
        if (code == 10023) {
            fragment.isWithdrawShown = true
            fragment.toggleLoading()
        }
        runCatching {
            queueDialog.dismissAllowingState(true)
        }
    }

    override fun onAdClose() {
        runCatching {
            queueDialog.dismissAllowingState(true)
        }

        // Codes 1008, 1010, 10140, 10024 and 10025 resume the home flow and clear captchaPending;
        // every other code does nothing more.
        when (code) {
            1008,
            1010,
            10140,
            10024,
            10025,
            -> {
                fragment.goHomeFlow()
                fragment.captchaPending = false
            }
            10023 -> {
                fragment.toggleLoading()
            }
        }
    }
}
