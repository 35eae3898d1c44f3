package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.AdBannerPresenter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseFullPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.event.CalendarRemindEvent
import com.garrilix.common.utils.AppStateUtils
import com.garrilix.walk.R
import com.garrilix.walk.utils.ReminderHelper
import com.garrilix.walk.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig

/**
 * 明日签到余额弹窗，可添加日历提醒
 * */
@SuppressLint("ViewConstructor")
class MyTomorrowSignBalanceDialog protected constructor() : BaseFullPopupView(null) {
    private var activity: Activity? = null

    //余额显示的内容
    private var moneyText: String? = null

    //点击结果的回调
    private var dismissCallback: (result: Int) -> Unit = {}

    //广告id
    private var adCodeId: String? = null

    private var showBottomAd: Boolean = false

    /**
     * 点击关闭，回调结果 0取消，1明日再来，2消失
     */
    private fun onCloseClick(view: View) {
        dismissInternal(0)
    }

    /**
     * 真正执行移除的东西
     */
    private fun dismissInternal(result: Int) {
        // Swap in a no-op before dismiss() so the onDismiss() report of 2 is swallowed and the
        // caller gets exactly one result.
        val oldClass = dismissCallback
        dismissCallback = {}
        dismiss()
        oldClass.invoke(result)
    }

    /**
     * 添加提醒成功后点击明日再来，回调结果 1
     */
    private fun onAddClick(view: View) {
        dismissInternal(1)
    }

    private fun loadBottomAd(view: View) {
        val adContainerFly = view.findViewById<FrameLayout>(R.id.adContainerFly)
                ?: return
        // INVISIBLE rather than GONE keeps the container's space for VIP users.
        if (AppConfig.instance.isVip) {
            adContainerFly.visibility = View.INVISIBLE
            return
        }
        val context = getContext()
        // Without an Activity context no banner is loaded.
        if (context is Activity) {
            val presenter = AdBannerPresenter.getInstance(context)
            presenter.setAdParams(true, adCodeId, "")
            presenter.show(context, adContainerFly)
        }
    }

    /**
     * 点击提醒我，添加日历提醒
     */
    private fun onRemindClick(view: View) {
        // Clicks while the app is not in the foreground are ignored.
        if (!AppStateUtils.isAppForeground()) {
            return
        }
        // Same arguments as the retry in onSetRemindClick; the outcome arrives as a
        // CalendarRemindEvent.
        ReminderHelper().addReminder(39321, activity, true)
    }

    /**
     * 已有提醒时点击明日再来，回调结果 1
     */
    private fun onLaterClick(view: View) {
        dismissInternal(1)
    }

    /**
     * 添加失败后再次点击，重新添加提醒
     */
    private fun onSetRemindClick(view: View) {
        ReminderHelper().addReminder(39321, activity, true)
    }

    /**
     * 页面id
     * */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_my_tomorrow_sign_balance
    }

    /**
     * 日历提醒
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: CalendarRemindEvent?) {
        if (event == null) {
            return
        }
        // Events after the dialog has closed are dropped. Otherwise the result swaps the button
        // label and its click handler: success leads to dismissing with 1, failure leads to
        // retrying.
        if (isShowing) {
            if (event.isSuccess) {
                ToastUtils.show(activity, "已成功添加至日历")
                val textView = findViewById<TextView>(R.id.openTv)
                textView.text = "明日再来"
                findViewById<View>(R.id.openIv).setOnClickListener { onAddClick(it) }
            } else {
                ToastUtils.show(activity, "添加失败！")
                val textView = findViewById<TextView>(R.id.openTv)
                textView.text = "提醒我"
                findViewById<View>(R.id.openIv).setOnClickListener { onSetRemindClick(it) }
            }
        }
    }

    /**
     * 创建
     * */
    override fun onCreate() {
        super.onCreate()
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewById<View>(R.id.closeIv).setOnClickListener { onCloseClick(it) }  // 关闭按钮
        findViewById<TextView>(R.id.contentMoneyTv).text = moneyText
        if (showBottomAd && AdConfig.adSwitch.isDialog_bottom_ad_switch) {
            loadBottomAd(getRootView())
        }
        val textView = findViewById<TextView>(R.id.openTv)
        // The initial button depends on whether a reminder already exists.
        if (!ReminderHelper.hasReminder(activity)) {
            textView.text = "提醒我"
            findViewById<View>(R.id.openIv).setOnClickListener { onRemindClick(it) }
        } else {
            textView.text = "明日再来"
            findViewById<View>(R.id.openIv).setOnClickListener { onLaterClick(it) }
        }
    }

    /**
     * 页面消失
     * */
    override fun onDismiss() {
        // Unregister first so no reminder event reaches a dismissed dialog.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDismiss()
        // Reports 2 only when no click result was already delivered.
        val oldClass = dismissCallback
        dismissCallback = {}
        oldClass.invoke(2)
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }


}
