/*
 * Displays a centred popup confirming a withdrawal, styled for one of two channels, with a button
 * image picked by stage and an ad at the bottom. setupViews binds the layout, normalises the
 * amount, fills the views, then draws rounded backgrounds behind chosen characters of the amount.
 * Clicks reach CloseActions through the binding. Each action dismisses the popup, then tells
 * closeListener whether the confirm case applied. Callers go through the companion show, which
 * caps the popup at the screen width.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewWithdrawSuccessBinding
import com.garrilix.walk.utils.WalkAdHelper
import com.lxj.xpopup.core.BasePopupView
import unnamed.DensityUtils
import unnamed.RoundBgSpan

/**
 * @Describe: 提现成功弹框
 */
@SuppressLint("ViewConstructor")
class NewWithdrawSuccessDialog(
    private val mActivity: Activity,
    private var amount: String?,
    private val stage: Int,
    private val channel: Int,
    private val closeListener: (Boolean) -> Unit
) : BaseCenterPopup(mActivity) {

    private var binding: DialogNewWithdrawSuccessBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_withdraw_success
    }

    override fun setupViews() {
        super.setupViews()
        // All later view access goes through this binding; the ?. calls skip that work if it is
        // null.
        binding = DataBindingUtil.bind(getPopupImplView())
        // A bare "0" becomes "0.00", and both the description and highlightAmount use the new
        // value.
        if (TextUtils.equals(amount, "0")) {
            amount = "0.00"
        }
        loadBottomAd(
            binding?.adContainer,
            BottomADParam(true, "答题首页支付宝提现成功弹窗底部", "")
        )
        binding?.apply {
            clickListener = CloseActions()
            // Channel 1 gets the green styling; any other value gets the blue one.
            if (channel == 1) {
                bgView.setBackgroundResource(R.drawable.bg_wechat_withdraw)
                titleTv.text = "微信提现"
                titleTv.setTextColor(Color.parseColor("#2FC422"))
                iconIv.setImageResource(R.mipmap.icon_withdraw_wechat)
            } else {
                bgView.setBackgroundResource(R.drawable.bg_alipay_withdraw)
                titleTv.text = "支付宝提现"
                titleTv.setTextColor(Color.parseColor("#1A8EFB"))
                iconIv.setImageResource(R.mipmap.icon_withdraw_alipay)
            }
            descTv.text = Html.fromHtml("恭喜成功提现<font color='#FEDC32'>${amount}元</font>", 0)
            closeIv.setImageResource(
                when (stage) {
                    1 -> R.mipmap.btn_tomorrow_take        // 明日再领
                    2, 3 -> R.mipmap.btn_take_jxtx         // 继续提现
                    4 -> R.mipmap.btn_continue_earn         // 继续赚钱
                    else -> R.mipmap.btn_alert_tomorrow     // 弹窗-明日再领
                }
            )
        }
        highlightAmount()
    }

    /**
     * Backs the fourth-last, second-last and last characters with rounded spans. For "12.50"
     * (length 5) that is '2', '5' and '0', so the point is skipped; for "0.00" it is indices 0, 2
     * and 3. Shorter strings get only the spans that fit.
     */
    private fun highlightAmount() {
        val ss = SpannableString(amount)
        val length = ss.length
        val bgColor = context.getColor(
            if (channel == 1) R.color.color_22AC1A
            else R.color.color_0077E6
        )
        // Sizes are given in dp and converted to pixels.
        val padding = DensityUtils.dpToPx(24)
        val cornerRadius = DensityUtils.dpToPx(4)
        val textSizeSp = DensityUtils.dpToPx(3)

        // 逐位设置圆形背景
        if (length >= 4) {
            ss.setSpan(
                RoundBgSpan(bgColor, textSizeSp, padding = padding, cornerRadius = cornerRadius),
                length - 4, length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (length >= 2) {
            ss.setSpan(
                RoundBgSpan(bgColor, textSizeSp, padding = padding, cornerRadius = cornerRadius),
                length - 2, length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (length >= 1) {
            ss.setSpan(
                RoundBgSpan(bgColor, textSizeSp, padding = padding, cornerRadius = cornerRadius),
                length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding?.amountTv?.text = ss
    }

    inner class CloseActions {
        /**
         * Reports true only for stage 0 when WalkAdHelper.isAdShown returns false; every other
         * case reports false.
         */
        fun onConfirm() {
            dismiss()
            if (stage == 0 && !WalkAdHelper.isAdShown(mActivity)) {
                closeListener.invoke(true)
            } else {
                closeListener.invoke(false)
            }
        }

        fun onCancel() {
            dismiss()
            closeListener.invoke(false)
        }
    }

    companion object {
        fun show(
            mActivity: Activity,
            amount: String?,
            stage: Int,
            channel: Int,
            closeListener: (Boolean) -> Unit
        ) {
            val builder = DialogUtils.builder(mActivity)
            builder.maxWidth(ScreenUtils.getScreenWidth(mActivity))
            // Forwards the same boolean to the caller's listener.
            val popupView: BasePopupView = NewWithdrawSuccessDialog(mActivity, amount, stage, channel) {
                closeListener.invoke(it)
            }
            builder.asCustom(popupView)
            popupView.show()
        }
    }
}
