/*
 * Sends every request through post on a single NetworkClient. post maps success to an onOk lambda
 * and failure to onFail with the error message. Results land in LiveData fields that pages
 * observe, and three private fields are exposed read-only through accessor functions. On failure,
 * calls differ: some post an error state, some post null or false, some only show a toast, and a
 * few ignore it. Pending calls are cancelled in onCleared, so subclasses overriding it must call
 * super.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.event.CommonEventHub
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.DefaultPageState
import com.garrilix.common.network.NetworkClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 闯关首页的数据：首页状态、滚动播报、签到、千元闯关报名与结果、体力、任务列表、排行、
 * 闯关奖金提现（绑定微信/支付宝、手机号验证）。
 */
open class AnswerHomeViewModel : BaseViewModel() {

    private val client = NetworkClient()

    val homeData = MutableLiveData<DefaultPageState<AnswerHomeBean.Result>>()
    /** 报名千元闯关的结果，"1" 为成功 */
    val challengeResult = MutableLiveData<String>()
    val signInData = MutableLiveData<AnswerSignInBean.Result>()
    /** 签到结果，失败为 null */
    val signInResult = MutableLiveData<SignInResultBean.Result?>()
    val rollingInfo = MutableLiveData<AnswerRollingBean.Result>()
    val qyResult = MutableLiveData<AnswerQYResultBean.Result>()
    val alipayAuth = MutableLiveData<AlipayAuthBean.Result>()
    /** 免费领体力的结果，失败为 null */
    val takeLives = MutableLiveData<TakeLivesBean.Result?>()
    val withdrawResult = MutableLiveData<Boolean>()
    /** 手机号验证通过 */
    val bindPhone = MutableLiveData<Boolean>()
    val taskListLiveData = MutableLiveData<DefaultPageState<GameTaskBean.Result>>()
    /** 领到的任务奖励，界面用过后置 null */
    val rewardLiveData = MutableLiveData<TaskReward?>()
    /** 各任务页签（1、2）最近一次的任务列表 */
    val taskCache: MutableMap<Int?, List<GameTaskBean.Result.TaskItemBean>?> = HashMap()
    val rankData = MutableLiveData<List<RankItem>>()
    /** 验证码已发出 */
    val sendCodeResult = MutableLiveData<Boolean>()

    private val wxBind = MutableLiveData<Boolean>()
    private val aliBind = MutableLiveData<Boolean>()
    private val money = MutableLiveData<String>()

    /**
     * Response shapes, parsed from the class passed to post.
     */
    class TaskReward(val red: String?)

    class RankItem(val rank: Int, val nickname: String?, val headimg: String?, val pass_num: Int)

    private class RankList(val list: List<RankItem>?)

    private class JoinResult(val result: String?)

    override fun onCleared() {
        // Cancels this client's pending requests when the model is cleared.
        client.cancelAll()
    }

