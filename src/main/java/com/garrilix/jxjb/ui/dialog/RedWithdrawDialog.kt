/*
 * Shows a centered confirmation popup for a red-packet withdrawal and reports the user's choice
 * through the callback. Cancel reports 0 and confirm reports 1, and each then dismisses the popup.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedWithdrawBinding
import unnamed.setOnSingleClickListener

/**
 * 红包提现
 * 提现方式： 1 微信，2 支付宝
 */
@SuppressLint("ViewConstructor")
class RedWithdrawDialog(
    activity: Activity,
    private val withdrawType: Int,
    private val callback: ((index: Int) -> Unit)
) : BaseCenterPopup(activity) {
    var binding: DialogRedWithdrawBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_withdraw
    }
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(contentView)
        binding?.let {

            // Only withdrawType 2 selects the first icon. Any other value, including unexpected
            // ones, falls to the else branch.
            val mDrawable = if (withdrawType == 2) {
                //支付宝
                R.mipmap.red_zfb_small
            }else{
                //微信
                R.mipmap.icon_wx
            }
            it.withdrawTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(mDrawable,0,0,0)

            //取消
            it.cancelTv.setOnClickListener{ onCancelClick() }
            // 确认提交
            it.ensureTv.setOnSingleClickListener(500L) {
                callback.invoke(1)
                dismiss()
            }
        }
    }

    /**
     * The callback runs before dismiss(), so the caller sees the popup while it is still showing.
     */
    private fun onCancelClick() {
        callback.invoke(0)
        dismiss()
    }


}
