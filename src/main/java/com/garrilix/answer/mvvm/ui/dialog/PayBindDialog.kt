/*
 * A centered popup that tells the user a payout failed because the WeChat or Alipay account is not
 * bound, with an ad loaded into its bottom container. payType 2 selects the Alipay icon and texts,
 * and any other value selects WeChat. Confirm hands payType to callback and cancel runs the
 * optional onBindLater. Both dismiss the popup and report an Alipay event only when payType is 2.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogBindPayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.EventReporter2

@SuppressLint("ViewConstructor")
class PayBindDialog(
    activity: Activity,
    private val payType: Int,
    private val callback: (payType: Int) -> Unit,
    private val onBindLater: (() -> Unit)? = null
) : BaseCenterPopup(activity) {

    fun setChecked(isChecked: Boolean) {
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_bind_pay

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The bind result is used only inside apply, so if bind returns null no views, texts or
        // listeners are set.
        DataBindingUtil.bind<DialogBindPayBinding>(popupImplView)?.apply {
            loadBottomAd(
                adContainer,
                BottomADParam(true, "提现绑定弹窗底部", "")
            )
            // For example, payType 1 shows the WeChat icon, and payType 2 shows the Alipay icon
            // and wording.
            iconImage.setImageResource(if (payType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
            titleText.text = "${if (payType == 2) "支付宝" else "微信"}打款失败"
            descText.text =
                "你的账号当前还未绑定${if (payType == 2) "支付宝" else "微信"} \n绑定成功后方可提现～"
            // Confirm hands payType to callback (bind now). For Alipay it reports value "0".
            confirmButton.setOnClickListener {
                // The callback runs before dismiss, so the caller gets payType while the popup is
                // still showing.
                callback(payType)
                if (payType == 2) {
                    EventReporter2.reportEvent("Alipay-cashout", code = "0")
                }
                dismiss()
            }
            // Cancel runs onBindLater before closing. For Alipay it reports value "1".
            cancelButton.setOnClickListener {
                if (payType == 2) {
                    EventReporter2.reportEvent("Alipay-cashout", code = "1")
                }
                onBindLater?.invoke()
                dismiss()
            }
        }
    }

}
