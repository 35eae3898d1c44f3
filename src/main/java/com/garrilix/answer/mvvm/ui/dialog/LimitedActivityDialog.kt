package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogLimitedTimeActivityBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/**
 * 限时“千元闯关”报名弹窗：立即参与（报名）、活动规则（背景图）、关闭。
 * 布局的点击经绑定类交给 [LimitedActivityListener]，再转给页面的 [Listener]。
 */
@SuppressLint("ViewConstructor")
class LimitedActivityDialog(
    activity: Activity,
    private val listener: Listener
) : BaseCenterPopupView(activity) {

    /**
     * 页面的回调。首页实现 onConfirm/onRuleClick，钱包页实现 onClaim/onRuleLink：
     * 同一件事的两个名字，默认实现把前者交给后者，两种写法都能收到。
     */
    interface Listener {
        /** 点了“立即参与”（报名）。 */
        fun onConfirm() = onClaim()

        fun onClaim() {}

        /** 点了活动规则。 */
        fun onRuleClick() = onRuleLink()

        fun onRuleLink() {}

        /** 弹窗关闭（任何方式）。 */
        fun onDismiss()
    }

    /** 绑定类的三个点击。 */
    interface LimitedActivityListener {
        fun onBackgroundClick()
        fun onActionClick()
        fun onCloseClick()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_limited_time_activity

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<DialogLimitedTimeActivityBinding>(popupImplView)?.setListener(object : LimitedActivityListener {
            override fun onBackgroundClick() {
                listener.onRuleClick()
            }

            override fun onActionClick() {
                dismiss()
                listener.onConfirm()
            }

            override fun onCloseClick() {
                dismiss()
            }
        })
    }

    override fun onDismiss() {
        super.onDismiss()
        listener.onDismiss()
    }
}
