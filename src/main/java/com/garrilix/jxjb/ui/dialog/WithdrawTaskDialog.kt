/*
 * Builds a centred popup from dialog_withdraw_video_task that states how many videos unlock
 * withdrawing money to Alipay or WeChat and shows today's progress. It reports the user's choice
 * through the optional listener set on Build, where money and both counts are given at build time
 * and payType defaults to 0.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.walk.R

/**
 * 提现任务弹窗：这一档要看够 needVideo 个视频才能提现。按钮回 1（看够了为“立即提现”，否则“去完成”），关闭回 0。
 */
@SuppressLint("ViewConstructor")
class WithdrawTaskDialog private constructor(
    activity: Activity,
    private val money: String,
    private val dayVideo: Int,
    private val needVideo: Int,
    private val payType: Int,
    private val listener: ((Int) -> Unit)?
) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_video_task

    override fun initViews() {
        super.initViews()
        // payType 0 means Alipay, and any other value falls back to WeChat.
        val way = if (payType == 0) "支付宝" else "微信"
        findViewById<TextView>(R.id.tv_content).text = "看${needVideo}个视频，即可提现${money}元到${way}"
        // The watched count is capped at needVideo, so dayVideo 5 with needVideo 3 shows 3/3.
        findViewById<TextView>(R.id.tv_progress).text = "已看 ${minOf(dayVideo, needVideo)}/$needVideo"
        val button = findViewById<Button>(R.id.btn_action)
        button.text = if (dayVideo >= needVideo) "立即提现" else "去完成"
        button.setOnClickListener {
            // Both buttons dismiss before calling back, and a popup built without setListener just
            // closes.
            dismiss()
            listener?.invoke(1)
        }
        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            dismiss()
            listener?.invoke(0)
        }
    }

    class Build {
        private var payType = 0
        private var listener: ((Int) -> Unit)? = null

        /** 0 支付宝，1 微信 */
        fun setPayType(payType: Int): Build {
            this.payType = payType
            return this
        }

        fun setListener(listener: (Int) -> Unit): Build {
            this.listener = listener
            return this
        }

        fun build(activity: Activity, money: String, dayVideo: Int, needVideo: Int): WithdrawTaskDialog =
            WithdrawTaskDialog(activity, money, dayVideo, needVideo, payType, listener)
    }
}
