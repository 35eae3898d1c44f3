/*
 * Drives one withdrawal through account binding, phone verification, user confirmation and server
 * submission, reporting each step to the UI through LiveData events. The selected WithdrawInfo and
 * payType sit in fields shared by every callback. proceed re-checks them in a fixed order, and
 * each step's success path updates info and calls proceed again, so the flow passes one gate at a
 * time. confirmWithdraw may call NetworkClient.withdraw twice, with prepay switching the request
 * from pre-check to submit. attachActivity must run first, because both bind steps return without
 * doing anything when no Activity is held.
 */
package com.common.withdraw.tixian

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.CommonEventHub
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.home.presenter.BindWxPresenter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlipayLoginView
import unnamed.AlipayPresenter
import unnamed.BindView
import java.lang.ref.WeakReference

/**
 * 提现弹窗（BaseWithdrawDialogFragment）的提现流程：收款账号没绑定时先提示绑定（payBindEvent），
 * 要验证手机号时先申请读取手机状态权限（phonePermissionEvent）再一键取号验证，然后 withdrawVerifyEvent
 * （有说明时先给用户确认），confirmWithdraw 向服务端提现，结果交给 successDialogEvent。
 * withdrawType：0 按所选方式提现，1 换另一种方式提现；看完激励视频后按它继续。
 */
open class WithdrawBaseViewModel : BaseViewModel() {

    /**
     * Held weakly so the ViewModel, which can outlive its Activity, does not keep the Activity
     * alive.
     */
    private var activityRef: WeakReference<Activity>? = null
    private val client = NetworkClient()
    private var info: WithdrawInfo? = null
    private var type = 0
    /**
     * The pay type chosen by the last start call. Every later callback reuses it for proceed, and
     * confirmWithdraw sends it to the server.
     */
    private var payType = 2
    private var successType = 0

    /**
     * Carries the payType whose account still needs binding: 2 when bindZfb is false, otherwise
     * the bindWx case.
     */
    protected val payBind = MutableLiveData<Int>()
    protected val withdrawVerify = MutableLiveData<Boolean>()
    protected val phonePermission = MutableLiveData<Boolean>()
    protected val unhandled = MutableLiveData<Boolean>()
    protected val rewardAd = MutableLiveData<Boolean>()
    protected val successDialog = MutableLiveData<WithdrawInfo?>()

    /** 页面所在的 Activity（拉起支付宝、微信、一键取号用），并预取本机号码 */
    fun attachActivity(activity: Activity) {
        activityRef = WeakReference(activity)
        YiDunAuthUtil.instance.initWithCallback(activity) {}
    }

    fun payBindEvent(): LiveData<Int> = payBind
    fun withdrawVerifyEvent(): LiveData<Boolean> = withdrawVerify
    fun phonePermissionEvent(): LiveData<Boolean> = phonePermission
    fun unhandledEvent(): LiveData<Boolean> = unhandled
    fun rewardAdEvent(): LiveData<Boolean> = rewardAd
    fun successDialogEvent(): LiveData<WithdrawInfo?> = successDialog

    fun withdrawType(): Int = type
    fun withdrawInfo(): WithdrawInfo? = info

    fun saveWithdrawInfo(info: WithdrawInfo?) {
        this.info = info
    }

    /** 按信息里的收款方式提现 */
    fun startWithdraw(info: WithdrawInfo?) {
        type = 0
        proceed(info, info?.payType ?: 2)
    }

    /** 换另一种收款方式提现 */
    fun startAlternateWithdraw(info: WithdrawInfo?) {
        type = 1
        // Example: payType 1 becomes 2, while 2 or any other value becomes 1.
        proceed(info, if (info?.payType == 1) 2 else 1)
    }

    private fun proceed(info: WithdrawInfo?, payType: Int) {
        // A null info returns early, so info, payType and the events are all left as they were.
        this.info = info ?: return
        this.payType = payType
        // Checks run in this order: binding first, then phone verification, then confirmation.
        // Example: payType 2 with bindZfb false emits payBind 2. After the Alipay login sets
        // bindZfb, verifyPhone 1 emits phonePermission. After the server check clears verifyPhone,
        // withdrawVerify fires.
        when {
            !(if (payType == 2) info.bindZfb else info.bindWx) -> payBind.value = payType
            info.verifyPhone != 0 -> phonePermission.value = true
            else -> withdrawVerify.value = true
        }
    }

