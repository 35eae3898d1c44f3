/*
 * Coordinates the step home screen: init builds the request models, and the public methods let the
 * fragment start requests on them. Models built with this presenter report back through onSuccess
 * and onFail, which branch on each model's code, or through the listener callbacks, which mostly
 * forward to the fragment. Rewards from task finishing, task progress, ad ecpm, device binding and
 * coin withdrawal go through wrappers that stamp a type number on the GoldBean before it reaches
 * goldListener. State shared between calls includes the RTA polling guard, the task index, the
 * home-ready flag, the lucky-money flag and a countdown callback that the fragment sets.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean
import com.garrilix.common.bean.xyjb.TakeDoubleRedBean
import com.garrilix.common.bean.xyjb.TakeRedPacketBean
import com.garrilix.common.event.YiDunVerifyEvent
import com.garrilix.common.event.UserAuthEvent
import com.garrilix.common.event.WithdrawEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ToastUtils
import com.garrilix.jxjb.withdraw.viewmodel.WithdrawCoinViewModel
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.model.NewHomeStepModel
import com.garrilix.walk.home.model.GoldSignModel
import com.garrilix.walk.home.model.UserInfoModel
import com.garrilix.walk.home.model.HeaderModel
import com.garrilix.walk.home.model.AdEcpmModel
import com.garrilix.walk.home.model.LoadModel
import com.garrilix.walk.home.model.SignInModel
import com.garrilix.walk.home.model.HomeNetFlowModel
import com.garrilix.walk.home.model.NewerSignInWithdrawModel
import com.garrilix.walk.home.model.WithdrawMoneyModel
import com.garrilix.walk.home.model.RandomTxModel
import com.garrilix.walk.home.model.CashWithdrawModel
import com.garrilix.walk.home.model.RecordModel
import com.garrilix.walk.home.model.TypeRequestModel
import com.garrilix.walk.home.model.HomeHeaderTaskModel
import com.garrilix.walk.home.model.TakeDoubleRedModel
import com.garrilix.walk.home.model.HomeTaskRewardModel
import com.garrilix.walk.home.model.SignRewardModel
import com.garrilix.walk.home.model.BaiYuanActivityModel
import com.garrilix.walk.home.model.WithdrawModel
import com.garrilix.walk.home.model.DeviceBindModel
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.utils.GoldToast

import org.greenrobot.eventbus.EventBus

import unnamed.SpUtils
import unnamed.PollingModel
import unnamed.Callback2
import unnamed.NewerSignInWithdrawListener
import unnamed.RewardListener
import unnamed.HomeViewCallback
import unnamed.AdListener
import unnamed.WithdrawListener
import unnamed.ConfigProvider
import unnamed.UserAuthRequester
import unnamed.UserManager
import unnamed.ThreadUtils
import unnamed.ResultCallback
import unnamed.RtaListener
import unnamed.BaseRunnable
import unnamed.TakeDoubleRedListener
import unnamed.GoldListener
import unnamed.CountdownTimer
import unnamed.HomeTaskListener

/**
 * Presenter for the step home screen. It owns every model, receives their results through
 * onSuccess and onFail keyed by typeCode, and sends them on to stepView, the fragment or
 * EventBus.
 */