    /**
     * onOk gets possibly null data and ignores status and msg. onFail gets only the message,
     * without serverError or errCode.
     */
    private fun <T> post(path: String, params: Map<String, String>, type: Class<T>, onFail: (String?) -> Unit, onOk: (T?) -> Unit) {
        client.call(path, params, type, object : NetworkClient.ApiCallback<T> {
            override fun onSuccess(data: T?, status: Int, msg: String?) = onOk(data)

            override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) = onFail(errMsg)
        })
    }

    /**
     * Shared failure handler for calls that only need to show the message.
     */
    private val toast: (String?) -> Unit = { ToastHelper.showToast(it) }

    /** 首页数据与界面上的同一份 */
    fun answerHomeResult(): LiveData<DefaultPageState<AnswerHomeBean.Result>> = homeData

    fun wxBindResult(): LiveData<Boolean> = wxBind

    fun aliBindResult(): LiveData<Boolean> = aliBind

    /** 可提现的闯关奖金（首页的提现额度） */
    fun withdrawMoney(): LiveData<String> = money

    fun loadHome() {
        // Only the very first load posts loading. Later reloads keep the current state on screen
        // until success or error replaces it.
        if (homeData.value == null) {
            homeData.value = DefaultPageState.loading(null)
        }
        post("answer/home", NetworkClient.params(), AnswerHomeBean.Result::class.java, {
            homeData.value = DefaultPageState.error(it)
        }) {
            // money comes from the same response, so withdrawMoney follows every successful home
            // load.
            money.value = it?.withdrawalLimit
            homeData.value = DefaultPageState.success(it)
        }
    }

    fun loadRollingInfo() {
        // Failures are ignored, and rollingInfo keeps its last value.
        post("answer/rolling", NetworkClient.params(), AnswerRollingBean.Result::class.java, {}) { rollingInfo.value = it }
    }

    /** 闯关时间已到时结束这一轮，再刷新首页 */
    fun refreshBm() {
        // Uses the same response type as answer/home and posts it as success, so home observers
        // redraw as they would on a normal load.
        post("answer/refreshBm", NetworkClient.params(), AnswerHomeBean.Result::class.java, toast) {
            money.value = it?.withdrawalLimit
            homeData.value = DefaultPageState.success(it)
        }
    }

    /** 查闯关结果（奖金待提现 / 本轮结束），同时取今天的签到信息 */
    fun checkWithdraw() {
        // Two independent requests. Their results can arrive in either order, and failures are
        // silent.
        post("answer/qyResult", NetworkClient.params(), AnswerQYResultBean.Result::class.java, {}) { qyResult.value = it }
        post("answer/signInfo", NetworkClient.params(), AnswerSignInBean.Result::class.java, {}) { signInData.value = it }
    }

    /** 签到：type 1 普通签到，2 看视频签到（金币翻倍） */
    fun signIn(type: String) {
        post("answer/sign", NetworkClient.params("type", type), SignInResultBean.Result::class.java, {
            // Failure posts null so observers can tell it apart from a result.
            signInResult.value = null
        }) { signInResult.value = it }
    }

    fun joinQY() {
        // Posts only the result string. A null body posts null.
        post("answer/joinQY", NetworkClient.params(), JoinResult::class.java, toast) { challengeResult.value = it?.result }
    }

    fun takeLivesFree() {
        post("answer/takeLives", NetworkClient.params(), TakeLivesBean.Result::class.java, {
            ToastHelper.showToast(it)
            takeLives.value = null
        }) { takeLives.value = it }
    }

    fun loadTaskList(type: String) {
        taskListLiveData.value = DefaultPageState.loading(null)
        post("answer/taskList", NetworkClient.params("type", type), GameTaskBean.Result::class.java, {
            taskListLiveData.value = DefaultPageState.error(it)
        }) {
            // A success whose task list is null or empty becomes EMPTY instead of SUCCESS and
            // still carries the data.
            taskListLiveData.value = if (it?.taskList.isNullOrEmpty()) DefaultPageState(com.garrilix.common.network.Status.EMPTY, it, null)
            else DefaultPageState.success(it)
        }
    }

    fun receiveTaskReward(id: String) {
        post("answer/taskReward", NetworkClient.params("id", id), TaskReward::class.java, toast) { rewardLiveData.value = it }
    }

    fun loadRank() {
        // A missing list posts an empty list, so a success never posts null.
        post("answer/rank", NetworkClient.params(), RankList::class.java, toast) { rankData.value = it?.list ?: emptyList() }
    }

    /** 拉起微信授权；授权码经 BindWXEvent（位置 POSITION_WITHDRAW_BIND）回到选择提现方式弹窗 */
    fun requestWxAuth(context: Context?) {
        // A null context makes this do nothing.
        sendWxBindAuth(context ?: return, CommonEventHub.POSITION_WITHDRAW_BIND)
    }

    fun bindWx(code: String?) {
        // Failure shows a toast and posts false. Success posts true whatever the body holds.
        post("answer/bindWx", NetworkClient.params("code", code), Any::class.java, {
            ToastHelper.showToast(it)
            wxBind.value = false
        }) { wxBind.value = true }
    }

    /** 取支付宝授权串 */
    fun requestAliAuth() {
        post("alipay/authInfo", NetworkClient.params(), AlipayAuthBean.Result::class.java, toast) { alipayAuth.value = it }
    }

    /** 支付宝授权成功后绑定 */
    fun bindAli(authCode: String?, openId: String?, userId: String?) {
        // Sends the three values returned by Alipay authorization as named fields.
        post("alipay/bind", NetworkClient.params("auth_code", authCode, "alipay_open_id", openId, "alipay_user_id", userId), Any::class.java, {
            ToastHelper.showToast(it)
            aliBind.value = false
        }) { aliBind.value = true }
    }

    /** 闯关奖金提现：type 1 微信，2 支付宝 */
    fun withdraw(money: String, type: String) {
        // Like bindWx: a toast and false on failure, true on any success.
        post("answer/withdraw", NetworkClient.params("money", money, "type", type), Any::class.java, {
            ToastHelper.showToast(it)
            withdrawResult.value = false
        }) { withdrawResult.value = true }
    }

    fun sendCode(phone: String) {
        // The code request always uses type "bind".
        post("user/sendCode", NetworkClient.params("phone", phone, "type", "bind"), Any::class.java, {
            ToastHelper.showToast(it)
            sendCodeResult.value = false
        }) { sendCodeResult.value = true }
    }

    /** 手机号 + 验证码验证，通过后 bindPhone 为 true */
    fun verifyPhone(phone: String, code: String) {
        post("user/bindPhone", NetworkClient.params("phone", phone, "code", code), Any::class.java, {
            ToastHelper.showToast(it)
            bindPhone.value = false
        }) { bindPhone.value = true }
    }
}
