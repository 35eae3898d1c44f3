/*
 * Shows a full-width result popup with only the earned coin count and a bottom ad. onCreate binds
 * the layout and fills it, and the withdraw button dismisses the popup and then runs callback.
 * onShow stretches the content past the screen height, and onDismiss logs a view event. There is
 * no timer, so the popup closes only through the button or the base popup's own dismissal.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedCoinFinishResultBinding
import unnamed.Analytics
import unnamed.setOnSingleClickListener

@SuppressLint("ViewConstructor")
class RedFallResultCoinFinishDialog(
    activity: Activity,
    private val coin: Int,
    private val callback: () -> Unit
) : BaseCenterPopup(activity) {

    var binding: DialogRedCoinFinishResultBinding? = null

    override fun getImplLayoutId() = R.layout.dialog_red_coin_finish_result

    override fun getMaxWidth() = ScreenUtils.getScreenWidth(AppConfig.instance)

    /**
     * Binding must come after super.onCreate, because contentView is read from the base popup.
     */
    override fun onCreate() {
        super.onCreate()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(contentView)
        binding?.apply {
            coinTv.text = coin.toString()
            loadBottomAd(
                adContainer,
                BottomADParam(
                    true,
                    "红包雨-获取100元结果弹窗",
                    ""
                )
            )
            // The 500 ms single-click guard keeps a fast double tap from dismissing the popup and
            // running callback twice.
            withdrawTv.setOnSingleClickListener(500L) {
                dismiss()
                callback.invoke()
            }
        }
    }

    override fun onShow() {
        super.onShow()
        val layoutParams = popupContentView.layoutParams
        layoutParams.height = ScreenUtils.getScreenHeight(AppConfig.instance) + 100
        popupContentView.layoutParams = layoutParams
    }

    /**
     * The event is logged on every dismissal, whether it comes from the button or from elsewhere.
     */
    override fun onDismiss() {
        super.onDismiss()
        Analytics.getInstance().onEvent(AppConfig.instance, "hbyjltc_view")
    }
}
