/*
 * Shows a full-screen result popup that reports how it was left through callback(type, code): 0
 * from the cancel icon, 1 from tapping the animation, 2 from the withdraw button and -1 when the
 * countdown expires. onCreateContent binds the layout and wires these handlers. The countdown
 * starts only after the animation ends, and only when auto_jump_time is positive. onDismiss and
 * onDestroy both cancel the timer and the animations.
 */
package com.garrilix.jxjb.ui.dialog

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedAdWithdrawResultBinding
import unnamed.AdConfig
import unnamed.clickWithTrigger

@SuppressLint("ViewConstructor")
class RedFallResultAdWithdrawDialog(
    private val activity: Activity,
    var type: Int,
    private val callback: (Int, Int) -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Null until onCreateContent binds implView, so the timer reads it with a safe call.
     */
    var binding: DialogRedAdWithdrawResultBinding? = null
    var timer: CountDownTimer? = null
    var scaleAnimation: Animation? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_ad_withdraw_result
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConfig.instance)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        animation?.cancel()
        scaleAnimation?.cancel()
    }

    override fun onCreateContent() {
        super.onCreateContent()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(implView)
        binding?.apply {
            animation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    tvRight.visibility = View.VISIBLE
                    // auto_jump_time is in seconds, so 3 gives 3000 ms; a missing config or value
                    // gives 0.
                    val time = AdConfig.appConfigBean?.auto_jump_time?.let { it * 1000L } ?: 0L
                    tvRight.visibility = if (time <= 0L) View.GONE else View.VISIBLE
                    if (time > 0L) {
                        // Reached only with a non-null config, which the non-null assertion in
                        // startTimer depends on.
                        startTimer()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
            scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            ivCancel.setOnClickListener {
                callback.invoke(type, 0)
                closeDialog()
            }

            // Cancels the countdown first so that onFinish cannot report -1 after this tap has
            // reported 1.
            animation.clickWithTrigger(500L) {
                timer?.cancel()
                callback.invoke(type, 1)
                closeDialog()
            }
            tvWithdraw.setOnClickListener {
                timer?.cancel()
                callback.invoke(type, 2)
                closeDialog()
            }
        }
    }

    private fun startTimer() {
        // Ticks once per second over auto_jump_time seconds and replaces tvRight's text on each
        // tick.
        timer = object : CountDownTimer(AdConfig.appConfigBean!!.auto_jump_time * 1000L, 1000L) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding?.apply {
                    // Shows whole seconds rounded up: with 5 s configured, a tick at 4999 ms left
                    // gives 4 + 1 = 5, and one at 999 ms left gives 1.
                    tvRight.text = "${millisUntilFinished / 1000 + 1}s自动领取"
                }
            }

            override fun onFinish() {
                timer?.cancel()
                // Closes before reporting -1, the reverse of the order in the tap handlers.
                closeDialog()
                callback.invoke(type, -1)
            }
        }.start()
    }

    override fun onShow() {
        super.onShow()
        val mUserParams = popupContentView.layoutParams
        // Stretches the content 100 px beyond the screen height, replacing the layout's own
        // height.
        mUserParams.height = ScreenUtils.getScreenHeight(AppConfig.instance) + 100
        popupContentView.layoutParams = mUserParams
    }


    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
        animation?.cancel()
        scaleAnimation?.cancel()
    }

}
