/*
 * Shows a dialog with a transparent window background, built from the dialog_withdraw_gold layout,
 * whose continue button closes it and then runs the callback stored by setOnContinueListener.
 */
package com.garrilix.jxjb.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.garrilix.walk.R

/**
 * 提现任务视频看完后的弹窗：“继续看视频”交给 setOnContinueListener 的回调，关闭只关弹窗。
 */
class WithdrawGoldDialogFragment : DialogFragment() {

    /**
     * Held only in this field and not in the arguments, so an instance the system recreates has no
     * callback, and its continue button only dismisses.
     */
    private var onContinue: (() -> Unit)? = null

    fun setOnContinueListener(listener: () -> Unit) {
        onContinue = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_withdraw_gold, container, false)
        view.findViewById<View>(R.id.closeIv).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.btn_continue).setOnClickListener {
            // Closed before the callback runs, so the callback can open the next screen without
            // this dialog still on top.
            dismissAllowingStateLoss()
            onContinue?.invoke()
        }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(): WithdrawGoldDialogFragment = WithdrawGoldDialogFragment()
    }
}
