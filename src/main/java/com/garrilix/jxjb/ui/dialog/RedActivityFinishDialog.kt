/*
 * Shows a full-width popup with a darker backdrop and a bottom ad. It reports the user's choice
 * through callback: 0 for close, 1 for jump, whether the jump is tapped or triggered
 * automatically. When auto_jump_time in AdConfig is positive, a countdown shows and auto-jumps
 * after that many seconds. The timer is cancelled on a jump tap, in onDismiss and in onDestroy, so
 * it cannot fire after the popup is gone.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedActivityFinishBinding
import unnamed.AdConfig

@SuppressLint("ViewConstructor")
class RedActivityFinishDialog(
    activity: Activity,
    private val callback: (Int) -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Created only when the configured jump time is positive, so every use of it is null-safe.
     */
    var timer: CountDownTimer? = null

    /**
     * Lets the popup span the full screen width instead of the base class limit.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConfig.instance)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_activity_finish
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    var binding: DialogRedActivityFinishBinding? = null
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // 加深背景遮罩
        popupDialog?.apply {
            // Raises the backdrop dim to 0.7 and sets FLAG_DIM_BEHIND so the window actually
            // applies it.
            val attr = window!!.attributes
            attr.dimAmount = 0.7f
            popupDialog?.window?.attributes = attr
            popupDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(implView)
        binding?.let {
            loadBottomAd(it.adContainer, BottomADParam(canCloseAd = true, portSence = "红包雨二次报名" , source = ""))
            it.closeButton.setOnClickListener {
                dismiss()
                // The timer is not cancelled here, but dismiss leads to onDismiss, which cancels
                // it before it can send 1.
                callback.invoke(0)
            }

            it.jumpButton.setOnClickListener {
                dismiss()
                timer?.cancel()
                callback.invoke(1)
            }
            // A value of 3 becomes 3000 ms and shows the countdown. A null, 0 or negative value
            // hides it and starts no timer.
            var jumpTime = (AdConfig.config?.auto_jump_time ?: 0).toLong()
            jumpTime *= 1000
            if (jumpTime <= 0) {
                it.countdownText.visibility = View.GONE
            } else {
                it.countdownText.visibility = View.VISIBLE
                startAutoJumpTimer()
            }
        }

    }

    private fun startAutoJumpTimer() {
        // Reads the same config value again, which onCreate has already checked is positive.
        var jumpTime = (AdConfig.config?.auto_jump_time ?: 0).toLong()
        jumpTime *= 1000
        timer = object : CountDownTimer(jumpTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // A first tick at 2998 ms shows 2 + 1, so "3S后自动开启". The last second shows "1S",
                // never "0S".
                binding?.countdownText?.text = "${millisUntilFinished / 1000 + 1}S后自动开启"
            }

            override fun onFinish() {
                timer?.cancel()
                dismiss()
                // The automatic path reports 1, the same as tapping jumpButton.
                callback.invoke(1)
            }
        }
        timer?.start()
    }

    override fun updateContentHeight() {
        super.updateContentHeight()
        var layoutParams = popupContentView.layoutParams
        // The content is made 100 taller than the screen height reported by ScreenUtils.
        layoutParams.height = ScreenUtils.getScreenHeight(AppConfig.instance) + 100
        popupContentView.layoutParams = layoutParams
    }

    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
    }
}
