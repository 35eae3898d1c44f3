/*
 * Shows a full-screen popup with a balance amount, a close button, a claim button, an optional
 * rule link and an optional bottom banner ad, and reports one integer result to the caller. Both
 * buttons and the optional countdown end in dismissInternal, while onDismiss covers any other way
 * of closing. Each path swaps the callback for a no-op before calling it, so the caller receives
 * at most one result. The countdown shares stopCountDown with the rule link, which halts the
 * auto-dismiss once the rules page is opened.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garrilix.ad.msdk.presenter.AdBannerPresenter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseFullPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import unnamed.AdConfig
import unnamed.SoundManager

@SuppressLint("ViewConstructor")
class MyTodaySignBalanceDialog(
    private var activity: Activity?,
    //余额显示的内容
    private var moneyText: String?,
    //规则页面地址
    var webUrl: String,
    //广告id
    private var adCodeId: String?,
    private var autoClick: Boolean,
    //倒计时默认的时间
    var defaultAutoWait: Long,
    private var showBottomAd: Boolean,
    //点击结果的回调
    private var dismissCallback: (result: Int) -> Unit
) : BaseFullPopupView(activity) {
    /**
     * Set only by onRuleClick and never reset. The countdown loop checks it once per second, so a
     * stop takes effect within about a second and the countdown cannot resume.
     */
    var stopCountDown = false

    /**
     * 点击关闭，回调结果 0取消，1开心收下，2超时自动点击或消失
     */
    private fun onCloseClick(view: View) {
        dismissInternal(0)
    }

    /**
     * 真正执行移除的东西
     */
    private fun dismissInternal(result: Int) {
        // Swapping the callback out before dismiss() means that if onDismiss runs afterwards it
        // invokes only the empty lambda, so the caller never sees result 2 on top of 0 or 1.
        val oldClass = dismissCallback
        dismissCallback = {}
        dismiss()
        oldClass.invoke(result)
    }

    /**
     * 开始倒计时
     * */
    private fun startCountDown() {
        val descTv: TextView = findViewById(R.id.descTv)
        descTv.visibility = View.VISIBLE
        //倒计时秒
        val autoWaitSecond = Ref.LongRef()
        //这个主要是自动点击时间
        autoWaitSecond.element = defaultAutoWait / 1000
        descTv.text = "${autoWaitSecond.element}s自动跳转"
        // Posting queues the coroutine start behind pending work on the view's message queue;
        // until then the label above already shows the starting value.
        descTv.post {
            launchAutoClick(descTv, autoWaitSecond)
        }
    }

    /**
     * 点击开心收下，回调结果 1
     */
    private fun onOpenClick(view: View) {
        dismissInternal(1)
    }

    private fun loadBottomAd(view: View) {
        val adContainerFly = view.findViewById<FrameLayout>(R.id.adContainerFly)
                ?: return
        // VIP users get the container hidden with INVISIBLE, which keeps its space in the layout;
        // with a non-Activity context nothing is loaded.
        if (AppConfig.instance.isVip) {
            adContainerFly.visibility = View.INVISIBLE
            return
        }
        val context = getContext()
        if (context is Activity) {
            val presenter = AdBannerPresenter.getInstance(context)
            presenter.setAdParams(true, adCodeId, "")
            presenter.show(context, adContainerFly)
        }
    }

    /**
     * 查看规则点击
     * */
    private fun onRuleClick(view: View) {
        WebViewActivity.launch(activity, webUrl, "", false)
        // Halts the auto-dismiss, so the popup stays open behind the rules page instead of closing
        // itself with result 2.
        stopCountDown = true
    }

    //开始自动点击消失
    private fun launchAutoClick(descTv: TextView, autoWaitSecond: Ref.LongRef) {
        lifecycleScope.launch {
            // Trace with 3: the label shows 3s, then after a wait the count drops to 2 and shows
            // 2s, then to 1 and shows 1s, then to 0 and the loop exits, about three seconds in
            // all. With 0 the body still runs once, so the popup closes after one second.
            while (true) {
                descTv.text = "${autoWaitSecond.element}s自动跳转"
                kotlinx.coroutines.delay(1000)
                autoWaitSecond.element -= 1
                if (autoWaitSecond.element <= 0) {
                    break
                }
                if (stopCountDown) {
                    break
                }
            }
            // Only an uninterrupted countdown dismisses with result 2; after a stop the label is
            // hidden and the popup waits for a button.
            if (!stopCountDown) {
                //消失
                dismissInternal(2)
            } else {
                //倒计时已停止，隐藏提示
                descTv.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 页面id
     * */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_my_sign_balance
    }

    /**
     * 创建
     * */
    override fun onCreate() {
        super.onCreate()
        SoundManager.playTypedEffect(SoundManager.getCoinResultType())
        findViewById<View>(R.id.closeIv).setOnClickListener { onCloseClick(it) }  // 关闭按钮
        //开心收下按钮
        findViewById<View>(R.id.openIv).setOnClickListener { onOpenClick(it) }
        // 查看规则
        val withdrawRuleTv = findViewById<View>(R.id.withdrawRuleTv)
        // With no rule URL the link is removed and gets no click handler, so stopCountDown can
        // only become true when a URL exists.
        if (TextUtils.isEmpty(webUrl)) {
            withdrawRuleTv.visibility = View.GONE
        } else {
            withdrawRuleTv.visibility = View.VISIBLE
            withdrawRuleTv.findViewById<View>(R.id.withdrawRuleTv)
                .setOnClickListener { onRuleClick(it) }
        }
        findViewById<TextView>(R.id.contentMoneyTv).text = moneyText
        // The ad needs both the caller's flag and the remote dialog-bottom switch.
        if (showBottomAd && AdConfig.adSwitch.isDialog_bottom_ad_switch) {
            loadBottomAd(getRootView())
        }
        //开始自动点击
        if (autoClick) {
            startCountDown()
        }
    }

    /**
     * 页面消失
     * */
    override fun onDismiss() {
        super.onDismiss()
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
