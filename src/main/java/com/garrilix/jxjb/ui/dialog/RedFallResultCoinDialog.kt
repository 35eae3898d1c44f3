/*
 * Shows a full-screen popup with a count, an exchangeable amount and a bottom ad, plus an optional
 * countdown. Both tapping moneyChangeTv and the countdown running out invoke callback. The
 * countdown starts during onCreateContent when auto_jump_time is positive. It is cancelled on tap,
 * on detach and on destroy, and onDestroy also logs an analytics event.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedCoinResultBinding
import unnamed.Analytics
import unnamed.AdConfig
import unnamed.clickWithTrigger

@SuppressLint("ViewConstructor")
class RedFallResultCoinDialog constructor(
    @NonNull activity: Activity,
    @NonNull private val count: Int,
    @NonNull private val money: String,
    private val callback: () -> Unit
) : BaseCenterPopup(activity) {

    var binding: DialogRedCoinResultBinding? = null
    var timer: CountDownTimer? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_coin_result
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConfig.instance)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        // Logs the event each time the popup is destroyed, whichever way it was closed.
        Analytics.getInstance().onEvent(AppConfig.instance, "hbyjltc_view")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
    }


    override fun onCreateContent() {
        super.onCreateContent()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(implView)
        binding?.apply {
            tvCount.text = count.toString()
            moneyChangeTv.text = "可兑换${money}"
            val time = AdConfig.appConfigBean?.auto_jump_time?.let { it * 1000L } ?: 0L
            // INVISIBLE rather than GONE keeps tvRight's space in the layout when no countdown
            // runs.
            tvRight.visibility = if (time <= 0L) View.INVISIBLE else View.VISIBLE
            if (time > 0L) {
                // Runs only for a positive time, so the config is non-null when startTimer asserts
                // it.
                startTimer()
            }
            loadBottomAd(adFL, BottomADParam(true, "红包雨结果弹窗", ""))
            moneyChangeTv.clickWithTrigger(500L) {
                // Stopped before closing so that onFinish cannot invoke callback a second time.
                timer?.cancel()
                closeDialog()
                callback.invoke()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startTimer() {
        // Converts auto_jump_time seconds to milliseconds, with one tick every 1000 ms.
        timer = object : CountDownTimer(AdConfig.appConfigBean!!.auto_jump_time * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.apply {
                    // Seconds rounded up: 2999 ms left shows 2 + 1 = 3.
                    tvRight.text = "${millisUntilFinished / 1000 + 1}s自动兑换"
                }
            }

            override fun onFinish() {
                timer?.cancel()
                closeDialog()
                callback.invoke()
            }
        }.start()
    }

    override fun onShow() {
        super.onShow()
        val mUserParams = popupContentView.layoutParams
        // Makes the content 100 px taller than the screen.
        mUserParams.height = ScreenUtils.getScreenHeight(AppConfig.instance) + 100
        popupContentView.layoutParams = mUserParams
    }

}
