/*
 * Shows a full-width centered popup reporting a payout of money to the account kind given by
 * payType, with a title and an HTML-formatted message. onCreate dims the window behind the popup
 * and binds the layout. It wires both buttons to dismiss and then report 0 for cancel or 1 for
 * confirm. onShow then makes the content view taller than the screen.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.util.Log
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * 提现成功弹窗
 */
@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog(
    context: Context,
    private val money: Float,
    private val payType: Int,
    private val title: String?,
    private val message: String?,
    private val callback: ((Int) -> Unit)
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success_new
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConfig.instance)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The dim amount is written into the dialog window's attributes. FLAG_DIM_BEHIND is then
        // added so the 0.7 value takes effect, where 0 would leave the background clear and 1
        // fully dark.
        dialog?.let {
            val wl = it.window?.attributes
            wl!!.dimAmount = 0.7f

            // 设置黑暗度
            dialog?.window?.setAttributes(wl)
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        DataBindingUtil.bind<DialogWithdrawSuccessNewBinding>(contentView)?.apply {
            Log.e("xiaoming","moneyTv:$moneyTv")
            // The amount gets a leading plus sign, so 1.5 shows as "+1.5".
            moneyTv.text = "+$money"
            // Only the start drawable is set, and the zeros leave the other three slots empty.
            // payType 2 picks the zfb icon and anything else the wx icon.
            tvPayIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (payType == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx,
                0,
                0,
                0)
            // Html.fromHtml turns the br tag into a line break, so the message text may also carry
            // HTML markup.
            val tempString = "收到一个新的提现任务<br>$message"
            val formattedText = Html.fromHtml(tempString)
            tvContent.text = formattedText
            tvTitle.text = title
            btnCancel.setOnClickListener {
                dismiss()
                callback.invoke(0)
            }
            btnConfirm.setOnClickListener {
                dismiss()
                callback.invoke(1)
            }
        }
    }

    override fun onShow() {
        super.onShow()
        // onShow runs after layout setup, so this height replaces the one from the layout. For
        // example, a screen height of 2000 gives a content height of 2100.
        val layoutParams = popupContentView.layoutParams
        layoutParams.height = ScreenUtils.getScreenHeight(AppConfig.instance)+100

        popupContentView.layoutParams = layoutParams
    }
}
