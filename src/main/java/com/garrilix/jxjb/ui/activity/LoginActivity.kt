/*
 * Runs the login screen, where the user can log in with WeChat, log in with Alipay or skip, and
 * then sends the user on to HomeActivity. WeChat auth comes back as an EventBus BindWXEvent and is
 * passed to BindWxPresenter, which answers through onBindSuccess or showError. Alipay login
 * answers through onAlipayLoginSuccess or onAlipayLoginFailed, and on some accounts it first
 * fetches a withdraw result through the view model. A success never navigates while the page is
 * hidden: it sets a pending flag that onResume consumes, so the jump happens only when isPageShown
 * is true. jumpWay records the route taken and is passed to HomeActivity as an extra.
 */
package com.garrilix.jxjb.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.CommonEventHub
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.jxjb.viewmodel.LoginViewModel
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ActivityLoginBinding
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.presenter.BindWxPresenter
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.AlipayLoginView
import unnamed.AlipayPresenter
import unnamed.Analytics
import unnamed.BindView
import unnamed.SpUtils
import unnamed.StatusBarHelper
import unnamed.ViewPaddingHelper
import unnamed.setOnSingleClickListener

class LoginActivity : BaseDbActivity<LoginViewModel, ActivityLoginBinding>(), BindView, AlipayLoginView {
    /**
     * Set when the withdraw-result observer fires. onResume turns it into a goHome call and clears
     * it.
     */
    private var pendingWithdrawJump = false
    /**
     * Works like pendingWithdrawJump, for a finished WeChat login or for an Alipay login that does
     * not need the withdraw request.
     */
    private var pendingLoginJump = false
    private var wechatPresenter: BindWxPresenter? = null
    private var alipayPresenter: AlipayPresenter? = null
    /**
     * Mirrors the protocol checkbox. Both login buttons refuse to start while it is false and the
     * config requires agreement.
     */
    private var protocolAgreed = false
    /**
     * True between onResume and onPause/onStop. The success callbacks check it to choose between
     * navigating now and leaving a pending flag.
     */
    private var isPageShown = false
    // 1:微信登录或跳过，2:支付宝登录
    private var jumpWay: Int = 1
    
    override fun createObserver() {
        // Receives the answer to requestTargetWithdrawResult, which is started in
        // onAlipayLoginSuccess. A null result still leads home; only the analytics event, the
        // isRta_is_tx mark and the toast depend on having a value.
        mViewModel.targetWithdrawResult.observe(this) { result: TargetWithdrawResultBean? ->
            if (isDestroyed) return@observe
            result?.let {
                Analytics.getInstance().onEvent(AppConfig.instance, "loginpage-withdraw-success")
                // Marks the withdraw as done, which makes the condition in onAlipayLoginSuccess
                // false on later Alipay logins, so the request is not repeated.
                AdConfig.config.isRta_is_tx = true
                // A missing money value is shown as "0.00".
                ToastHelper.show("支付宝成功打款${it.money ?: "0.00"}元", false)
            }
            pendingWithdrawJump = true
            if (isPageShown) {
                goHome()
                pendingWithdrawJump = false
            }
        }
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        pendingWithdrawJump = false
        pendingLoginJump = false
        // Registration is guarded because EventBus throws if the same subscriber registers twice.
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initStatusBarPadding()
        initEvent()
        initNewMoneyText()
        // Both presenters take this activity as context and as their callback view, so their
        // results arrive at the BindView and AlipayLoginView overrides below.
        wechatPresenter = BindWxPresenter(this, this)
        alipayPresenter = AlipayPresenter(this, this)
    }
    
    override fun layoutId(): Int {
        return R.layout.activity_login
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (isDestroyed) return
        if (wechatPresenter == null) {
            return
        }
        if (event == null || TextUtils.isEmpty(event.code)) {
            return
        }
        // Only events whose position equals BIND_WX_LOGIN_POSITION as a string belong to this
        // screen. The WeChat click handler sends the same string with sendWxAuth, so auth started
        // from other places is ignored. Events without a code were already dropped above.
        if (!TextUtils.equals(event.position, "" + CommonEventHub.BIND_WX_LOGIN_POSITION)) {
            return
        }
        // Exchanges the auth code; the presenter's result comes back through onBindSuccess or
        // showError.
        wechatPresenter?.requestAccessToken(event.code)
    }

