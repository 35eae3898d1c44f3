/*
 * Shows the result popup that ends an answer round: resultType 0 shows a fixed prize message, and
 * any other value shows the number of levels cleared, a message and the remaining chances from
 * result. The layout is bound in onCreate, and clicks go through ResultClickHandler, which data
 * binding receives. For non-prize results, onShow starts a countdown that dismisses the popup and
 * reports 0 when it runs out. callBack receives 1 for confirm and 0 for cancel or an expired
 * countdown, while the close icon calls closeListener instead.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerResultBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.utils.AppStateUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AdConfig

@SuppressLint("ViewConstructor")
class AnswerResultDialog(
    mActivity: Activity,
    private val resultType:Int, // 0 获奖结果，其他为闯关结果
    private val result: AnswerQYResultBean.Result?,
    private val callBack: (Int) -> Unit,
    private val closeListener: () -> Unit
): BaseCenterPopup(mActivity){

    /**
     * Null until onCreate binds the inflated view, so every access goes through a safe call.
     */
    private var binding:DialogAnswerResultBinding? = null
    private var countDownTimer: CountDownTimer?=null // 自动开启倒计时
    private var jumpFinished = false

    @SuppressLint("SetTextI18n")
    private fun startAutoJump() {
        // auto_jump_time is read as seconds, so a value of 5 gives 5000 ms; a missing config or a
        // value of zero or less skips the countdown and leaves the label hidden.
        val jumpTime = (AdConfig.appConfig?.auto_jump_time ?: 0) * 1000L
        if (jumpTime <= 0L) return

        binding?.tvAutoJump?.let {
            it.text = "${jumpTime / 1000}S后自动开启"
            it.visible()
        }

        binding?.tvAutoJump?.visible()

        // Any earlier timer is cancelled first, so showing the popup again never leaves two timers
        // ticking.
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = object : CountDownTimer(jumpTime, 1000L) {
            override fun onFinish() {
                // The user may already have closed the popup with a button, so an expiring timer
                // must not dismiss it or call back again.
                if (isDismissed) return
                binding?.tvAutoJump?.gone()

                dismiss()
                countDownTimer?.cancel()
                countDownTimer = null

                if (!jumpFinished) {
                    callBack.invoke(0)
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (isDismissed) return
                // Once jumpFinished is true, the next tick ends the countdown early through
                // onFinish, which then skips the callback.
                if (jumpFinished) {
                    onFinish()
                    return
                }
                // The label shows whole seconds rounded down, so 4999 ms left reads as 4S.
                binding?.tvAutoJump?.text = "${millisUntilFinished / 1000}S后自动开启"
            }
        }
        countDownTimer?.start()
    }

    override fun getImplLayoutId(): Int {
        // 返回自定义弹窗的布局
        return R.layout.dialog_answer_result
    }

    override fun onShow() {
        super.onShow()
        // The prize result (type 0) has no countdown and waits for a click.
        if (resultType != 0)
        {
            startAutoJump()
        }
    }

    inner class ResultClickHandler {
        /**
         * Close is not throttled by canClick and does not invoke callBack.
         */
        fun onCloseClick(){
            dismiss()
            closeListener.invoke()
        }

        fun onConfirmClick(){
            // canClick gates both result buttons so that fast repeated taps cannot report twice.
            if (!AppStateUtils.canClick())
                return
            callBack.invoke(1)
            dismiss()
        }

        fun onCancelClick(){
            if (!AppStateUtils.canClick())
                return
            callBack.invoke(0)
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.setResultType(resultType)
        binding?.setClickHandler(ResultClickHandler())

        when(resultType) {
            0 -> { // 恭喜获奖
                binding?.ivClose?.visible()

                val str = SpannableString("您已获得1000元现金奖励")
                // Characters 4 to 7 of the text hold "1000", so the 39dp size covers only the
                // digits, and the colour span, which ends at 9, also covers the following 元.
                str.setSpan(AbsoluteSizeSpan(39,true),4,8, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                str.setSpan(ForegroundColorSpan(context.getColor(R.color.color_F34229)),4,9, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                binding?.tvReward?.text = str
            }
            else -> { // 闯关结果
                val str = SpannableString("您一共闯过${result?.cg_num}关")
                // The text starts with five fixed characters and ends with 关, so the spans run
                // from index 5 up to the last character; for cg_num 12 the length is 8 and the
                // span is 5..7, exactly "12".
                val last = str.length -1
                str.setSpan(AbsoluteSizeSpan(44,true),5,last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                str.setSpan(ForegroundColorSpan(context.getColor(R.color.color_F34229)),5,last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding?.ivClose?.gone()
                binding?.tvDesc?.text = str
                binding?.tvMsg?.text = result?.cg_msg
                binding?.tvSurplus?.text = "还剩${result?.bm_surplus_count}次机会"
            }
        }
    }
}