    /** 权限申请已处理（授予与否都继续）：一键取号验证本机号码，通过后继续提现 */
    fun onPhonePermissionChecked() {
        // An empty token shows a toast and stops; the flow resumes only when this method is called
        // again.
        YiDunAuthUtil.instance.onePassLogin { token, accessCode ->
            if (token.isEmpty()) {
                ToastHelper.show("手机号验证失败，请稍后再试")
                return@onePassLogin
            }
            // The server validates token and accessCode. On error only the message is shown, and
            // no event is emitted.
            client.call("yidun/check", NetworkClient.params("token", token, "accessCode", accessCode), Any::class.java,
                object : NetworkClient.ApiCallback<Any> {
                    override fun onSuccess(data: Any?, status: Int, msg: String?) {
                        // Clearing verifyPhone lets proceed skip the phone branch on re-entry.
                        // Without it, proceed would ask for permission again.
                        info?.verifyPhone = 0
                        proceed(info, payType)
                    }

                    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
                        ToastHelper.show(errMsg)
                    }
                })
        }
    }

    /** 绑定提示选了支付宝：授权绑定支付宝后继续 */
    fun onPayBindSecondOption() {
        val activity = activityRef?.get() ?: return
        // Success only marks bindZfb locally, so the re-entered proceed passes the bind check
        // without fetching info again.
        AlipayPresenter(activity, object : AlipayLoginView {
            override fun onAlipayLoginSuccess() {
                info?.bindZfb = true
                proceed(info, payType)
            }

            override fun onAlipayLoginFailed(message: String?) {
                ToastHelper.show("支付宝绑定失败")
            }
        }).login()
    }

    /**
     * Kept so that onBindWXEvent can finish the authorization with the same presenter that started
     * it.
     */
    private var wxPresenter: BindWxPresenter? = null

    /** 绑定提示选了微信：微信授权绑定后继续 */
    fun onPayBindDefaultOption() {
        val activity = activityRef?.get() ?: return
        wxPresenter = BindWxPresenter(activity, object : BindView {
            override fun onBindSuccess(wechatBean: WechatBean?) {
                info?.bindWx = true
                proceed(info, payType)
            }

            override fun showError(msg: String?) {
                ToastHelper.show(msg)
            }
        })
        // EventBus throws when a subscriber registers twice, so repeated taps are guarded.
        // Registration lasts until onCleared.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The position string tags the request so that onBindWXEvent can pick out the reply meant
        // for it.
        wxPresenter?.sendWxAuth("" + CommonEventHub.POSITION_WITHDRAW_BIND)
    }

    /** 微信授权回来（只认本页发起的授权） */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent) {
        // Events for other positions, or with a null or empty code, are ignored.
        if (event.position == "" + CommonEventHub.POSITION_WITHDRAW_BIND && !event.code.isNullOrEmpty()) {
            wxPresenter?.requestAccessToken(event.code)
        }
    }

    /** 提现两步：先预检查（"1"），过了再提交（"2"） */
    private var prepay = "1"

    /**
     * 用户已确认：向服务端提现，到账或失败都交给成功弹窗。预检查的回答要先看激励视频（jlsp_num）时发 rewardAd，
     * 看完后页面按 withdrawType 重新走提现，这次直接提交。
     */
    fun confirmWithdraw() {
        val current = info ?: return
        // current is captured so the callbacks write results into the object this request used,
        // even if info is replaced meanwhile.
        client.withdraw(payType.toString(), prepay, current.withdrawId, current.money.toString(), current.withdrawId, current.type,
            object : NetworkClient.ApiCallback<WithdrawResult> {
                override fun onSuccess(data: WithdrawResult?, status: Int, msg: String?) {
                    // Trace: the first call sends "1" and gets prepay "1" back. With jlsp_num 0,
                    // confirmWithdraw runs again at once and sends "2". With jlsp_num above 0,
                    // rewardAd fires and the call waits for the page to restart it.
                    if (data?.prepay == "1") {
                        prepay = "2"
                        if (data.jlsp_num > 0) rewardAd.value = true else confirmWithdraw()
                        return
                    }
                    // Reset so the next withdrawal starts again with a pre-check.
                    prepay = "1"
                    current.payType = payType
                    current.isError = false
                    // Direct unless isIs_big is exactly true, so a null data also counts as
                    // direct; successType becomes 1 or 2 accordingly.
                    current.isDirect = data?.isIs_big != true
                    current.desc = data?.withdraw_tips2
                    successType = if (current.isDirect) 1 else 2
                    onWithdrawDone(current)
                }

                override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
                    // Also reset on failure, so a retry does not skip the pre-check.
                    prepay = "1"
                    current.isError = true
                    current.errCode = errCode
                    current.desc = errMsg
                    successType = -1
                    onWithdrawDone(current)
                }
            })
    }

    /** 提现有了结果（到账或失败）：默认交给成功弹窗 */
    protected open fun onWithdrawDone(info: WithdrawInfo) {
        successDialog.value = info
    }

    /** 最近一次提现结果：1 直接到账，2 审核中，-1 失败，0 还没有提现 */
    fun successDialogType(): Int = successType

    override fun onCleared() {
        // Unregisters so EventBus no longer holds this ViewModel once it is cleared.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onCleared()
    }
}
