/*
 * Shows a full-width, dimmed popup explaining why a withdrawal cannot go ahead. Type 0 means the
 * red-packet balance is too low; any other value means today's fast-withdrawal count is used up.
 * Both buttons dismiss the popup and then report 0 through callback, so the caller cannot tell
 * them apart. The dimming in onCreate and the height change in onShow work as in
 * WithdrawSuccessNewDialog.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class WithdrawTipDialog(activity: Activity, private val type : Int, private val callback: ((Int) -> Unit)) :
    CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_tip
    }


    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConfig.instance)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.let {
            val wl = it.window?.attributes
            wl!!.dimAmount = 0.7f

            // 设置黑暗度
            dialog?.window?.setAttributes(wl)
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        DataBindingUtil.bind<DialogWithdrawTipBinding>(contentView)?.apply {
            // Both texts test type the same way, so the title and the tip always describe the same
            // case.
            titleTv.text = if (type == 0) "账户红包余额不足" else "可提现次数不足"
            // The embedded newline forces a line break inside the second tip text.
            tipTv.text = if (type == 0) "赚更多红包再来提现吧~" else
                "今日“极速提现”提现次数已\n用完，明日再来提现吧~"
            btnCancel.setOnClickListener {
                dismiss()
                callback.invoke(0)
            }
            btnConfirm.setOnClickListener {
                dismiss()
                callback.invoke(0)
            }
        }
    }

    override fun onShow() {
        super.onShow()
        val layoutParams = popupContentView.layoutParams
        // The height becomes the screen height plus 100, so the content view is taller than the
        // screen.
        layoutParams.height = ScreenUtils.getScreenHeight(AppConfig.instance)+100

        popupContentView.layoutParams = layoutParams
    }
}
