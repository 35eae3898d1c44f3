/*
 * Shows a popup that tells the user how far they are from a 100 withdrawal, shows their stored
 * avatar and picks images for the saved payout type. onCreate reads both stored values, builds a
 * description that highlights two parts in a light color, and wires two buttons. Each button
 * dismisses the popup and reports the choice through callback: 0 for close and 1 for continue. A
 * show event is logged once the content is set up.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedFallContinueBinding
import unnamed.Analytics
import unnamed.ImageLoader
import unnamed.SpUtils
import unnamed.setOnSingleClickListener

@SuppressLint("ViewConstructor")
class RedFallResultContinueDialog(
    activity: Activity,
    private val money: String,
    private val enough: Boolean,
    private val callback: (Int) -> Unit,
) : BaseCenterPopup(activity) {

    var binding: DialogRedFallContinueBinding? = null
    /**
     * The builder is created fresh in each onCreate and holds the description's text and color
     * spans.
     */
    var ssb: SpannableStringBuilder? = null
    var timer: CountDownTimer? = null

    override fun getImplLayoutId() = R.layout.dialog_red_fall_continue

    override fun getMaxWidth() = ScreenUtils.getScreenWidth(AppConfig.instance)

    override fun onCreate() {
        super.onCreate()
        var avatar = SpUtils.getString("bind_avatar", "")
        // The stored type defaults to 2 when unset. Value 2 picks the red_zfb_small images, and
        // any other value picks the withdraw_wx ones.
        var payType = SpUtils.getInt("red_sign_withdraw_type", 2)
        ssb = SpannableStringBuilder()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(contentView)
        binding?.apply {
            // Text that is not a number becomes 0.0. Float formatting always adds a decimal, e.g.
            // money "12" shows as "12.0".
            var payMoney = money.toFloatOrNull() ?: 0f
            val descStr =  "仅差${payMoney}${if(enough) "元" else "金币"}，提现100元"
            ssb?.append(descStr)
            // Searches for the same Float string that was put into descStr, so the span matches
            // it. For "12.0" the span starts at index 2 and ends at 6.
            var startPoint = descStr.indexOf(payMoney.toString())
            var endPoint = payMoney.toString().length + startPoint

            ssb?.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color_FCECAA)),
                startPoint,
                endPoint,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Highlights the last "100" in the text, three characters long.
            startPoint = descStr.lastIndexOf("100")
            // Using the last match keeps this span on the fixed amount even when money is "100",
            // whose "100.0" appears earlier in the text.
            endPoint = startPoint + 3
            ssb?.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color_FCECAA)),
                startPoint,
                endPoint,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            moneyDescTv.text = ssb

            ImageLoader.loadImage(context, avatar, resultAvatarIv)
            payTypeIv.setImageResource(if (payType == 2) R.mipmap.red_zfb_small else R.mipmap.withdraw_wx)
            payTypeDescIv.setImageResource(if (payType == 2) R.mipmap.red_fall_continue_bottom_zfb else R.mipmap.red_fall_continue_bottom_wx)

            // Close has no single-click guard and logs nothing, unlike continue.
            closeIv.setOnClickListener {
                dismiss()
                callback.invoke(0)
            }
            // The 1000 ms guard stops repeated taps from logging the click or calling back with 1
            // more than once.
            continueTv.setOnSingleClickListener(1000L) {
                Analytics.getInstance().onEvent(AppConfig.instance, "packetrain-jjtx-click")
                dismiss()
                callback.invoke(1)
            }
        }
        // Logged after binding, so the event fires only once the popup content has been set up.
        Analytics.getInstance().onEvent(AppConfig.instance, "packetrain-jjtx-show")
    }

    override fun onShow() {
        super.onShow()
        val layoutParams = popupContentView.layoutParams
        layoutParams.height = ScreenUtils.getScreenHeight(AppConfig.instance) + 100
        popupContentView.layoutParams = layoutParams
    }
}
