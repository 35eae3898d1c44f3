/*
 * Centre popup with two buttons: each one closes the popup and then reports a code to the callback
 * given at construction, 0 for the leave text and 1 for the unlock button.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.walk.R

/**
 * 离开提现页时的挽留弹窗（随机金额还没解锁）：“残忍离开”回 0，“去解锁”回 1。
 */
@SuppressLint("ViewConstructor")
class WithdrawCloseExtraDialog(activity: Activity, private val callback: (Int) -> Unit) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_close_extra

    override fun initViews() {
        super.initViews()
        findViewById<TextView>(R.id.tv_leave).setOnClickListener {
            // Dismisses first, so the callback runs with the popup already closing.
            dismiss()
            callback(0)
        }
        findViewById<Button>(R.id.btn_unlock).setOnClickListener {
            dismiss()
            callback(1)
        }
    }
}
