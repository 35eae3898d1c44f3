/*
 * Holds the state of the withdraw centre: withdraw tiers, the two-step level withdraw, WeChat
 * binding, captcha and phone checks, free lives, and challenge sign-up. Each request goes through
 * post, which hands the parsed body to a success lambda and the error text to a failure lambda.
 * Results are posted to LiveData fields, where null or false marks a failure. A withdraw is called
 * twice, step 1 to check and step 2 to pay out, and each result arrives on withdrawResultData.
 * WeChat binding starts in submitWithdraw and finishes when the returned code is passed to bindWx.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.event.CommonEventHub
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.DefaultPageState
import com.garrilix.common.network.NetworkClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 提现中心（闯关提现）的数据：提现档位、两步提现、微信绑定、手机号与行为验证、免费体力、千元闯关报名。
 */
class UserWalletViewModel : BaseViewModel() {

    private val client = NetworkClient()

    /** 数据为 AnswerWithdrawBean.Result */
    val withdrawInfo = MutableLiveData<DefaultPageState<Any>>()
    /** 提现一步的结果，失败为 null */
    val withdrawResultData = MutableLiveData<WithdrawResultBean.Result?>()
    /** 报名千元闯关的结果，"1" 为成功 */
    val bmCgStatusData = MutableLiveData<String?>()
    val takeLivesData = MutableLiveData<TakeLivesBean.Result?>()
    val bindWxData = MutableLiveData<Boolean>()
    val verifyPhoneData = MutableLiveData<Boolean>()
    val captchaVerifyData = MutableLiveData<YiDunVerifyBean.Result?>()
    val captchaErrorData = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    /**
     * A parse target for the sign-up answer, which has no shared bean; only its result string is
     * passed on.
     */
    private class JoinResult(val result: String?)

    /**
     * A parse target for the captcha-failure answer; onCaptchaFailed copies it into
     * YiDunVerifyErrorBean.Result.
     */
    private class CaptchaFail(val captchaVerifyOut: Boolean?, val captchaVerifyOutText: String?)

    override fun onCleared() {
        client.cancelAll()
    }

    private fun <T> post(path: String, params: Map<String, String>, type: Class<T>, onFail: (String?) -> Unit, onOk: (T?) -> Unit) {
        client.call(path, params, type, object : NetworkClient.ApiCallback<T> {
            override fun onSuccess(data: T?, status: Int, msg: String?) = onOk(data)

            override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) = onFail(errMsg)
        })
    }

    fun fetchWithdrawInfo() {
        // Loading is shown only before the first result. A refresh keeps the current success or
        // error state on screen until the new one replaces it.
        if (withdrawInfo.value == null) {
            withdrawInfo.value = DefaultPageState.loading(null)
        }
        post("answer/withdrawInfo", NetworkClient.params(), AnswerWithdrawBean.Result::class.java, {
            withdrawInfo.value = DefaultPageState.error(it)
        }) { withdrawInfo.value = DefaultPageState.success(it) }
    }

    /** 提现：step "1" 预检查，"2" 打款；type 1 微信，2 支付宝。失败时提示原因，结果为 null */
    fun withdraw(step: String, withdrawId: String, type: String) {
        // The same withdrawId and type are sent for both steps; only step changes between the
        // check call and the payout call.
        post("answer/levelWithdraw", NetworkClient.params("step", step, "withdraw_id", withdrawId, "type", type),
            WithdrawResultBean.Result::class.java, {
                ToastHelper.show(it)
                withdrawResultData.value = null
            }) { withdrawResultData.value = it }
    }

    /** 拉起微信授权绑定提现账户；授权码经 BindWXEvent（位置 POSITION_WALLET）回到提现中心 */
    fun submitWithdraw(activity: Activity) {
        // Nothing is posted here; bindWx reports the outcome once the authorization code comes
        // back.
        sendWxBindAuth(activity, CommonEventHub.POSITION_WALLET)
    }

    fun bindWx(code: String?) {
        // Failure posts false without a toast, unlike most calls in this model.
        post("answer/bindWx", NetworkClient.params("code", code), Any::class.java, { bindWxData.value = false }) {
            bindWxData.value = true
        }
    }

    fun verifyCaptcha(validate: String, captchaId: String) {
        post("yidun/captcha", NetworkClient.params("validate", validate, "captcha_id", captchaId), YiDunVerifyBean.Result::class.java, {
            ToastHelper.show(it)
            captchaVerifyData.value = null
        }) { captchaVerifyData.value = it }
    }

    fun onCaptchaFailed() {
        // The body is parsed into the private CaptchaFail and copied field by field into the
        // shared bean. A null body gives a bean with both fields null, while a failed call posts
        // null.
        post("yidun/captchaFail", NetworkClient.params(), CaptchaFail::class.java, { captchaErrorData.value = null }) {
            captchaErrorData.value = YiDunVerifyErrorBean.Result().apply {
                captcha_verify_out = it?.captchaVerifyOut
                captcha_verify_out_text = it?.captchaVerifyOutText
            }
        }
    }

    /** 一键登录拿到的 token 校验手机号 */
    fun verifyPhone(token: String, accessCode: String) {
        // The body is ignored; verifyPhoneData gets true on success and false on failure, with no
        // toast either way.
        post("yidun/check", NetworkClient.params("token", token, "access_code", accessCode), Any::class.java, {
            verifyPhoneData.value = false
        }) { verifyPhoneData.value = true }
    }

    fun requestFreeLives() {
        post("answer/takeLives", NetworkClient.params(), TakeLivesBean.Result::class.java, {
            ToastHelper.show(it)
            takeLivesData.value = null
        }) { takeLivesData.value = it }
    }

    /** 报名千元闯关 */
    fun claimLimitedActivity() {
        // On failure only a toast appears and bmCgStatusData keeps its old value. A null body
        // posts null.
        post("answer/joinQY", NetworkClient.params(), JoinResult::class.java, { ToastHelper.show(it) }) {
            bmCgStatusData.value = it?.result
        }
    }
}
