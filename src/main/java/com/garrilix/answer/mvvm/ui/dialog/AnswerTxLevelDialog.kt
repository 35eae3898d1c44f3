/*
 * Shows a popup that tells the player how many levels remain before cash-out and the highest
 * amount on offer, taken from an IdiomLevel. onCreate fills the texts and wires the confirm button
 * and the close icon, and both of them just dismiss. doAfterShow reveals the close icon at once or
 * after a delay, depending on app config. Every dismissal ends in onDismiss, which runs
 * dismissBack.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.ccy.IdiomCGInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ActivityUtils

@SuppressLint("ViewConstructor")
class AnswerTxLevelDialog(
    val activity: Activity,
    val dataBean: IdiomCGInfoBean.IdiomLevel,
    private val dismissBack: () -> Unit

): BaseCenterPopupView(activity){

    override fun getImplLayoutId(): Int {
        // 返回自定义弹窗的布局
        return R.layout.dialog_answer_tx_level
    }

    override fun doAfterShow() {
        super.doAfterShow()
        if (AppConfig.instance.isCloseDelayEnabled()) {
            // When AppConfig.instance.isCloseDelayEnabled() is true, the close icon appears only after 3 seconds.
            // Otherwise it shows at once.
            GlobalScope.launch {
                delay(3000) // Delay for 3 seconds

                // Views may only be touched on the main thread, and the activity is checked again
                // because it may have finished during the three-second wait.
                withContext(Dispatchers.Main) {
                    if (ActivityUtils.isActivityValid(activity)) {
                        findViewById<ImageView>(R.id.closeIv)?.visible()
                    }
                }
            }
        } else {
            findViewById<ImageView>(R.id.closeIv)?.visible()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // For gkNum 10 and currentGk 3, the count is 10 - 2 = 8 levels, because the current level
        // is still counted as remaining.
        findViewById<TextView>(R.id.titleTv).text = "${dataBean.gkNum-(dataBean.currentGk-1)}关后提现"
        val textMoney = findViewById<TextView>(R.id.moneyTv)
        val firstPartEnd = "${dataBean.higMoney}元".length
        val spannableLevel = SpannableString("${dataBean.higMoney}元")
        // firstPartEnd is the length of the whole string, so the 30dp span covers only its last
        // character, 元; for higMoney 50 that is index 2 of "50元".
        spannableLevel.setSpan(AbsoluteSizeSpan(30, true), firstPartEnd - 1, firstPartEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textMoney.text = spannableLevel
        val submitBtnTv = findViewById<TextView>(R.id.submitBtnTv)
        submitBtnTv.animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
        submitBtnTv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                dismiss()
            }
        })
        findViewById<ImageView>(R.id.closeIv).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                dismiss()
            }
        })
    }

    /**
     * dismissBack runs after the base class finishes dismissing, whether the popup was closed by
     * the button or by the close icon.
     */
    override fun onDismiss() {
        super.onDismiss()
        dismissBack.invoke()
    }

}
