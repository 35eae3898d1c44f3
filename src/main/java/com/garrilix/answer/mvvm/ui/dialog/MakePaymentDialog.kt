package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam

/**
 * 打款成功弹窗：到账方式（payIcon 0 支付宝、1 微信）、金额、说明、底部广告。
 * style -1 为大额/需确认（无关闭，按钮为 btnText，缺省“我已阅读并确认”），1 为直接到账（“我知道了”），
 * 其他为普通打款（“继续提现”）。按钮回调 1，关闭回调 0，两者都先关闭弹窗。
 */
@SuppressLint("ViewConstructor")
class MakePaymentDialog(
    context: Context,
    private val money: String,
    private val payIcon: Int,
    private val desc: String?,
    private val adScene: String,
    private val showAd: Boolean,
    private val style: Int,
    private val btnText: String,
    private val isBig: Boolean,
    private val callback: (Int) -> Unit
) : BaseCenterPopup(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_make_payment

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val wechat = payIcon == 1
        findViewById<ImageView>(R.id.payIconIv).setImageResource(
            if (wechat) R.mipmap.ic_wechat_withdraw_success else R.mipmap.ic_alipay_withdraw_success
        )
        findViewById<TextView>(R.id.payWayTv).text = if (wechat) "已打款至微信" else "已打款至支付宝"
        findViewById<TextView>(R.id.moneyTv).text = "+${money}元"
        findViewById<TextView>(R.id.descTv).text = desc
        val actionTv = findViewById<TextView>(R.id.actionTv)
        actionTv.text = when {
            style == -1 -> if (TextUtils.isEmpty(btnText)) "我已阅读并确认" else btnText
            style == 1 -> "我知道了"
            else -> "继续提现"
        }
        val closeIv = findViewById<View>(R.id.closeIv)
        closeIv.visibility = if (style == -1 || isBig) View.GONE else View.VISIBLE
        actionTv.setOnClickListener {
            dismiss()
            callback(1)
        }
        closeIv.setOnClickListener {
            dismiss()
            callback(0)
        }
        val adContainer = findViewById<FrameLayout>(R.id.adContainer)
        if (showAd) {
            loadBottomAd(adContainer, BottomADParam(true, adScene, ""))
        } else {
            adContainer.visibility = View.GONE
        }
    }
}
