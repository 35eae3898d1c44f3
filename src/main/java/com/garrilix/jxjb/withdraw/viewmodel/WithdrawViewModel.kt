/*
 * Backs the withdraw page: each request goes through the private post helper, whose callbacks
 * store results in LiveData fields the page observes. EventBus subscriptions feed WeChat auth
 * codes and dialog results back in. State kept between calls also lives here: the selected rule
 * that the reward-video flow updates, the prepay step, the WeChat presenter that must outlive
 * bindWechat, and a weak reference to the activity used for login. It registers with EventBus on
 * creation and unregisters in onCleared.
 */
package com.garrilix.jxjb.withdraw.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.tx.EwjlBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.tx.WithdrawNoteRuleBean
import com.garrilix.common.bean.tx.WithdrawUserInfo
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.CloseEvent
import com.garrilix.common.event.EventConstants
import com.garrilix.common.event.RefreshEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.walk.home.presenter.BindWxPresenter
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback
import unnamed.AdCloseListener
import unnamed.AdConfig
import unnamed.AdRequest
import unnamed.AlipayLoginView
import unnamed.AlipayPresenter
import unnamed.BindView
import unnamed.UserManager
import java.lang.ref.WeakReference

/**
 * 提现页（WithdrawFragment）的数据与服务端交互：withdraw/info 取余额与档位，withdraw/extra 取看视频提现的进度，
 * walk/withdraw 提现（prepay "1" 预检查、"2" 提交）；易盾图形验证与本机号码验证、支付宝/微信绑定、
 * 激励视频（提现任务视频、解锁随机金额、签到解锁、看视频赚钱）的结果都发到提现页观察的 LiveData。
 */
class WithdrawViewModel : BaseViewModel() {

    private val client = NetworkClient()

    private val userInfoLiveData = MutableLiveData<WithdrawUserInfo>()
    private val taskLiveData = MutableLiveData<List<EwjlBean>>()
    private val taskStatusLiveData = MutableLiveData<String>()
    private val extraDialogCloseLiveData = MutableLiveData<Boolean>()
    private val wechatBindLiveData = MutableLiveData<Any>()
    private val alipayBindLiveData = MutableLiveData<Any>()
    /**
     * Carries several kinds of result, so observers must branch on type: WithdrawResult or
     * RequestFailModel from submitWithdraw, YiDunVerifyBean from the captcha, and the unlock type
     * string from playUnlockVideo.
     */
    private val withdrawEventLiveData = MutableLiveData<Any>()
    private val phoneAuthLiveData = MutableLiveData<List<String>>()
    private val phoneVerifyLiveData = MutableLiveData<Any>()
    private val taskDialogLiveData = MutableLiveData<String>()
    private val refreshLiveData = MutableLiveData<Boolean>()
    private val clickExtraBtn = MutableLiveData(false)
    private val stateLiveData = MutableLiveData<Boolean>()
    private val goldDialogLiveData = MutableLiveData<Boolean>()
    private val dailyWithdrawLiveData = MutableLiveData<Boolean>()
    private val prepayType = MutableLiveData("1")
    /**
     * The rule that playRewardVideo updates. It is changed in place there and no new value is set,
     * so observers are not told about the new dayVideo.
     */
    private val selectedRuleLiveData = MutableLiveData<WithdrawNoteRuleBean?>()

    /**
     * Kept after bindWechat returns, because the auth code arrives later through BindWXEvent and
     * onBindWXEvent must reach the same presenter.
     */
    private var wxPresenter: BindWxPresenter? = null
    private var withdrawSuccess = false

    init {
        // Registered here so the subscriptions work as soon as the model exists; onCleared does
        // the matching unregister.
        EventBus.getDefault().register(this)
    }

