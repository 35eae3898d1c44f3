/*
 * Base for centered popups that exposes the library popup's content view, host dialog and
 * dismissed flag under its own names, and turns library callbacks into overridable hooks. Showing
 * the popup triggers onResume after the library's own show handling. closeDialog always dismisses,
 * while confirm dismisses unless a subclass overrides it. loadBottomAd is independent of the hooks
 * and can be called from any of them with the container to fill.
 */
package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.AdBannerPresenter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AdConfig

/**
 * 居中弹窗基类。弹窗创建时（onCreate）依次调用 onCreateContent、initViews、setupViews、updateContentHeight，
 * 子类在其中初始化 implView（getImplLayoutId 的布局）。
 */
abstract class BaseCenterPopup(context: Context?) : CenterPopupView(context) {

    /** 弹窗内容视图。 */
    val implView: View
        get() = popupImplView

    /** 承载弹窗的窗口。 */
    val popupDialog: Dialog?
        get() = dialog

    /** 弹窗已关闭时为 true。 */
    val isDismissed: Boolean
        get() = isDismiss

    override fun onCreate() {
        super.onCreate()
        onCreateContent()
        initViews()
        setupViews()
        updateContentHeight()
    }

    override fun onShow() {
        super.onShow()
        onResume()
    }

    /** 弹窗显示到用户面前时调用（页面统计从这里开始）。 */
    open fun onResume() {}

    /** 初始化弹窗内容。 */
    open fun onCreateContent() {}

    /** 初始化弹窗内容。 */
    open fun initViews() {}

    /** 初始化弹窗内容。 */
    open fun setupViews() {}

    /** 调整内容高度。 */
    open fun updateContentHeight() {}

    /** 关闭弹窗。 */
    fun closeDialog() {
        dismiss()
    }

    /** 确认：关闭弹窗。 */
    open fun confirm() {
        dismiss()
    }

    /** 弹窗底部广告：非会员且弹窗底部广告开关打开时展示，否则隐藏容器。 */
    fun loadBottomAd(adContainer: FrameLayout?, param: BottomADParam) {
        // Only a context that is itself an Activity counts; no wrapper is unwrapped, so any other
        // context hides the container.
        val activity = context as? Activity
        if (activity != null && !AppConfig.instance.isVip() && AdConfig.config.isDialog_bottom_ad_switch) {
            val adPresenter = AdBannerPresenter.getInstance(activity)
            adPresenter.setAdParams(param.isDialog, param.module_type, param.did)
            adPresenter.show(activity, adContainer)
        } else {
            // A null container is left alone.
            adContainer?.gone()
        }
    }
}
