/*
 * Shows a full-width result popup with the coin count and, depending on enough, either the coins
 * still missing or the cash amount they can be exchanged for. onCreate binds the layout, fills the
 * texts, loads a bottom ad and, when a positive auto-jump time is configured, starts a countdown.
 * The button and the countdown's end both dismiss the popup and then call callback. The timer is
 * cancelled on dismiss and destroy, so it stops ticking once the popup is gone.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedDiffCoinResultBinding
import unnamed.AdConfig
import unnamed.Analytics
import unnamed.setOnSingleClickListener

@SuppressLint("ViewConstructor")
class RedFallResultCoinDiffFirstDialog(
    activity: Activity,
    private val coin: Int,
    private val diffCoin: String,
    private val money: String,
    private val enough: Boolean,
    private val callback: () -> Unit
) : BaseCenterPopup(activity) {

    var binding: DialogRedDiffCoinResultBinding? = null
    var timer: CountDownTimer? = null


    override fun getImplLayoutId() = R.layout.dialog_red_diff_coin_result

    override fun getMaxWidth() = ScreenUtils.getScreenWidth(AppConfig.instance)

    /**
     * The view event is logged here on destroy, whereas the finish dialog logs the same event on
     * dismiss.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        Analytics.getInstance().onEvent(AppConfig.instance, "hbyjltc_view")
    }

    private fun startCountdown() {
        val totalTime = AdConfig.config.auto_jump_time * 1000L

        timer = object : CountDownTimer(totalTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Adds one so a partial second still counts, e.g. 4,300 ms left gives 4 + 1 = 5
                // and shows "5s".
                val remainingSeconds = (millisUntilFinished / 1000) + 1

                binding?.countdownTv?.text = "${remainingSeconds}s自动${if(enough) "兑换" else "跳转"}"
            }

            // Dismisses before calling back, so the caller acts after the popup has started
            // closing, the same order as the button click.
            override fun onFinish() {
                timer?.cancel()
                dismiss()
                callback.invoke()
            }
        }.start()
    }

    override fun onCreate() {
        super.onCreate()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(contentView)
        binding?.apply {
            coinTv.text = coin.toString()
            stateTv.text = if(enough) "共" else "还差"
            diffCoinTv.text = diffCoin
            moneyTipTv.text = if(enough) "金币可兑换" else "金币 可提现0.01元"
            moneyChangeTv.text = if(enough) "可兑换${money}元" else "开心收下"

            loadBottomAd(
                adContainer,
                BottomADParam(
                    true,
                    "红包雨-金额<99.99结果弹窗",
                    ""
                )
            )

            moneyChangeTv.setOnSingleClickListener(500L) {
                dismiss()
                callback.invoke()
            }

            // A missing config or a zero or negative time gives 0, which hides the countdown text
            // but keeps its space and starts no timer; e.g. auto_jump_time 3 gives 3000 ms and a
            // visible countdown.
            val autoJumpTime = (AdConfig.config?.auto_jump_time ?: 0) * 1000L
            countdownTv.visibility = if (autoJumpTime > 0) View.VISIBLE else View.INVISIBLE
            if (autoJumpTime > 0) {
                startCountdown()
            }
        }


    }

    override fun onShow() {
        super.onShow()
        val layoutParams = popupContentView.layoutParams
        // Makes the content 100 px taller than the screen, e.g. 2500 on a 2400 px screen.
        layoutParams.height = ScreenUtils.getScreenHeight(AppConfig.instance) + 100
        popupContentView.layoutParams = layoutParams
    }

    /**
     * Stops the countdown when the popup is closed by the button, so onFinish cannot dismiss it
     * again or invoke callback a second time.
     */
    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
    }
}
