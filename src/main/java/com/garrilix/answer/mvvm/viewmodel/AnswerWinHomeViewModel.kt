/*
 * Holds the state of the level-challenge withdraw page: home data, withdraw tiers, phone
 * verification by SMS code, WeChat and Alipay binding, the chosen method and amount, and the
 * withdraw request. Every request goes through post, which passes the parsed body to a success
 * lambda and the error text to a failure lambda. Results land in LiveData fields that the page
 * observes, where false or null marks a failure. Binding WeChat takes two calls: startWxBind
 * launches the authorization, and the code it yields is later passed to bindWx. Alipay works the
 * same way: startAliBind fetches the auth string into aliAuth, and the page then passes the auth
 * results to bindAli.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.event.CommonEventHub
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.DefaultPageState
import com.garrilix.common.network.NetworkClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 闯关提现页（千元闯关奖金）的数据：首页状态、手机号 + 短信验证、微信/支付宝绑定、选中的提现方式与金额、奖金提现。
 */
class AnswerWinHomeViewModel : BaseViewModel() {

    /**
     * There is one client per model, and onCleared cancels its calls when the model is discarded.
     */
    private val client = NetworkClient()

    val homeData = MutableLiveData<DefaultPageState<AnswerHomeBean.Result>>()
    /** 按关提现档位 */
    val passList = MutableLiveData<List<AnswerWithdrawBean.Result.Rule_list>>()
    val wxBindStatus = MutableLiveData<Boolean>()
    val aliBindStatus = MutableLiveData<Boolean>()
    val aliAuth = MutableLiveData<AlipayAuthBean.Result>()
    /** 要提现的金额 */
    val accountNumber = MutableLiveData<String>()
    /** 选中的提现方式：1 微信，2 支付宝 */
    val withdrawKind = MutableLiveData<Int>()
    val withdrawResult = MutableLiveData<Boolean>()
    /** 手机号验证通过 */
    val verifyResult = MutableLiveData<Boolean>()

    /**
     * The send result stays private and is exposed read-only through sendCodeResult. Phone and
     * code, by contrast, are handed out mutable so the page's input fields can write them.
     */
    private val sendCode = MutableLiveData<SendCodeBean.Result?>()
    private val phone = MutableLiveData<String>()
    private val code = MutableLiveData<String>()

    override fun onCleared() {
        client.cancelAll()
    }

    /**
     * Adapts ApiCallback to two lambdas. serverError, errCode, status and msg are dropped, so
     * callers see only the parsed body or the error text. onFail comes before onOk so the success
     * handler can be written as a trailing lambda.
     */
    private fun <T> post(path: String, params: Map<String, String>, type: Class<T>, onFail: (String?) -> Unit, onOk: (T?) -> Unit) {
        client.call(path, params, type, object : NetworkClient.ApiCallback<T> {
            override fun onSuccess(data: T?, status: Int, msg: String?) = onOk(data)

            override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) = onFail(errMsg)
        })
    }

    /** 发送验证码的结果，失败为 null */
    fun sendCodeResult(): LiveData<SendCodeBean.Result?> = sendCode

    /** 输入框里的手机号 */
    fun phoneInput(): MutableLiveData<String> = phone

    /** 输入框里的验证码 */
    fun codeInput(): MutableLiveData<String> = code

    fun loadHome() {
        // Unlike the wallet model, home data gets no loading state, so observers see nothing until
        // the first success or error.
        post("answer/home", NetworkClient.params(), AnswerHomeBean.Result::class.java, { homeData.value = DefaultPageState.error(it) }) {
            homeData.value = DefaultPageState.success(it)
        }
    }

    fun loadPassList() {
        post("answer/withdrawInfo", NetworkClient.params(), AnswerWithdrawBean.Result::class.java, { ToastHelper.showToast(it) }) {
            // A null body, or a missing level_withdraw or rule_list, posts an empty list, so this
            // call never posts null. On failure only a toast appears, and passList keeps its
            // previous value.
            passList.value = it?.level_withdraw?.rule_list ?: emptyList()
        }
    }

    fun sendCode(phone: String) {
        // On failure null is posted after the toast, so the observer of sendCodeResult can tell a
        // failed send from a successful one.
        post("user/sendCode", NetworkClient.params("phone", phone, "type", "bind"), SendCodeBean.Result::class.java, {
            ToastHelper.showToast(it)
            sendCode.value = null
        }) { sendCode.value = it }
    }

    fun verify(phone: String, code: String) {
        // The response body is parsed as Any and ignored. Only success or failure matters, posted
        // as true or false.
        post("user/bindPhone", NetworkClient.params("phone", phone, "code", code), Any::class.java, {
            ToastHelper.showToast(it)
            verifyResult.value = false
        }) { verifyResult.value = true }
    }

    /** 拉起微信授权；授权码经 BindWXEvent（位置 BIND_WX_POSITION）回到选择提现方式弹窗 */
    fun startWxBind(context: Context?) {
        // A null context returns at once: no authorization is launched and no state changes.
        sendWxBindAuth(context ?: return, CommonEventHub.BIND_WX_POSITION)
    }

    fun bindWx(code: String?) {
        // The code comes from the WeChat authorization reply. The outcome is posted as true or
        // false on wxBindStatus, with a toast on failure.
        post("answer/bindWx", NetworkClient.params("code", code), Any::class.java, {
            ToastHelper.showToast(it)
            wxBindStatus.value = false
        }) { wxBindStatus.value = true }
    }

    /** 取支付宝授权串，页面拿去拉起支付宝 */
    fun startAliBind() {
        // On failure only a toast appears and aliAuth is left unchanged, so its observer gets
        // nothing to act on.
        post("alipay/authInfo", NetworkClient.params(), AlipayAuthBean.Result::class.java, { ToastHelper.showToast(it) }) {
            aliAuth.value = it
        }
    }

    /** 支付宝授权成功后绑定 */
    fun bindAli(authCode: String?, openId: String?, userId: String?) {
        post("alipay/bind", NetworkClient.params("auth_code", authCode, "alipay_open_id", openId, "alipay_user_id", userId), Any::class.java, {
            ToastHelper.showToast(it)
            aliBindStatus.value = false
        }) { aliBindStatus.value = true }
    }

    /** 记下选中的提现方式与金额 */
    fun withdrawType(kind: Int, amount: String?, extra: String?) {
        // This only records the choice; nothing is sent until requestWithdraw. Note that
        // withdrawKind is an Int while requestWithdraw takes the type as a string.
        withdrawKind.value = kind
        accountNumber.value = amount
    }

    /** 奖金提现：type "1" 微信，"2" 支付宝 */
    fun requestWithdraw(money: String, type: String) {
        // The body is ignored. withdrawResult becomes true on success, or false after a toast on
        // failure.
        post("answer/withdraw", NetworkClient.params("money", money, "type", type), Any::class.java, {
            ToastHelper.showToast(it)
            withdrawResult.value = false
        }) { withdrawResult.value = true }
    }
}
