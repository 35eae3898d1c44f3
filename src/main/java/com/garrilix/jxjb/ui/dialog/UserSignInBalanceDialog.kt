/*
 * Shows a centered sign-in balance popup whose button behavior, layout and ad label depend on
 * type. Type 1 runs a config-driven countdown and reports 1 through clickBtnListener when it
 * expires or the button is pressed. Type 2 requests calendar permission and closes when a
 * CalendarRemindEvent arrives. Types 3 and 4 dismiss and report their own code. Closing reports
 * type through closeListener. The closed flag together with cancelTimer keeps a running countdown
 * from reporting 1 after the user has closed a type 1 popup.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.event.CalendarRemindEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.AppStateUtils
import com.garrilix.common.webview.WebActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogUserSignInBalanceBinding
import com.garrilix.walk.utils.CalendarReminderHelper
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.Analytics

/**
 * 1=立即提现,2=提醒我,3=红包可提现金额,4=明日可提现金额
 */
@SuppressLint("ViewConstructor")
class UserSignInBalanceDialog(
    private val mActivity: Activity,
    private val type: Int?,
    private val amount: String?,
    private val showFlag: Boolean?,
    private val url: String?,
    content: String?,
    private val clickBtnListener: ((Int)-> Unit),
    private val closeListener: ((Int)-> Unit)
): BaseCenterPopup(mActivity) {
    /**
     * Stays null until onCreate binds the view, so every later access uses safe calls.
     */
    private var binding: DialogUserSignInBalanceBinding? = null
    /**
     * Holds the single running countdown. cancelTimer clears it, and ActionHandler checks it to
     * choose between finishing the timer and reporting directly.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only when the user closes a type 1 popup, so the countdown can finish without reporting
     * a jump.
     */
    private var closed = false

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        // showState, dialogType and eventHandler are layout variables assigned on the binding.
        binding = DataBindingUtil.bind<DialogUserSignInBalanceBinding>(popupImplView)?.apply {

            showState = showFlag
//            设置类型
            dialogType = type
            //设置按钮文字
            button.text = when (type) {
                2 -> "提醒我"
                3 -> "明日再来"
                else -> "继续提现"
            }

            //判断是否要显示倒计时
            if (type != 1) {
                tvCountDownNum.gone()
                clRemind.setBackgroundResource(R.mipmap.icon_my_tomorrow_sign_balance)
                val params = clRemind.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = "466:73"
                clRemind.layoutParams = params
                tvGoRule.gone()
                //关闭按钮
                ivCloseOne.gone()
                ivCloseTwo.visible()
            }
            //按钮动画
            val am = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            btnLayout.animation = am
            //设置点击事件
            eventHandler = ActionHandler()
        }
        //金额设置
        setAmountText()

        //广告
        loadBottomAd(
            binding?.dynamicContainer, BottomADParam(
                true,
                "我的签到余额弹窗底部(" + when (type) {
                    1 -> "剩余可提现金额"
                    else -> "明日可提现"
                } + ")",
                ""
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_sign_in_balance
    }

    @SuppressLint("SetTextI18n")
    private fun setAmountText() {
        val mAmount =
            SpannableString(("¥$amount")).apply {
                setSpan(AbsoluteSizeSpan(39, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        binding?.userAmount?.text = mAmount
    }

    override fun onShow() {
        super.onShow()
        // The countdown starts on show rather than on create, so it counts from when the popup is
        // visible.
        if (type == 1)
            startCountDown()
    }

    override fun onDismiss() {
        super.onDismiss()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        // auto_jump_time is in seconds, so 5 becomes 5000 ms and the label reads "5s". A missing
        // config or 0 gives 0, and no countdown starts.
        val millisInFuture = (AdConfig.appConfigBean?.auto_jump_time ?: 0) * 1000L
        if (millisInFuture <= 0) {
            return
        }
        val mViewBinding = binding
        mViewBinding?.tvCountDownNum?.text = "${millisInFuture / 1000}s自动跳转"
        mViewBinding?.tvCountDownNum?.visible()

        // Any earlier timer is cancelled first, so a repeated call leaves only one timer running.
        cancelTimer()
        // The timer ticks every second, and the label shows whole seconds truncated: 4300 ms
        // remaining reads as "4s".
        val countDownTimer = object : CountDownTimer(millisInFuture, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (isDismiss())
                    return

                // After the user closes the popup, a tick that still arrives finishes early.
                // Because closed is set, that finish does not report.
                if (closed) {
                    onFinish()
                    return
                }
                binding?.tvCountDownNum?.text = "${millisUntilFinished / 1000}s自动跳转"
            }

            // onFinish is also called directly from onActionClick. The isDismiss guard stops a
            // second run from dismissing or reporting again.
            override fun onFinish() {
                if (isDismiss())
                    return
                binding?.tvCountDownNum?.gone()

                dismiss()
                cancelTimer()
                if (!closed) {
                    clickBtnListener.invoke(1)
                }
            }
        }
        this.countDownTimer = countDownTimer
        countDownTimer.start()
    }


    /**
     * An inner class, so it reads type, the timer and both listeners. It is handed to the binding
     * as eventHandler.
     */
    inner class ActionHandler {
        /**
         * 按钮 跳转-提现界面、提醒我(打开权限)、不可提现(关闭)
         */
        fun onActionClick() {
            if (!AppStateUtils.canClick()) return

            //点击方式 (1=剩余可提现金额 2=明日可提现)
            when (type) {
                2 -> {
                    Analytics.trackEvent(
                        AppConfig.instance,
                        "id_dailysign-show",
                        "dailysign-click",
                        "明日可提现弹窗-提醒我"
                    )
                    // The popup closes later in onSignCalendarRemindEvent, not here.
                    CalendarReminderHelper().requestCalendarPermission(39321, mActivity, true)
                }
                3 -> {
                    dismiss()
                    clickBtnListener.invoke(3)
                }
                4 -> {
                    dismiss()
                    clickBtnListener.invoke(4)
                }

                else -> {
                    Analytics.getInstance().onEvent(AppConfig.instance, "Dailysign-jxtx")
                    // For 1 and null; without a running countdown the jump is reported directly.
                    if (countDownTimer != null) {
                        // Running onFinish directly follows the same dismiss, cancel and report-1
                        // path as natural expiry.
                        countDownTimer?.onFinish()
                    } else {
                        dismiss()
                        clickBtnListener.invoke(1)
                    }
                }
            }
        }

        /**
         * 查看规则
         */
        fun onRuleClick() {
            // TextUtils.isEmpty treats null and "" alike, so both show the toast instead of
            // opening the rules page.
            if (!TextUtils.isEmpty(url)) {
                mActivity.startActivity(Intent(context, WebActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            "web_url" to url,
                            "web_title" to "签到提现规则"
                        )
                    )
                })
            } else {
                ToastHelper.showToast("暂无链接")
            }
        }

        /**
         * 关闭
         */
        fun onConfirmClick() {
            if (type == 1) {
                Analytics.trackEvent(
                    AppConfig.instance,
                    "id_dailysign-show",
                    "dailysign-click",
                    "明日可提现弹窗-关闭"
                )
            }
            // closed is set before cancelTimer, so any tick still running sees the flag and does
            // not report.
            if (type == 1) {
                closed = true
                cancelTimer()
            }
            // The close listener receives the popup's own type, and then the popup dismisses.
            closeListener.invoke(type!!)
            dismiss()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: CalendarRemindEvent?) {
        event ?: return
        // Unlike the type-specific button paths, both success and failure report type through
        // closeListener and dismiss the popup.
        if (!isShow()) return
        ToastHelper.showToast(if (event.isSuccess()) "已成功添加至日历" else "添加失败！")
        closeListener.invoke(type!!)
        dismiss()
    }
}
