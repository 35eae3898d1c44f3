/*
 * Shows a popup announcing that a task reward has arrived, with title, content, button text and
 * reward supplied by the caller. It loads a bottom ad when created. Instances come only from
 * show(), which fills the fields before XPopup displays the dialog. Both buttons dismiss it and
 * show an interstitial ad, and the caller's onClose runs when that ad closes or fails.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.databinding.DataBindingUtil
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogTaskWithdrawSuccessBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.lxj.xpopup.XPopup
import unnamed.InterFullAdListener

@SuppressLint("ViewConstructor")
class TaskWithdrawSuccessDialog protected constructor(context: Context) : BaseCenterPopup(context) {

    companion object {
        /** Fills the fields the layout shows, then pops the dialog; onClose runs after the interstitial. */
        @JvmStatic
        fun show(
            activity: Activity, reward: Int?, title: String?, content: String?, buttonText: String?,
            onClose: (() -> Unit)?
        ): TaskWithdrawSuccessDialog {
            val dialog = TaskWithdrawSuccessDialog(activity)
            // The activity is needed later to check whether it is destroyed and to host the
            // interstitial.
            dialog.activity = activity
            dialog.rewardAmount = reward
            dialog.titleText = title
            dialog.contentText = content
            dialog.buttonText = buttonText
            dialog.onCloseCallback = onClose
            XPopup.Builder(activity).asCustom(dialog).show()
            return dialog
        }
    }

    private lateinit var activity: Activity
    private var rewardAmount: Int? = null
    private var binding: DialogTaskWithdrawSuccessBinding? = null
    private var titleText: String? = null
    private var contentText: String? = null
    private var buttonText: String? = null
    private var onCloseCallback: (() -> Unit)? = null

        override fun getImplLayoutId(): Int = R.layout.dialog_task_withdraw_success

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        loadBottomAd(binding?.mAdContainer, BottomADParam(true, "每日任务任务到账弹窗底部", ""))
        binding?.apply {
            click = ButtonHandler()
            // The nullable reward is handed to the layout variable as is.
            reward = rewardAmount
            title.text = titleText
            content.text = contentText
            btnWithdraw.text = buttonText
        }
    }

    inner class ButtonHandler {
        /**
         * Confirm and close behave the same way.
         */
        fun onConfirmClick() {
            showInterstitialAd()
        }
        fun onCloseClick() {
            showInterstitialAd()
        }
    }

    private fun showInterstitialAd() {
            // 先关闭当前弹窗
        dismiss()
        // If the activity is gone, the method returns without an ad and without calling
        // onCloseCallback.
        if (activity.isDestroyed) return
        // 显示广告
        InterFullSinglePresenter.Companion.getInstance(activity)
            .showAd(1009, object : InterFullAdListener {
                override fun onAdShow() {}
                override fun onAdClose() {
                    // 回调通知外部成功关闭
                    Log.d("","提现引导 555")
                    onCloseCallback?.invoke()
                }

                override fun onAdError() {
                    Log.d("","提现引导 444")
                    onCloseCallback?.invoke()
                }
            }, activity)

    }

}
