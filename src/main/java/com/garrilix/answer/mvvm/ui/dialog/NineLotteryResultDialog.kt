/*
 * Shows a centred lottery-result popup that reports the user's choice back through a callback. The
 * companion `show` stores `type` and the callback on a new instance before XPopup shows it, and
 * `onCreate` reads both when it binds the layout. `type` sets the "继续抽奖" icon and the value that
 * button reports, and "放弃" reports 0. Each button invokes the callback and then dismisses the
 * popup.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogNineLotteryResultBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.XPopup
import unnamed.Analytics

/**
 * 九宫格抽奖结果弹窗
 */
@SuppressLint("ViewConstructor")
class NineLotteryResultDialog protected constructor(context: Context) :
    BaseCenterPopup(context) {

    companion object {
        /**
         * Shows the result. type 0 and 2 put the ad icon on "继续抽奖" and report 1, type 1 reports 2;
         * "放弃" reports 0.
         */
        @JvmStatic
        fun show(activity: Activity, type: Int, resultCallback: (Int) -> Unit): NineLotteryResultDialog {
            // `type` and `resultCallback` must be assigned before `show()`, because `onCreate`
            // reads them; if the callback is never set, the lateinit property throws when a button
            // is clicked.
            val dialog = NineLotteryResultDialog(activity)
            dialog.type = type
            dialog.resultCallback = resultCallback
            XPopup.Builder(activity).asCustom(dialog).show()
            return dialog
        }
    }


    private lateinit var resultCallback: (Int) -> Unit
    private var type = 0


    override fun getImplLayoutId(): Int = R.layout.dialog_nine_lottery_result

    /**
     * Lets the popup span the full screen width, so the dimmed background can cover the whole
     * width.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth((AppConfig.instance))

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Sets the window dim to 0.7 and adds `FLAG_DIM_BEHIND` so the dim takes effect; the `!!`
        // throws if the window has no attributes.
        dialog?.let {
            val window = it.window
            val params = window?.attributes
            params!!.dimAmount = 0.7f
            window?.attributes = params
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))

        DataBindingUtil.bind<DialogNineLotteryResultBinding>(
            contentView
        )?.run {
            actionText.text = "继续抽奖"
            // A `type` outside 0..2 matches no branch, so the button keeps whatever drawable the
            // layout gives it.
            when (type) {
                0 -> {
                    actionText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.icon_samll_ad,
                        0,
                        0,
                        0
                    )
                }

                1 -> {
                    actionText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }

                2 -> {
                    actionText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.icon_samll_ad,
                        0,
                        0,
                        0
                    )
                }
            }

            // The ad label is built from the button text, which is always "继续抽奖" at this point,
            // giving "九宫格-继续抽奖".
            loadBottomAd(adContainer, BottomADParam(true, "九宫格-${actionText.text}", ""))

            cancelView.setOnClickListener {
                resultCallback(0)
                dismiss()
            }

            actionText.setOnClickListener {
                // For an unlisted `type` no value is reported, but the popup is still dismissed.
                when (type) {
                    0 -> {
                        resultCallback(1)
                    }

                    1 -> {
                        resultCallback(2)
                    }

                    2 -> {
                        resultCallback(1)
                    }
                }
                dismiss()
            }
        }
        // Tracked once per creation, not per show, since `onCreate` runs only when the popup is
        // built.
        Analytics.getInstance().track(AppConfig.instance, "ctxtq_lose_view")

    }

    override fun onShow() {
        super.onShow()
        val contentParams: ViewGroup.LayoutParams = popupContentView.layoutParams
        // The content height is the screen height plus 100 px, for example 2400 + 100 = 2500 on a
        // 2400 px screen, so it extends past the visible area.
        contentParams.height = ScreenUtils.getScreenHeight((AppConfig.instance)) + 100
        popupContentView.layoutParams = contentParams
    }


    override fun onDismiss() {
        super.onDismiss()
    }


}
