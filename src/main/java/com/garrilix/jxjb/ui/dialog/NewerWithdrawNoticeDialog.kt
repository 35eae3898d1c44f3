/*
 * Shows a new-user popup that offers to double a withdrawal, styled for the payout channel kept in
 * SpUtils, with the amount taken from AdConfig. onCreate binds the layout, sets the channel and
 * styles the view. onShow then starts a countdown of a configured number of seconds. When the
 * timer finishes, or the double button is tapped, the popup dismisses and goDoubleWithdrawListener
 * runs, unless the close button has already set closed. The timer field and the closed flag link
 * these three paths.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewerWithdrawNoticeBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.SpUtils
import unnamed.Analytics
import unnamed.AdConfig

/**
 * 新人翻倍提现弹窗
 * 倒计时结束后自动触发翻倍提现回调
 */
@SuppressLint("ViewConstructor")
class NewerWithdrawNoticeDialog(
    private val activity: Activity,
    private val doubleTime: Int?,
    private val goDoubleWithdrawListener: () -> Unit,
    private val closeListener: () -> Unit,
) : BaseCenterPopup(activity) {

    /**
     * Null until onCreate binds popupImplView; every later use goes through safe calls.
     */
    private var binding: DialogNewerWithdrawNoticeBinding? = null
    /**
     * Holds the running countdown only, and is reset to null by cancelTimer. onDoubleClick checks
     * it for null to pick its path.
     */
    private var timer: CountDownTimer? = null

    /**
     * Set only by onCloseClick. Once true, the next tick goes into onFinish, which dismisses
     * without firing goDoubleWithdrawListener.
     */
    private var closed = false

    override fun getImplLayoutId(): Int = R.layout.dialog_newer_withdraw_notice

    override fun onShow() {
        super.onShow()
        // The countdown starts on show, after onCreate has bound countdownText, so the seconds
        // count from when the popup appears.
        startCountdown()
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance().onPageStart(null,"xrhb_view")
        Analytics.getInstance().onEvent(AppConfig.instance,"NUpacket-show")

    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            clickHandler = ClickHandler()
            setDoubleTime(this@NewerWithdrawNoticeDialog.doubleTime)
            // 1 微信 / 2 支付宝, as the login page chose it (HomeActivity stores it).
            setWithdrawType(SpUtils.getInt("red_sign_withdraw_type", 2))
        }
        // Must run after setWithdrawType, because it reads binding.withdrawType to pick colours.
        // It also fills in the amount text.
        updateButtonStyles()
        loadBottomAd(binding?.adContainer,BottomADParam(true,"新人翻倍提现弹窗底部",""))
    }

    @SuppressLint("SetTextI18n")
    private fun updateRedMoneyText() {

        // A null config, userData or field all fall back to "0.00", giving "0.00元".
        val redMoneyText =
            AdConfig.config?.userData?.nuser_red_money
                ?: "0.00"
        val spannable = SpannableString("${redMoneyText}元")
        // For "12.50元" the length is 6, so the span covers index 5 to 6, which is only the
        // trailing 元.
        val length = spannable.length
        // 缩小末尾“元”字的字号
        spannable.setSpan(
            AbsoluteSizeSpan(24, true),length-1,length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.redMoneyText?.text = spannable

    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown() {
        // A value of 5 gives 5000 ms and an initial "5s". A null or 0 value returns early, so
        // there is no visible text and no automatic withdraw.
        val nuserRedDoubleTime = AdConfig.config?.userData?.nuser_red_double_time?: 0
        val durationMs = nuserRedDoubleTime * 1000L

        if (durationMs <= 0) {
            return
        }

        binding?.countdownText?.apply {
            text = "${durationMs / 1000}s"
            visible()
        }

        // Drops any earlier timer so that a second onShow doesn't leave two countdowns running.
        cancelTimer()

        timer = object : CountDownTimer(durationMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Stops touching views or callbacks once the host activity is destroyed.
                if (activity.isDestroyed) {return}
                // After a close, the tick hands over to onFinish to hide the text and dismiss.
                // Because closed is true there, no listener fires.
                if (closed) {
                    onFinish()
                    return
                }
                // Rounded up: the first tick arrives a few ms after start (e.g. 1998 ms), which
                // must still show the full "2s", and the last second shows "1s", not "0s".
                binding?.countdownText?.text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                if (activity.isDestroyed) {return}
                // Hides the text, cancels and clears the timer, then dismisses. The listener fires
                // only when the popup was not closed by the user.
                binding?.countdownText?.gone()
                cancelTimer()
                dismiss()
                if(!closed) {
                    goDoubleWithdrawListener.invoke()
                }
            }
        }.apply {
            start()
        }
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onDismiss() {
        super.onDismiss()
        Analytics.getInstance().onPageEnd(null,"xrhb_view")
    }

    private fun updateButtonStyles() {
        // A withdrawType of 1 gets the WeChat colour and button. Any other value, including the
        // default 2, gets the Alipay style.
        binding?.let { binding: DialogNewerWithdrawNoticeBinding ->
            val isWechat = binding.withdrawType == 1
            binding.shapeLayout.shapeDrawableBuilder.apply {
                setSolidColor(
                    if (isWechat) {
                        context.getColor(R.color.color_151CBB20)
                    } else {
                        context.getColor(R.color.color_151576FB)
                    }
                )
            }.build()

            binding.doubleButton.setBackgroundResource(
                if (isWechat)
                    R.drawable.bg_newer_double_btn_wechat
                else
                    R.drawable.bg_newer_double_btn_alipay
            )
        }
        updateRedMoneyText()
    }

    inner class ClickHandler {
        fun onDoubleClick() {
            dismiss()
            Analytics.getInstance().onEvent(AppConfig.instance,"NUpacket-double")
            // A non-null timer means the countdown is still running. Calling onFinish directly
            // cancels it and fires the listener once. With no timer (a zero duration or an already
            // finished countdown), the listener is called directly.
            if (timer != null) {
                timer?.onFinish()
            } else {
                goDoubleWithdrawListener.invoke()
            }
        }

        fun onCloseClick() {
            Analytics.getInstance().onEvent(AppConfig.instance,"NUpacket-close")
            // Set before cancelTimer, so even a tick already queued sees closed and skips
            // goDoubleWithdrawListener.
            closed = true
            dismiss()
            cancelTimer()
            closeListener.invoke()
        }
    }
}