    private fun initEvent() {
        mDatabind.dctvAlipayLogin.setOnSingleClickListener {
            pendingLoginJump = false
            // Marks a login as in progress. The failure callbacks and onDestroy set it back to
            // false.
            AppConfig.instance.setLoginPending(true)
            Analytics.getInstance().onEvent(AppConfig.instance, "loginpage-Alipay")
            //判断是不是打开了协议
            if (AppConfig.instance.isProtocolRequired() && !protocolAgreed) {
                ToastHelper.show("请先勾选同意协议")
                return@setOnSingleClickListener
            }
            // Set before login starts, so goHome passes 2 to HomeActivity whenever it later runs.
            jumpWay = 2
            alipayPresenter?.login()
        }
        mDatabind.sclWechatLogin.setOnSingleClickListener {
            pendingLoginJump = false
            AppConfig.instance.setLoginPending(true)
            Analytics.getInstance().onEvent(AppConfig.instance, "loginpage-wechat")
            //判断是不是打开了协议
            if (AppConfig.instance.isProtocolRequired() && !protocolAgreed) {
                ToastHelper.show("请先勾选同意协议")
                return@setOnSingleClickListener
            }
            jumpWay = 1
            wechatPresenter?.sendWxAuth("" + CommonEventHub.BIND_WX_LOGIN_POSITION)
        }
        mDatabind.tvBtnJump.setOnSingleClickListener {
            Analytics.getInstance().onEvent(AppConfig.instance, "loginpage-skip")
            // Skipping counts as way 1 and leaves at once without any login.
            jumpWay = 1
            goHome()
        }
        mDatabind.cbProtocol.setOnCheckedChangeListener { _, check ->
            this.protocolAgreed = check
        }
    }
    
    
    private fun initNewMoneyText() {
        // Falls back to "0.00" when the config, the user data or the text is null, and also
        // replaces a literal "0". For example, "1.5" stays as it is while "0" becomes "0.00".
        var newText = AdConfig.config?.userData?.new_money_text ?: "0.00"
        newText = newText.takeUnless { TextUtils.equals(it, "0") } ?: "0.00"
        val moneyText = "${newText}元"
        val spMoney = SpannableString(moneyText)
        val length = moneyText.length
        // Only the last character, the 元 suffix, gets the 20dp size. For "1.5元" the length is 4,
        // so the span covers 3 to 4.
        spMoney.setSpan(AbsoluteSizeSpan(20, true), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDatabind.tvNewMoney.text = spMoney
        val anim = AnimationUtils.loadAnimation(this, R.anim.anim_login_badge)
        mDatabind.ivBadge.animation = anim
        // The badge is shown only when agreement is required, matching the gate in the click
        // handlers.
        mDatabind.ivNewBadge.visibility = if (AppConfig.instance.isProtocolRequired()) View.VISIBLE else View.GONE
        //增加协议
        initAgreementText()
    }
    
    private fun initAgreementText() {
        val spText = SpannableString(getString(R.string.login_agree_protocol))
        val length = spText.length
        // The offsets are fixed positions in the login_agree_protocol string. Positions 7 to 13
        // link type 1 (the user agreement) and the last six characters link type 2 (the privacy
        // policy). The string must be at least 13 characters long or setSpan throws.
        setAgreementSpan(spText, 1, 7, 13)
        setAgreementSpan(spText, 2, length - 6, length)
        val tvProtocol = mDatabind.tvProtocol
        // LinkMovementMethod is needed for ClickableSpan taps to reach onClick. The transparent
        // highlight hides the press background.
        tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        tvProtocol.text = spText
        tvProtocol.highlightColor = Color.TRANSPARENT
    }
    
    /**
     * The colour, bold and click spans all cover the same range from len to end, with end
     * exclusive; len is the start offset despite its name.
     */
    private fun setAgreementSpan(
        spText: SpannableString,
        protocolType:Int,
        len: Int,
        end: Int
    ) {
        spText.setSpan(ForegroundColorSpan(getColor(R.color.colorSecondaryAccent)), len, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spText.setSpan(StyleSpan(Typeface.BOLD), len, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spText.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    openAgreement(protocolType)
                }
                // Replaces the default link look, so the text keeps the accent colour and has no
                // underline.
                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.color = getColor(R.color.colorSecondaryAccent)
                    textPaint.isUnderlineText = false
                }
            },
            len,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    
    private fun initStatusBarPadding() {
        val statusHeight = StatusBarHelper.getStatusBarHeight(this)
        // Pads flStatusBar by the status bar height so the content starts below the status bar.
        ViewPaddingHelper.setTopPadding(mDatabind.flStatusBar, statusHeight)
    }
    
    private fun openAgreement(type: Int) {
        if (isDestroyed) {
            return
        }
        val config = AdConfig.config
        // Type 1 opens the user agreement and any other type opens the privacy policy. An empty
        // configured URL falls back to a fixed address chosen by isOverseas.
        val url = if (type == 1) {
            if (TextUtils.isEmpty(config.protocol_url)) {
                if (AppConfig.instance.isOverseas()) {
                    "https://agreement-a.example/xieyi/sdyonghu/index.html?id=215"
                } else {
                    "https://agreement-b.example/xieyi/sdyonghu/index.html?id=94"
                }
            } else {
                config.protocol_url
            }
        } else {
            if (TextUtils.isEmpty(config.conceal_url)) {
                if (AppConfig.instance.isOverseas()) {
                    "https://agreement-a.example/xieyi/yinsi/index.html?id=215"
                } else {
                    "https://agreement-b.example/xieyi/yinsi/index.html?id=94"
                }
            } else {
                config.conceal_url
            }
        }
        val title = if (type == 1) "用户协议" else "隐私政策"
        // The extras are passed under these literal keys, so the names must match the keys
        // WebViewActivity reads.
        val intent = Intent(this, WebViewActivity::class.java).putExtras(
            bundleOf(
                "Url" to url,
                "Title" to title,
                "Task" to "Login",
                "isShowClose" to false
            )
        )
        startActivity(intent)
    }

    override fun onBindSuccess(bean: WechatBean?) {
        if (isDestroyed) return
        val msg = "微信登录成功"
        ToastHelper.show(msg)
        Analytics.getInstance().onEvent(AppConfig.instance, "loginpage-wechat-success")
        pendingLoginJump = true
        if (isPageShown) {
            goHome()
            pendingLoginJump = false
        }
    }

    override fun showError(msg: String?) {
        if (isDestroyed) return
        // Clears the deferred jump and the login-pending mark, so a retry starts fresh.
        // onAlipayLoginFailed does the same.
        pendingLoginJump = false
        AppConfig.instance.setLoginPending(false)
        ToastHelper.show("微信登录失败" )
    }

    override fun onAlipayLoginSuccess() {
        if (isDestroyed) return
        //设置支付宝签约状态改变
        AdConfig.config.setIs_show_zfb_sign_in(false)
        ToastHelper.show("支付宝登录成功" )
        //满足条件时先请求提现结果，否则跳到首页
        if (AdConfig.config.isIs_rta_target && !AdConfig.config.isRta_is_tx && AdConfig.config.isZfb_rta_switch) {
            // Cleared so that only the coming result triggers the jump.
            pendingWithdrawJump = false
            mViewModel.requestTargetWithdrawResult()
        } else {
            pendingLoginJump = true
            if (isPageShown) {
                goHome()
                pendingLoginJump = false
            }
        }
        Analytics.getInstance().onEvent(AppConfig.instance, "loginpage-alipay-success")
    }

    override fun onAlipayLoginFailed(message: String?) {
        if (isDestroyed) return
        pendingLoginJump = false
        AppConfig.instance.setLoginPending(false)
        ToastHelper.show("支付宝登录失败")
    }
    
    private fun goHome() {
        val intent = Intent(this, HomeActivity::class.java)
        // The value is 1 for WeChat or skip and 2 for Alipay, as set by the click handlers.
        intent.putExtra("newer_red_packet_withdraw_way", jumpWay)
        startActivity(intent)
        // Zero animations make the switch instant, and finish removes the login screen from the
        // back stack.
        overridePendingTransition(0, 0)
        finish()
    }
    
    override fun onDestroy() {
        // Clears the login-pending mark even when the user leaves without logging in.
        AppConfig.instance.setLoginPending(false)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
    
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            // Back and Home both act like skip and lead to HomeActivity instead of closing.
            // Returning true stops the system default from running.
            KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK -> {
                goHome()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }
    
    override fun onPause() {
        super.onPause()
        isPageShown = false
    }
    
    override fun onResume() {
        super.onResume()
        Analytics.getInstance().onPageStart(this, "")
        SpUtils.putBoolean("KEY_SHOW_LOGIN_PAGE", true)
        isPageShown = true
        // At most one goHome runs per resume. The login jump wins if both flags are set.
        if (pendingLoginJump) {
            pendingLoginJump = false
            goHome()
        } else if (pendingWithdrawJump) {
            pendingWithdrawJump = false
            goHome()
        }
        SpUtils.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true)
        // Set again on every resume, because onDestroy and the failure callbacks clear it.
        AppConfig.instance.setLoginPending(true)
        Analytics.getInstance().onEvent(AppConfig.instance, "loginpage-show")
        // The WeChat group appears 3000 ms after a resume that finds it hidden. A second resume
        // before then posts another delayed call, which only repeats the same visible() call.
        if (mDatabind.gpWechatLogin.visibility == View.GONE) {
            mDatabind.root.postDelayed({
                showWechatLoginGroup()
            }, 3 * 1000)
        }
    }
    
    private fun showWechatLoginGroup() {
        mDatabind.gpWechatLogin.visible()
    }
    
    override fun onStop() {
        super.onStop()
        Analytics.getInstance().onPageEnd(this, "")
        // Also cleared here, and not only in onPause.
        isPageShown = false
    }
}
