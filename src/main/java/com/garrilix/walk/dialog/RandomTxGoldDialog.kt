/*
 * Centered popup over the given activity showing dialog_random_tx_gold; its single wired button
 * dismisses the popup first and then runs the callback given to the constructor.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.Button
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.walk.R

/**
 * 随机提现金额已解锁：“去提现”关闭弹窗并回调。
 */
@SuppressLint("ViewConstructor")
class RandomTxGoldDialog(activity: Activity, private val callback: () -> Unit) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_random_tx_gold

    override fun initViews() {
        super.initViews()
        findViewById<Button>(R.id.btn_ok).setOnClickListener {
            dismiss()
            callback()
        }
    }
}
