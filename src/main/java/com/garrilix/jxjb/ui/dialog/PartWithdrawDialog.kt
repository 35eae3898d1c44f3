/*
 * Shows the result of a partial withdrawal. It plays a coin sound, animates the withdrawn amount
 * as flip-style digit tiles counting up from 0, and shows a line about the money left over only
 * when that amount is positive. Page analytics start in onResume and end in dismiss. The confirm
 * button dismisses and then calls finishListener.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogPartWithdrawBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Analytics
import unnamed.DensityUtils
import unnamed.SoundManager

/**
 * 部分提现结果弹窗
 * 翻牌展示提现金额，剩余金额提示已存入签到余额
 */
@SuppressLint("ViewConstructor")
class PartWithdrawDialog(
    activity: Activity,
    private val amount: String?,//提现金额
    private val remainingMoney: String?,//剩余金额，已存入签到余额
    private val finishListener: () -> Unit,//关闭弹窗后的回调
) : BaseCenterPopup(activity) {

    private var binding: DialogPartWithdrawBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_part_withdraw

    /**
     * Overriding dismiss rather than onDismiss logs the page end on every call to dismiss,
     * including the confirm path.
     */
    override fun dismiss() {
        super.dismiss()
        Analytics.getInstance().onPageEnd(null,"qddztc_view")
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance().onPageStart(null,"qddztc_view")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        SoundManager.playTypedEffect(SoundManager.getCoinResultType())
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            clickHandler = ClickHandler()
        }
        loadBottomAd(binding?.adContainer,  BottomADParam(true, "部分提现弹窗底部", ""))
        // amount must be null or parse as a float, otherwise toFloat throws. Null animates to 0;
        // "1.5" animates from 0 to 1.5 over 1000 ms.
        val floatNum =
            amount?.toFloat() ?: 0f

        // 设置翻牌计数器
        binding?.amountView?.apply {
            // The dot is measured with the view's own paint, so its slot fits the rendered "."
            // while each digit gets a 60 dp slot.
            val dotWidth = paint.measureText(".")
            setUnitWidth(DensityUtils.dp2px(60), dotWidth)
            setText(from = 0f, to = floatNum, duration = 1000L, delayFactor = 0.05f)
            setCharDefaultBackground(R.drawable.bg_part_withdraw_char)
            setDotColor(0)
            setCharForeground(
                ".",
                R.drawable.bg_part_withdraw_dot_char,
                DensityUtils.dp2px(14),
                DensityUtils.dp2px(14)
            )
            setEndAnimationListener {
            }

        }

        // "0.00" or null counts as 0 and hides the line. "3.20" shows "剩余3.20元已存入签到余额".
        if ((remainingMoney?.toFloat() ?: 0f) > 0f){
            binding?.tvDayRentMoney?.apply {
                text = "剩余${remainingMoney}元已存入签到余额"
                visible()
            }
        }else{
            binding?.tvDayRentMoney?.gone()
        }
    }

    inner class ClickHandler {
        fun onConfirmClick() {
            // Dismiss runs first, so the page end is logged before the caller reacts.
            dismiss()
            finishListener.invoke()
        }
    }
}