class NewHomeStepPresenter(private val context: Activity, private val fragment: NewHomeStepFragment, listener: HomeViewCallback, private val goldListener: ConfigProvider) : Callback2<Any>, HomeTaskListener,
    WithdrawListener, RewardListener,
    AdListener, TakeDoubleRedListener,
    RtaListener, NewerSignInWithdrawListener, GoldListener {
    /**
     * Read once when the presenter is built, and every user-scoped request below sends this
     * captured value. A uid that changes later in UserManager is not picked up here.
     */
    private val userId = UserManager.getInstance().uid
    /**
     * Built first in init with this presenter. contentView exposes its root view.
     */
    val stepView: NewHomeStepView
    private val flowModel: HomeNetFlowModel
    private val headerTaskModel: HomeHeaderTaskModel
    private val stepModel: NewHomeStepModel
    private val mainDataModel: RandomTxModel
    private val withdrawInfoModel: WithdrawMoneyModel
    private val yiDunVerifyModel: RecordModel
    private val goldExchangeModel: UserAuthRequester
    private val withdrawModel: CashWithdrawModel
    private val goldSignModel: GoldSignModel
    private val baiYuanModel: BaiYuanActivityModel
    private val taskRewardModel: HeaderModel
    private var withdrawCoinViewModel: WithdrawCoinViewModel
    private var taskClickModel: HomeTaskRewardModel
    private var withdrawPayModel: WithdrawModel
    private var userInfoModel: UserInfoModel
    private var loadModel: LoadModel
    private var claimModel: TakeDoubleRedModel
    private var withdrawRequestModel: NewerSignInWithdrawModel
    private var signInModel: SignInModel
    private val taskFinishModel: SignRewardModel
    /**
     * Same model class as taskFinishModel, but it gets a different wrapper, so its rewards are
     * stamped type 1 instead of type 0.
     */
    private val taskProgressModel: SignRewardModel
    private val adEcpmModel: AdEcpmModel
    private var deviceBindModel: DeviceBindModel
    /**
     * Nullable although init always assigns it, so startPolling null-checks it before calling
     * start.
     */
    private var pollingModel: PollingModel?
    private var rtaChecking = false
    private var homeReady = false
    /**
     * -1 means no index has been set yet. The presenter only stores and returns this value.
     */
    private var taskIndex = -1
    /**
     * Written from the header task list in onSuccess and read later by the ad-ecpm wrapper, so the
     * most recent task list decides the flag on each ad reward.
     */
    private var luckyMoneyAvailable = false
    /**
     * Set from outside through setCountdownCallback. If it is null, timer results from stepModel
     * are discarded.
     */
    private var countdownCallback: CountdownTimer<Long>? = null
    /**
     * Once this is true, onSuccess drops every result so that nothing touches a finishing or
     * destroyed screen.
     */
    private val isActivityDestroyed: Boolean
        get() = (context is Activity && context.isFinishing
                || context.isDestroyed)

    /**
     * Results come back through this presenter's callbacks, not through a return value.
     */
    fun reloadData() {
        loadModel.load()
    }

    /**
     * Empty or null-like messages produce no toast. The error is otherwise swallowed.
     */
    override fun onHomeDataError(errMsg: String) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastHelper.showToast(errMsg)
        }
    }

    fun bindDevice(did: String) {
        deviceBindModel.bind(userId, did)
    }

    /**
     * The branches test typeCode against each model's code in order, and only the first match
     * runs. A code that matches no model is silently ignored.
     */
    override fun onSuccess(`object`: Any?, typeCode: Int) {
        if (isActivityDestroyed) {
            return
        }
        if (typeCode == stepModel.homeDataCode()) {
            if (`object` is List<*>) {
                // Unchecked cast: the element types of the list are not verified before it is
                // passed to the view.
                val data = `object` as List<Any>
                Log.e("zhangsan", "刷新首页数据---")
                stepView.onDataLoaded(data)
                fragment.resumeHomeFlow()
            }
            // The task list reload is scheduled 300 ms later even when the payload was not a list,
            // so header tasks refresh after every home-data success.
            ThreadUtils.postDelayed(object : BaseRunnable() {
                override fun run() {
                    loadTaskList()
                }
            }, 300L)
        } else if (typeCode == stepModel.timerCode()) {
            if (`object` != null && countdownCallback != null) {
                // The Int payload is multiplied by 1000, so 45 becomes 45000L, and the same
                // typeCode is passed along. A non-Int payload would throw ClassCastException.
                countdownCallback!!.update(`object` as Int * 1000L, typeCode)
            }
        } else if (typeCode == headerTaskModel.getRequestType()) {
            if (`object` != null && `object` is List<*>) {
                val bean = `object` as List<MainHeaderTaskBean?>
                // Remember whether one lucky-money red packet is left
                for (taskBean in bean) {
                    // Each matching entry overwrites the flag, so the last "lmkhb" entry wins. A
                    // remain_num of 1 gives true, 0 or 2 give false, and a list with no such entry
                    // leaves the previous value in place.
                    if (taskBean != null && taskBean.type == "lmkhb") {
                        luckyMoneyAvailable = taskBean.remain_num == 1
                    }
                }
                stepView.onHeadTasksLoaded(bean)
            }
        } else if (typeCode == flowModel.getSignType()) {
            if (`object` != null && `object` is SignRewardBean) {
                stepView.onSignReward(`object`)
            }
        } else if (typeCode == flowModel.getFlowRewardType()) {
            if (`object` != null && `object` is FlowRewardBean) {
                stepView.onFlowReward(`object`)
                // Once the reward has been shown, the stored flow gold and flow count are reset to
                // zero, so the next accumulation starts from nothing.
                SpUtils.putDouble("KEY_FLOW_REWARD_GOLD", 0.0)
                SpUtils.putLong("KEY_FLOW_COUNT", 0L)
            }
        } else if (typeCode == mainDataModel.getRequestType()) {
            // The payload is ignored. Any success just asks the view to reload through its
            // listener.
            stepView.callListenerReload()
        } else if (typeCode == withdrawInfoModel.getRequestType()) {
            if (`object` != null && `object` is HomeWithdrawMoneyInfo) {
                stepView.onWithdrawInfo(`object`)
            }
        } else if (typeCode == yiDunVerifyModel.verifyCode) {
            if (`object` != null && `object` is YiDunVerifyBean) {
                // Only the boolean result is forwarded. Subscribers learn about failure through a
                // false event sent from onFail.
                EventBus.getDefault().post(YiDunVerifyEvent((`object` as YiDunVerifyBean).isResult))
            }
        } else if (typeCode == goldExchangeModel.modelType) {
            // Success is reported as true without looking at the payload.
            EventBus.getDefault().post(UserAuthEvent(true))
        } else if (typeCode == withdrawModel.withdrawCode) {
            if (`object` != null && `object` is WithdrawResult) {
                val event = WithdrawEvent()
                // The event is marked successful only when the payload is a WithdrawResult. Any
                // other payload posts nothing at all.
                event.withdrawResult = `object` as WithdrawResult?
                event.isResult = true
                EventBus.getDefault().post(event)
            }
        } else if (typeCode == goldSignModel.requestType) {
            if (`object` != null && `object` is GoldBean) {
                // If the user info or its data is null, the safe-call chain skips setting
                // sign_tips without any error.
                stepView.getHomeUserInfo()?.data?.sign_tips = true
                val bean = `object` as GoldBean
                GoldToast.show(context, "恭喜获得" + bean.gold + "金币补贴！")
                // The user's gold total is stored as a string built by concatenation, for example
                // 1200 becomes "1200".
                SpUtils.putString("KEY_USER_GOLD", "" + bean.user_gold)
            }
            // Posted outside the type check, so listeners are told to refresh gold even when the
            // payload was not a GoldBean.
            EventBus.getDefault().post(GoldUpdateEvent())
        } else if (typeCode == baiYuanModel.getRequestType()) {
            if (`object` != null && `object` is BaiYuanListBean) {
                val bean = `object` as BaiYuanListBean
                // The list is wrapped in an event for subscribers. The view is not updated
                // directly here.
                EventBus.getDefault().post(BaiYuanTKEvent(bean))
            }
        }
    }

    fun loadWithdrawMoneyInfo() {
        withdrawInfoModel.request()
    }

    fun startPolling() {
        // Prevents a second polling start while an RTA check is still pending.
        if (rtaChecking) {
            return
        }
        rtaChecking = true
        if (pollingModel != null) {
            pollingModel!!.start()
        }
    }

    override fun onWithdrawError(errMsg: String) {
        // Unlike the other error handlers, this one shows the toast even for an empty message,
        // then reports failure to the fragment with a null result.
        ToastHelper.showToast(errMsg)
        fragment.handleWithdrawResult(false, null)
    }

    fun requestWithdraw(money: String, type: String, withdraw_id: String, prepay: String) {
        // The last argument is always the fixed value "2".
        withdrawRequestModel.requestWithdraw(money, type, withdraw_id, prepay, "2")
    }

    fun loadUserInfo() {
        userInfoModel.load()
    }

    fun startWithdraw(prepayId: String?, withdrawFrom: String?) {
        // Both values must be non-empty. Otherwise no request is sent, and no success or failure
        // callback follows.
        if (TextUtils.isEmpty(prepayId) || TextUtils.isEmpty(withdrawFrom)) {
            return
        }
        withdrawModel.withdraw(userId, prepayId, withdrawFrom)
    }

    fun requestFlowReward(duration: Int) {
        // The duration goes out as its decimal string, so 90 is sent as "90".
        flowModel.requestFlowReward(userId, "$duration")
    }

    fun reloadStepView() {
        stepView.release()
    }

    fun verifyYiDun(validate: String, captcha_id: String) {
        yiDunVerifyModel.verify(validate, captcha_id)
    }

    fun onTaskItemClick(mListBean: HomeTask.DataBean.ListBean) {
        // The outcome arrives later through onTaskClicked or onRewardError.
        taskClickModel.requestTaskReward(mListBean)
    }

    fun setTaskIndex(index: Int) {
        taskIndex = index
    }

    fun requestEcpm(ecpm: String) {
        adEcpmModel.load(ecpm)
    }

    fun pauseStepView() {
        stepView.pause()
    }

    override fun onRewardError(errMsg: String) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastHelper.showToast(errMsg)
        }
        // The fragment's new-user flow starts even after a failure.
        fragment.startNewUserFlow()
    }

    override fun onNewerSecondSignInfo(data: NewerSecondSignInWithdrawInfoBean?) {
        fragment.setSecondWithdrawInfo(data)
    }

    fun getTaskIndex(): Int {
        return taskIndex
    }

    fun setCountdownCallback(callback: CountdownTimer<Long>?) {
        countdownCallback = callback
    }

    fun requestWithdrawCoin() {
        // Both arguments are empty strings. The result comes back through the coin LiveData
        // observed in init.
        withdrawCoinViewModel.requestCoin("", "")
    }

    fun updateStepView() {
        stepView.reloadData()
    }

    fun setHomeReady(ready: Boolean) {
        homeReady = ready
    }

    override fun onSignError(errMsg: String) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastHelper.showToast(errMsg)
        }
        // The home flow continues whether or not a message was shown.
        fragment.goHomeFlow()
    }

    fun claimDidReward(did: String) {
        claimModel.requestTakeDoubleRed(did)
    }

    fun refreshStepData() {
        stepView.resume()
    }

    val contentView: View
        get() = stepView.rootView!!

    fun loadGoldSignInfo() {
        goldSignModel.request(userId)
    }

    override fun onNewerSignError(errMsg: String) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastHelper.showToast(errMsg)
        }
        // Failure is reported to the fragment with a null rule-change payload.
        fragment.onWithdrawResult(false, null)
    }

    fun requestBaseModel(type: String, callBack: ResultCallback<BaseRequestModel>) {
        // A new model is built on every call, and its result goes straight to callBack, bypassing
        // onSuccess and onFail.
        TypeRequestModel(callBack).request(type)
    }

    override fun onRtaTarget(isTarget: RtaIsTargetBean?) {
        // The guard is cleared whatever isTarget holds, including null, so the next startPolling
        // can run. The fragment then performs its own check.
        rtaChecking = false
        fragment.checkRtaTarget()
    }

    fun requestWithdrawPay(pay_type: String, prepay: String, rule_id: String, money: String, withdraw_id: String, type: String) {
        withdrawPayModel.requestWithdraw(pay_type, prepay, rule_id, money, withdraw_id, type)
    }

    override fun onGoldError(errMsg: String) {
        ToastHelper.showToast(errMsg)
    }

    /**
     * Fewer codes are handled here than in onSuccess, so failures from the other models are
     * dropped. Unlike onSuccess, this method does not check whether the activity is finishing.
     */
    override fun onFail(error: String?, typeCode: Int) {
        if (typeCode == stepModel.homeDataCode()) {
            // A null error becomes an empty string, so the view always receives a non-null
            // message.
            stepView.onLoadError(error ?: "")
        } else if (typeCode == mainDataModel.getRequestType()) {
            ToastUtils.show(error)
        } else if (typeCode == yiDunVerifyModel.verifyCode) {
            EventBus.getDefault().post(YiDunVerifyEvent(false))
        } else if (typeCode == goldExchangeModel.modelType) {
            val event = UserAuthEvent(false)
            // The failure text is attached so subscribers can show it. A null text becomes an
            // empty string.
            event.message = error ?: ""
            EventBus.getDefault().post(event)
        } else if (typeCode == withdrawModel.withdrawCode) {
            val event = WithdrawEvent()
            event.isResult = false
            // The same null-to-empty rule applies to the withdrawal failure message.
            event.message = error ?: ""
            EventBus.getDefault().post(event)
        }
    }

    fun restoreStepView(bundle: Bundle?) {
        stepView.setup(bundle)
    }

    override fun onAdError(errMsg: String) {
        // The error text is ignored. The fragment only re-evaluates its task status.
        fragment.handleTaskStatus()
    }

    override fun onDoubleRedPacket(data: TakeDoubleRedBean?) {
        ToastHelper.showToast("新人红包已翻倍")
        // After the toast, the withdraw screen is opened with true.
        fragment.showWithdrawFragment(true)
    }

    fun finishTask(taskId: String) {
        taskFinishModel.finish(taskId)
    }

    fun signIn(day: String) {
        signInModel.sign(day)
    }

    fun startYiDunVerify() {
        yiDunVerifyModel.start()
    }

    fun showStepRewards() {
        stepView.reloadData()
    }

    override fun onSignTipsReset() {
        // The fragment is asked to refresh with 0 whenever sign tips are reset.
        fragment.refreshHomePresenter(0)
    }

    override fun onTakeRedPacket(bean: TakeRedPacketBean?) {
        fragment.showNewerWithdrawNoticeDialog(bean)
    }

    fun takeTaskReward(taskId: String) {
        taskRewardModel.requestReward(userId, taskId)
    }

    override fun onTaskClicked(bean: HomeTask.DataBean.ListBean?) {
        fragment.handleHomeTask(bean)
    }

    fun refreshTaskView() {
        // Sends the same request that onSuccess schedules after home data loads.
        loadTaskList()
    }

    fun requestGoldExchange(id: String?, real_price: String?) {
        goldExchangeModel.requestAuth(userId, id, real_price)
    }

    override fun onWithdrawSuccess(withdrawResult: WithdrawResult?) {
        fragment.handleWithdrawResult(true, withdrawResult)
    }

    fun loadBaiYuanList() {
        baiYuanModel.request(userId)
    }

    fun loadStepData() {
        stepModel.requestSteps(userId)
    }

    val isHomeReady: Boolean
        get() = homeReady

    override fun onRewardToastError(errMsg: String) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastHelper.showToast(errMsg)
        }
    }

    fun reportTaskProgress(taskId: String, type: String) {
        // Rewards from this request reach goldListener stamped as type 1.
        taskProgressModel.report(taskId, type)
    }

    fun refreshMainData() {
        mainDataModel.request()
    }

    override fun onNewerSignWithdrawResult(data: Boolean?, changeRuleInfo: NewerSignInWithdrawResultBean?) {
        // Both values are passed through unchanged, nulls included.
        fragment.onWithdrawResult(data, changeRuleInfo)
    }

    fun loadTaskList() {
        headerTaskModel.requestTasks(userId)
    }

    fun resumeStepView() {
        stepView.resume()
    }

    /**
     * Every model is built here, and most receive this presenter as their callback. The rest
     * receive wrappers around goldListener.
     */
    init {
        stepView = NewHomeStepView(context, this, listener)
        flowModel = HomeNetFlowModel(this)
        headerTaskModel = HomeHeaderTaskModel(this)
        stepModel = NewHomeStepModel(this)
        mainDataModel = RandomTxModel(this)
        withdrawInfoModel = WithdrawMoneyModel(this)
        yiDunVerifyModel = RecordModel(this)
        goldExchangeModel = UserAuthRequester(this)
        withdrawModel = CashWithdrawModel(this)
        goldSignModel = GoldSignModel(this)
        baiYuanModel = BaiYuanActivityModel(this)
        // This model receives goldListener directly, with no wrapper, so its rewards arrive
        // without a type being stamped.
        taskRewardModel = HeaderModel(goldListener)
        withdrawCoinViewModel = WithdrawCoinViewModel()
        // Forward a coin withdrawal as a type-3 gold reward
        withdrawCoinViewModel.getCoinLiveData().observe(fragment) { bean ->
            val tmp = GoldBean()
            // Missing fields fall back to defaults. A bean with a null gold and userMoney 1.5
            // gives gold 0 and user_money 1.5, and a null isFinish gives false.
            tmp.type = 3
            tmp.gold = bean.gold ?: 0
            tmp.user_gold = bean.userGold ?: 0
            tmp.user_money = bean.userMoney ?: 0.0
            tmp.detx_text = bean.detx_text ?: ""
            tmp.btn_text = bean.btn_text ?: ""
            tmp.reward_text = bean.reward_text ?: ""
            tmp.is_finish = bean.isFinish ?: false
            goldListener.onGoldReceived(tmp, "")
        }
        taskClickModel = HomeTaskRewardModel(this)
        withdrawPayModel = WithdrawModel(this)
        userInfoModel = UserInfoModel(this)
        loadModel = LoadModel(this)
        claimModel = TakeDoubleRedModel(this)
        withdrawRequestModel = NewerSignInWithdrawModel(this)
        signInModel = SignInModel(this)
        pollingModel = PollingModel(this)
        // Finishing a task stamps type 0. A null bean is still forwarded, just without a type.
        taskFinishModel = SignRewardModel(object : ConfigProvider {
            override fun onError(error: String?) {
                goldListener.onError(error)
            }

            override fun onGoldReceived(getGoldBean: GoldBean?, type: String?) {
                if (getGoldBean != null) {
                    getGoldBean.type = 0
                }
                goldListener.onGoldReceived(getGoldBean, type)
            }
        })
        // Progress rewards stamp type 1 and otherwise behave like the finish wrapper.
        taskProgressModel = SignRewardModel(object : ConfigProvider {
            override fun onError(error: String?) {
                goldListener.onError(error)
            }

            override fun onGoldReceived(getGoldBean: GoldBean?, type: String?) {
                if (getGoldBean != null) {
                    getGoldBean.type = 1
                }
                goldListener.onGoldReceived(getGoldBean, type)
            }
        })
        adEcpmModel = AdEcpmModel(object : ConfigProvider {
            override fun onError(error: String?) {
                goldListener.onError(error)
            }

            override fun onGoldReceived(getGoldBean: GoldBean?, type: String?) {
                if (getGoldBean != null) {
                    getGoldBean.type = 2
                }
                if (getGoldBean != null) {
                    // The lucky-money flag is read when the reward arrives, not when the wrapper
                    // is built, so it reflects the latest header task list.
                    getGoldBean.setLastOne(luckyMoneyAvailable)
                }
                goldListener.onGoldReceived(getGoldBean, type)
            }
        })
        deviceBindModel = DeviceBindModel(object : ConfigProvider {
            override fun onError(error: String?) {
                goldListener.onError(error)
            }

            // Device binding stamps the same type 2 as ad ecpm but does not set the last-one flag.
            override fun onGoldReceived(getGoldBean: GoldBean?, type: String?) {
                if (getGoldBean != null) {
                    getGoldBean.type = 2
                }
                goldListener.onGoldReceived(getGoldBean, type)
            }
        })
    }
}
