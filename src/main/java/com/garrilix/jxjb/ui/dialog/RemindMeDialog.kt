/*
 * Shows a full-screen popup that asks for calendar permission and reports exactly one outcome code
 * to the caller. It reports 0 when closed and 1 when permission is already held or a calendar add
 * succeeds. Any other dismissal reports 2 through onDismiss. Before each report, dismissCallback
 * is swapped for an empty lambda, so the first report wins and later ones reach the no-op. The
 * popup is registered on EventBus from onCreate until onDismiss and receives CalendarRemindEvent
 * on the main thread.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseFullPopupView
import com.garrilix.common.event.CalendarRemindEvent
import com.garrilix.common.utils.AppStateUtils
import com.garrilix.walk.R
import com.garrilix.walk.utils.CalendarReminderHelper
import com.garrilix.walk.utils.ToastUtil
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 领其他红包，开启权限提醒我
 */
@SuppressLint("ViewConstructor")
class RemindMeDialog(
    private val activity: Activity,
    callback: ((Int) -> Unit)
) : BaseFullPopupView(activity) {

    companion object {
        /**
         * [callback] 0=关闭 1=命令跳转 2=销毁
         */
        fun show(activity: Activity, callback: ((Int) -> Unit)) {
            XPopup.Builder(activity).asCustom(RemindMeDialog(activity, callback)).show()
        }
    }

    /**
     * Holds the caller's callback until the first report, then holds a no-op.
     */
    private var dismissCallback: ((Int) -> Unit) = callback
    /**
     * The callback is cleared before dismiss(). When onDismiss later reports 2, it finds the
     * no-op, so the caller gets only this result.
     */
    private fun dismissInternal(result: Int) {
        val ub = dismissCallback
        dismissCallback = {}
        dismiss()
        ub.invoke(result)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_remind_me
    }

    override fun onCreate() {
        super.onCreate()
        // EventBus refuses a second registration of the same subscriber, so the check keeps a
        // repeated onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        findViewById<View>(R.id.closeIv).setOnClickListener(this::onCloseClick)
        findViewById<TextView>(R.id.openTv).setOnClickListener(this::onOpenClick)
    }

    override fun onDismiss() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)

        super.onDismiss()
        val ub = dismissCallback
        dismissCallback = {}
        ub.invoke(2)
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    private fun onCloseClick(view: View?) {
        dismissInternal(0)
    }

    private fun onOpenClick(view: View?) {
        if (!AppStateUtils.canClick())
            return

        // If permission is held, the popup reports 1 now. Otherwise it requests permission and
        // stays open, and onSignCalendarRemindEvent closes it with 1 on a successful event.
        if (CalendarReminderHelper.hasCalendarPermission(activity)) {
            dismissInternal(1)
        } else {
            CalendarReminderHelper().requestCalendarPermission(39321, activity, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: CalendarRemindEvent?) {
        event ?: return

        // Events that arrive while the popup is not showing are dropped, so nothing is reported
        // after dismissal.
        if (!isShow()) return

        if (event.isSuccess()) {
            ToastUtil.showToast(activity, "已成功添加至日历")

            dismissInternal(1)
        } else {
            ToastUtil.showToast(activity, "添加失败！")
        }
    }
}
