/*
 * An ad listener that closes the queue dialog both when the ad loads and when it closes; showing
 * the ad does nothing.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.walk.dialog.QueueDialogFragment
import unnamed.AdListener

/**
 *说明：队列广告
 */
class QueueAdListener(private val queueDialog: QueueDialogFragment) : AdListener {
    override fun onAdLoaded() {
        // Any exception thrown while dismissing is caught and dropped, so this callback never
        // throws.
        try {
            queueDialog.dismissAllowingState(true)
        } catch (e: Exception) {
        }
    }

    override fun onAdShow() {

    }

    override fun onAdClose() {
        try {
            queueDialog.dismissAllowingState(true)
        } catch (e: Exception) {
        }
    }
}