    fun getUserInfoLiveData() = userInfoLiveData
    fun getTaskLiveData() = taskLiveData
    fun getTaskStatusLiveData() = taskStatusLiveData
    fun getExtraDialogCloseLiveData() = extraDialogCloseLiveData
    fun getWechatBindLiveData() = wechatBindLiveData
    fun getAlipayBindLiveData() = alipayBindLiveData
    fun getWithdrawEventLiveData() = withdrawEventLiveData
    fun getPhoneAuthLiveData() = phoneAuthLiveData
    fun getPhoneVerifyLiveData() = phoneVerifyLiveData
    fun getTaskDialogLiveData() = taskDialogLiveData
    fun getRefreshLiveData() = refreshLiveData
    fun isClickExtraBtn() = clickExtraBtn
    fun getStateLiveData() = stateLiveData
    fun getGoldDialogLiveData() = goldDialogLiveData
    fun getDailyWithdrawLiveData() = dailyWithdrawLiveData
    fun getPrepayType() = prepayType
    fun getSelectedRuleLiveData() = selectedRuleLiveData

    /**
     * Adapts NetworkClient callbacks to two lambdas: success passes the data even when it is null
     * and drops status and msg, and failure passes only the message.
     */
    private fun <T> post(path: String, params: Map<String, String>, type: Class<T>, onFail: (String?) -> Unit, onOk: (T?) -> Unit) {
        client.call(path, params, type, object : NetworkClient.ApiCallback<T> {
            override fun onSuccess(data: T?, status: Int, msg: String?) = onOk(data)

            override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) = onFail(errMsg)
        })
    }

    /** 取最新的应用配置（看视频提现次数等） */
    fun initConfig(context: Context) {
        // Failures are ignored, and a null config leaves AdConfig as it was.
        post("app/config", NetworkClient.params(), AppConfigBean::class.java, {}) { if (it != null) AdConfig.update(it) }
    }

    /** 易盾一键取号预取本机号码；页面所在的 Activity 留作拉起支付宝、微信授权 */
    fun initAuth(activity: Activity) {
        // The weak reference lets the activity be collected once it is destroyed; bindAlipay and
        // bindWechat then return without doing anything.
        activityRef = WeakReference(activity)
        YiDunAuthUtil.instance.initWithCallback(activity) {}
    }

    /** 余额与档位；refreshType 随数据带回（"random" 为解锁随机金额后的刷新） */
    fun requestUserInfo(uid: String?, type: String, refreshType: String) {
        // A failure only shows the server message as a toast; a null result is still posted as
        // null.
        post("withdraw/info", NetworkClient.params("uid", uid, "type", type), WithdrawUserInfo::class.java, { ToastHelper.show(it) }) {
            // Written onto the result before posting, so observers can tell which action caused
            // the refresh, for example "coin" after playUnlockVideo.
            it?.refreshType = refreshType
            userInfoLiveData.value = it
        }
    }

    /** 提现页底部的看视频提现任务（只有一个） */
    fun requestTaskList(type: String) {
        post("withdraw/extra", NetworkClient.params("type", type), EwjlBean::class.java, {}) {
            // A null result keeps the previous list.
            if (it != null) taskLiveData.value = listOf(it)
        }
    }

    fun getTaskDesc(): String {
        // Missing counts read as 0, so finishNum 2 with needNum 5 gives 2/5, and no task gives an
        // empty string.
        val task = taskLiveData.value?.firstOrNull() ?: return ""
        return "看视频提现：已看${task.finishNum ?: 0}/${task.needNum ?: 0}个视频"
    }

    /** 刷新后的档位里找回之前选中的那一个（按档位 id），找不到为 null */
    fun findSelectedRule(rule: WithdrawNoteRuleBean?, info: WithdrawUserInfo?): WithdrawNoteRuleBean? =
        info?.withdrawNoteRules?.firstOrNull { it.withdrawId == rule?.withdrawId }

    /** 提现：结果（WithdrawResult）或失败（RequestFailModel）发到 withdrawEventLiveData */
    fun submitWithdraw(money: String, withdrawId: String, type: String, prepay: String, payType: String) {
        // Success posts the WithdrawResult as it is, null included; an error becomes a
        // RequestFailModel with the same three fields.
        client.withdraw(payType, prepay, withdrawId, money, withdrawId, type, object : NetworkClient.ApiCallback<WithdrawResult> {
            override fun onSuccess(data: WithdrawResult?, status: Int, msg: String?) {
                withdrawEventLiveData.value = data
            }

            override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
                withdrawEventLiveData.value = RequestFailModel(serverError, errCode, errMsg)
            }
        })
    }

    fun setWithdrawSuccess(success: Boolean) {
        withdrawSuccess = success
    }

    /** 图形验证：通过后服务端核对，结果（YiDunVerifyBean）发到 withdrawEventLiveData */
    fun startCaptchaVerify(activity: Activity, rule: WithdrawNoteRuleBean?) {
        // Without a rule or a captchaId, nothing happens and no message is shown.
        val captchaId = rule?.captchaId ?: return
        val configuration = CaptchaConfiguration.Builder()
            .captchaId(captchaId)
            .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
            .listener(object : CaptchaListener {
                override fun onReady() {}

                override fun onValidate(result: String, validate: String, msg: String) {
                    // An empty validate string means the check failed. The failure is reported,
                    // and the retry toast appears only if that report succeeds.
                    if (validate.isEmpty()) {
                        post("yidun/captchaFail", NetworkClient.params(), Any::class.java, {}) { ToastHelper.show("验证失败，请重试") }
                        return
                    }
                    post("yidun/captcha", NetworkClient.params("validate", validate, "captcha_id", captchaId), YiDunVerifyBean::class.java,
                        { ToastHelper.show(it) }) {
                        // Only a positive server check reaches the page; any other answer shows a
                        // toast.
                        if (it?.isResult == true) withdrawEventLiveData.value = it else ToastHelper.show("验证失败，请重试")
                    }
                }

                override fun onError(code: Int, msg: String) {
                    ToastHelper.show(msg)
                }

                override fun onClose(closeType: Captcha.CloseType) {}
            })
            .build(activity)
        Captcha.getInstance().init(configuration).validate()
    }

    /** 本机号码验证：提现页申请读取手机状态权限（1001），结果回到 WithdrawFragment.onRequestPermissionsResult */
    fun startPhoneVerify(activity: FragmentActivity) {
        // Only the activity's top-level fragments are searched; if none is a WithdrawFragment, no
        // permission is requested.
        val page = activity.supportFragmentManager.fragments.firstOrNull { it is WithdrawFragment } ?: return
        @Suppress("DEPRECATION")
        page.requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), 1001)
    }

    /** 一键取号拿到的 token 交服务端核对本机号码，通过后发 YIDunAuthBean */
    fun verifyPhoneByToken(token: String, accessCode: String) {
        // A null success body becomes an empty YIDunAuthBean, so the page always hears back on
        // success, while failures only show a toast.
        post("yidun/check", NetworkClient.params("token", token, "access_code", accessCode), YIDunAuthBean::class.java,
            { ToastHelper.show(it) }) { phoneVerifyLiveData.value = it ?: YIDunAuthBean() }
    }

    fun onPhoneAuthFailed(activity: Activity) {
        ToastHelper.show("手机号验证失败，请稍后再试")
    }

    /** 支付宝授权绑定：成功发 200 */
    fun bindAlipay() {
        val activity = currentActivity ?: return
        AlipayPresenter(activity, object : AlipayLoginView {
            override fun onAlipayLoginSuccess() {
                // Success posts the Int 200 and failure a String, empty when there is no message,
                // so observers tell them apart by type.
                alipayBindLiveData.value = 200
            }

            override fun onAlipayLoginFailed(message: String?) {
                alipayBindLiveData.value = message ?: ""
            }
        }).login()
    }

    /** 微信授权绑定：授权码经 BindWXEvent（position 为 code）回来，换到的微信信息发到 wechatBindLiveData */
    fun bindWechat(code: Int) {
        val activity = currentActivity ?: return
        wxPresenter = BindWxPresenter(activity, object : BindView {
            override fun onBindSuccess(wechatBean: WechatBean?) {
                wechatBindLiveData.value = wechatBean
            }

            override fun showError(msg: String?) {
                wechatBindLiveData.value = msg ?: ""
            }
        })
        // The code sent here comes back as the event's position, and onBindWXEvent goes on only
        // when it equals BIND_WECHAT.
        wxPresenter?.sendWxAuth("" + code)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent) {
        // Events for other positions or without an auth code are ignored, and nothing happens if
        // bindWechat has not yet created a presenter.
        if (event.position == "" + EventConstants.BIND_WECHAT && !event.code.isNullOrEmpty()) {
            wxPresenter?.requestAccessToken(event.code)
        }
    }

    /** 看视频提现弹窗（WithdrawExtraDialogFragment）点了关闭：提现页接着给额外金币视频 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExtraDialogClose(event: CloseEvent) {
        // Any CloseEvent on the bus sets this, not only events from that dialog.
        extraDialogCloseLiveData.value = true
    }

    /** 看视频提现弹窗关掉了：刷新任务条的进度与余额 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExtraDialogDone(event: RefreshEvent) {
        requestTaskList("1")
        requestUserInfo(UserManager.getInstance().readUid(), "1", "userInfo")
    }

    private var activityRef: WeakReference<Activity>? = null
    private val currentActivity: Activity? get() = activityRef?.get()

    /** 激励视频看完后的提现页流程：提现任务视频记一次，够数就再提现，不够就再弹任务弹窗；额外金币视频记入看视频提现 */
    fun playRewardVideo(activity: Activity, code: Int) {
        // The follow-up runs only when the ad reports completion.
        playAd(activity, code) {
            if (code == EventConstants.EXTRA_GOLD_DIALOG) {
                // The extra gold video is recorded and only the task bar is refreshed; the
                // selected rule is left alone.
                post("withdraw/extra/video", NetworkClient.params("type", "1"), Any::class.java, { ToastHelper.show(it) }) {
                    requestTaskList("1")
                }
                return@playAd
            }
            post("withdraw/taskVideo", NetworkClient.params(), Map::class.java, { ToastHelper.show(it) }) {
                // Without a selected rule, the recorded view is not checked against any goal.
                val rule = selectedRuleLiveData.value ?: return@post
                // Read as Number so any numeric type in the map is accepted; a missing or
                // non-numeric value keeps the old count.
                rule.dayVideo = (it?.get("dayVideo") as? Number)?.toInt() ?: rule.dayVideo
                // With needVideo 3, dayVideo 3 asks the page to refresh and withdraw again.
                // dayVideo 2 shows the gold dialog when code is WITHDRAW_TASK and the task dialog
                // otherwise. Missing values count as 0.
                if ((rule.dayVideo ?: 0) >= (rule.needVideo ?: 0)) refreshLiveData.value = true
                else if (code == EventConstants.WITHDRAW_TASK) goldDialogLiveData.value = true
                else taskDialogLiveData.value = "task"
            }
        }
    }

    /** 解锁视频："random" 解锁随机金额、"sign" 签到解锁、"coin" 看视频赚钱；解锁成功把类型发到 withdrawEventLiveData */
    fun playUnlockVideo(activity: Activity, type: String) {
        playAd(activity, 0) {
            post("withdraw/unlock", NetworkClient.params("type", type), Any::class.java, { ToastHelper.show(it) }) {
                if (type == "coin") {
                    // "coin" refreshes user info without a uid and tags it "coin", instead of
                    // posting to withdrawEventLiveData.
                    requestUserInfo(null, "1", "coin")
                } else {
                    withdrawEventLiveData.value = type
                }
            }
        }
    }

    private fun playAd(activity: Activity, adType: Int, onReward: () -> Unit) {
        val request = AdRequest(activity, 5000)
        request.setAdParams(adType, "", "")
        // Only onAdComplete runs onReward; showing or closing the ad, early closing included,
        // triggers nothing here.
        request.setListener(object : AdCloseListener {
            override fun onAdShow() {}

            override fun onAdClose() {}

            override fun onAdComplete() = onReward()
        })
        BestInterFullRewardAdPresenter.getInstance(activity).loadAd(activity, request.build(), AdCallback(request))
    }

    /** 去做任务：回首页任务列表 */
    fun goToTask(activity: Activity, code: Int) {
        // Only posts a RefreshHomeEvent for the home main position; it does not close the withdraw
        // page.
        EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
    }

    override fun onCleared() {
        // The guard avoids unregistering twice; client.cancelAll() is called before the base class
        // cleanup.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        client.cancelAll()
        super.onCleared()
    }
}
