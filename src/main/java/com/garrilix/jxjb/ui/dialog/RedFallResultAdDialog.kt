/*
 * Shows a full-screen popup offering to watch an ad, with an optional auto countdown. Each outcome
 * goes to resultCallback as (type, code): 0 for close, 1 for the start button, 2 for skip and -1
 * when the countdown ends. A type of 0 selects the coin images and any other value selects the
 * withdraw images. The timer and the scale animation live in fields so that both onDismiss and
 * onDestroy can stop them.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedAdResultBinding
import unnamed.AdConfig
import unnamed.clickDelay

@SuppressLint("ViewConstructor")
class RedFallResultAdDialog(
    private val activity: Activity,
    var type: Int,
    private val resultCallback: (Int, Int) -> Unit
) : BaseCenterPopup(activity) {

    var binding: DialogRedAdResultBinding? = null
    var scaleAnimation: Animation? = null
    var timer: CountDownTimer? = null

    // Counts down the configured auto jump time and then reports the result with -1
    private fun initAutoJump() {
        // Called only from onCreate after the configured time is found positive; for example,
        // auto_jump_time 5 gives 5000 ms with a tick each second.
        var time = AdConfig.appConfigBean.auto_jump_time * 1000L
        timer = object : CountDownTimer(time, 1000L) {
            override fun onFinish() {
                timer?.cancel()
                dismiss()
                // The popup is dismissed before the callback runs, so it is closed by the time the
                // caller acts on -1.
                resultCallback.invoke(type, -1)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Adding 1 rounds the seconds up: 4998 ms left shows 5s and 850 ms shows 1s, so
                // the label never reads 0s.
                binding?.countdownTv?.text = "${millisUntilFinished / 1000 + 1L}s\u81ea\u52a8\u9886\u53d6"
            }
        }.start()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_ad_result
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConfig.instance)
    }

    /**
     * The same cleanup runs here and in onDismiss, so the countdown and animation stop whichever
     * lifecycle path runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.e("devtag", "onDestroy--\u6267\u884c")
        timer?.cancel()
        scaleAnimation?.cancel()
        binding?.startAdTv?.clearAnimation()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        val binding = DataBindingUtil.bind<DialogRedAdResultBinding>(contentView)
        this.binding = binding
        if (binding != null) {
            scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            binding.startAdTv.startAnimation(scaleAnimation)
            // The timer is not cancelled here; onDismiss stops it after this callback reports 0.
            binding.closeIv.setOnClickListener {
                resultCallback.invoke(type, 0)
                dismiss()
            }
            binding.centerIv.setImageResource(
                if (type == 0) R.mipmap.red_ad_coin_center else R.mipmap.red_ad_withdraw_center
            )
            binding.topIv.setImageResource(
                if (type == 0) R.mipmap.red_ad_coin_top else R.mipmap.red_ad_withdraw_top
            )
            // Cancelling first keeps onFinish from also reporting -1 after the user has chosen 1.
            binding.startAdTv.clickDelay(500L) {
                timer?.cancel()
                dismiss()
                resultCallback.invoke(type, 1)
            }
            binding.skipTv.setOnClickListener {
                timer?.cancel()
                resultCallback.invoke(type, 2)
                dismiss()
            }
            // The null-safe read with a default of 0 means a missing config, or a time of zero or
            // less, hides countdownTv and starts no auto-jump.
            val autoJumpTime = (AdConfig.appConfigBean?.auto_jump_time ?: 0) * 1000L
            binding.countdownTv.visibility = if (autoJumpTime <= 0L) View.GONE else View.VISIBLE
            if (autoJumpTime > 0L) {
                initAutoJump()
            }
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Let the popup extend a little beyond the screen height
        val layoutParams = popupContentView.layoutParams
        // Same stretch as above: screen height plus 100 px, so content can extend below the
        // visible area.
        layoutParams.height = ScreenUtils.getScreenHeight(AppConfig.instance) + 100
        popupContentView.layoutParams = layoutParams
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("devtag", "onDismiss--\u6267\u884c---")
        timer?.cancel()
        scaleAnimation?.cancel()
        binding?.startAdTv?.clearAnimation()
    }
}
