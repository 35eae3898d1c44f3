/*
 * Shows a centered popup with a withdrawal result and a bottom banner ad. onCreate binds the
 * layout and gives it an ActionHandler. It then fills the views from the result through bindData,
 * which picks one of two layouts by the big-withdrawal flag. Every button path goes through the
 * overridden dismiss, so the tracking event fires before the popup closes. The customer-service
 * path also sends a request and opens a web page.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.garrilix.ad.msdk.presenter.AdBannerPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawAccountBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.webview.WebViewActivity
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AdConfig
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class WithdrawAccountDialog(
    private val mActivity: Activity,
    private val result: WithdrawResultBean.Result?,
    private val index: Int?,
    private val onDialogClick: () -> Unit
) :
    BaseCenterPopupView(mActivity) {
    /**
     * Set only in onCreate; every view access below uses a safe call, so those accesses do nothing
     * while it is null.
     */
    private var binding: DialogWithdrawAccountBinding? = null
    /**
     * Created lazily on the first customer-service tap and reused on later taps.
     */
    private var networkRequest: NetworkClient? = null

    override fun getImplLayoutId() = R.layout.dialog_withdraw_account

    /**
     * Sends one request and ignores both its result and its error; it is called after the popup
     * has been dismissed.
     */
    private fun initRequest() {
        if (networkRequest == null) {
            networkRequest = NetworkClient()
        }

        // 请求结果不做处理
        networkRequest?.request(object : NetworkClient.ApiCallback<Any?> {
            override fun onSuccess(data: Any?, code: Int, msg: String) {
            }

            override fun onError(success: Boolean, code: Int, errMsg: String) {
            }
        })
    }


    @SuppressLint("SetTextI18n")
    private fun bindData() {
        // Each text set here falls back to a fixed string when the result is null or its field is
        // empty, so these views never show a blank.
        binding?.apply {
            index = this@WithdrawAccountDialog.index
            tvMoney.text = "+" + (result?.money ?: "0.0")
            val tips2 = result?.withdraw_tips2 ?: ""
            tvTips.text =
                if (TextUtils.isEmpty(tips2)) mActivity.getString(R.string.withdraw_success_warmly_tip) else tips2
            //是否是大额提现
            if (result?.is_big == true) {
                ivClose.gone()
                tvHint.visibility = View.GONE
                val btnText = result?.detx_btn_text ?: ""
                btnConfirm.text = if (TextUtils.isEmpty(btnText)) "我已阅读并确认" else btnText
                btnConfirm.visibility = View.VISIBLE
            } else {
                val tipsTitle = result?.withdraw_tips_title ?: ""
                tvTitle.text = if (TextUtils.isEmpty(tipsTitle)) "提现任务"
                else Html.fromHtml(tipsTitle, Html.FROM_HTML_MODE_COMPACT)
                val tips = result?.withdraw_tips ?: ""
                tvDone.text = if (TextUtils.isEmpty(tips)) "已全部完成"
                else Html.fromHtml(tips, Html.FROM_HTML_MODE_COMPACT)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            // The layout's bindings reach the ActionHandler methods through this variable.
            handler = ActionHandler()
            bindData()
            loadBottomAd(adContainer, BottomADParam(true, "我的钱包提现", ""))
        }
    }

    inner class ActionHandler {
        fun onContinue() {
            dismiss()
            onDialogClick.invoke()
        }

        fun onClose() {
            dismiss()
        }

        /**
         * Dismisses first, then sends the ignored request and opens the web view with the result's
         * waiter_url, or an empty Url when it is null.
         */
        fun onCustomerService() {
            dismiss()
            initRequest()
            mActivity.startActivity(Intent(mActivity, WebViewActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString("Url", result?.waiter_url ?: "")
                bundle.putString("Task", "Login")
                bundle.putString("Title", "客服反馈")
                this.putExtras(bundle)
            })
        }
    }

    /**
     * 加载底部广告
     */
    fun loadBottomAd(adContainer: FrameLayout?, param: BottomADParam) {
        // The banner shows only for non-VIP users while the dialog-bottom-ad switch is on;
        // otherwise the container is hidden so no empty space remains.
        if(!AppConfig.instance.isVip() && AdConfig.config.isDialog_bottom_ad_switch) {
            val adPresenter = AdBannerPresenter.getInstance(mActivity)
            adPresenter.setAdParams(
                param.isDialog, param.module_type, param.did
            )
            adPresenter.show(mActivity, adContainer)
        }else {
            adContainer?.gone()
        }
    }

    override fun dismiss() {
        // Every close, including each ActionHandler path, logs event 10009 before the base dismiss
        // runs.
        EventTracker.track(mActivity, 10009)
        super.dismiss()
    }
}
