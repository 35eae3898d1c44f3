/*
 * Shows a centered popup saying that a payout failed because the account is not bound yet. The
 * icon and texts depend on type: 2 picks the zfb icon and text, and any other value picks the wx
 * ones. Confirm passes type back through callback, and cancel runs the optional cancelCallback.
 * Either button then dismisses the popup.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class PayBindDialog(activity: Activity,
                    private val type: Int,
                    private val callback: ((Int) -> Unit),
                    private val cancelCallback: (() -> Unit)? = null) : CenterPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_bind_pay
    }
    override fun getMaxWidth(): Int {
        // The width cap is the full screen width, so the popup may span the whole screen.
        return ScreenUtils.getScreenWidth(AppConfig.instance)
    }
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // If bind yields null, the apply block is skipped, and the layout shows with no texts or
        // listeners set.
        DataBindingUtil.bind<DialogWithdrawBindPayBinding>(contentView)?.apply {
            ivIcon.setImageResource(if (type == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
            tvTitle.text = "${if (type == 2) "支付宝" else "微信"}打款失败"
            tvDesc.text = "你的账号当前还未绑定${if (type != 2) "微信" else "支付宝"} \n绑定成功后方可提现～"
            btnCancel.setOnClickListener {
                cancelCallback?.invoke()
                dismiss()
            }
            btnConfirm.setOnClickListener {
                callback.invoke(type)
                dismiss()
            }
        }


    }
}
