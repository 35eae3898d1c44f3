/*
 * Builds a NewHomeStepPresenter in onCreateView with the activity, this fragment and goldCallback,
 * and returns its content view. While the view exists the fragment listens on the home bus and the
 * default EventBus for task clicks, money changes, reward-video results and BaiYuanTKEvent. It
 * answers most HomeViewCallback methods by asking the presenter to reload step, task or withdraw
 * data. dialogShowing lives in the companion and is shared by all instances; each dialog opener
 * raises it and clears it on its own signal. The lucky red task runs through lmkTaskId:
 * onHeaderTask stores it, a 23000 reward event claims it, and goldCallback clears it and shows the
 * result dialog.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.walk.dialog.ShowSignGoldDialogFragment
import com.garrilix.walk.dialog.NewBYHongBaoDialogFragment
import com.garrilix.walk.dialog.NewLmkGoldResultDialogFragment
import com.garrilix.walk.dialog.NewLmkHongbaoDialogFragment
import com.garrilix.common.event.AdRewardEvent
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.walk.utils.WalkAdHelper
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.DialogFragment
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import unnamed.AdCallback
import unnamed.AdRequest
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.common.event.MoneyChangeEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean
import com.garrilix.common.bean.xyjb.TakeRedPacketBean
import com.garrilix.common.event.CommonEventHub
import com.garrilix.common.helper.ToastHelper
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.garrilix.walk.utils.GoldToast
import com.garrilix.jxjb.ui.dialog.NewerWithdrawNoticeDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.ConfigProvider
import unnamed.HomeViewCallback
import unnamed.RewardListener
import unnamed.SpUtils

/**
 * 首页步数页（HomeActivity 的第一个页签）：建 NewHomeStepPresenter，页面是它的 NewHomeStepView；
 * 接住视图的回调（头部任务、七日签到、金币结果）和首页事件总线上的任务点击。头部的幸运红包任务
 * （lmkhb）先弹零门槛红包，开红包看完激励视频才领奖，结果在幸运红包结果弹窗里。
 */
class NewHomeStepFragment : Fragment(), HomeViewCallback {

    companion object {
        private var dialogShowing = false
        private var flowFlag = true
        private var autoWithdraw = false

        /** 首页有弹窗正在显示 */
        @JvmStatic
        fun isDialogShowing(): Boolean = dialogShowing

        @JvmStatic
        fun setFlowFlag(flag: Boolean) {
            flowFlag = flag
        }

        @JvmStatic
        fun isAutoWithdraw(): Boolean = autoWithdraw
    }

    var presenter: NewHomeStepPresenter? = null
    var energyPopupView: BasePopupView? = null
    /**
     * Set by handleHomeTask to the last rewarded task, or to null when that call got null.
     */
    var currentTask: HomeTask.DataBean.ListBean? = null
    var isWithdrawShown = false
    var captchaPending = false
    var pendingIndex = -1
    private var secondWithdrawInfo: NewerSecondSignInWithdrawInfoBean? = null
    /** 本次提现的渠道：1 微信，2 支付宝（提现渠道弹窗选出） */
    private var withdrawPayType = 2
    private var loading = false
    /** 已弹出、等开红包视频看完再领奖的幸运红包任务 */
    private var lmkTaskId: String? = null

    /** 领金币的结果：存下总金币，提示并刷新头部 */
    private val goldCallback = object : ConfigProvider {
        override fun onGoldReceived(gold: GoldBean?, type: String?) {
            // A null bean is dropped before anything is stored or refreshed.
            if (gold == null) return
            SpUtils.putString("KEY_USER_GOLD", "" + gold.user_gold)
            // When the reported type equals the pending lucky red task id, the result dialog
            // replaces the toast. For example, with lmkTaskId "17" a type "17" opens the dialog
            // and any other type only toasts.
            if (type != null && type == lmkTaskId) {
                // Cleared first, so a second result for the same id falls back to the toast.
                lmkTaskId = null
                val dialog = NewLmkGoldResultDialogFragment.newInstance()
                dialog.setData(gold, RefreshHomeEvent.POSITION_HOME_MAIN, "零门槛红包领取")
                dialog.setListener(object : RewardListener {
                    override fun onResult(type: Int) = LmkResultCallback.invoke(type)
                })
                showDialogFragment(dialog, "LmkResult")
            } else {
                GoldToast.show(requireActivity(), "恭喜获得" + gold.gold + "金币")
            }
            EventBus.getDefault().post(GoldUpdateEvent())
            presenter?.loadTaskList()
        }

        override fun onError(error: String?) {
            ToastHelper.showToast(error)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val p = NewHomeStepPresenter(requireActivity(), this, this, goldCallback)
        presenter = p
        p.restoreStepView(savedInstanceState)
        // Registered here and unregistered in onDestroyView, so the subscriptions follow the view,
        // not the fragment instance.
        for (bus in buses()) bus.register(this)
        // 从登录页来（LoginActivity.goHome 带上新人红包的提现方式）：领新人红包，领到后弹出提现提示
        if (savedInstanceState == null && requireActivity().intent.getIntExtra("newer_red_packet_withdraw_way", 0) != 0) p.reloadData()
        return p.contentView
    }

    /** 首页事件总线（任务点击）与应用事件总线，是同一个时只登记一次 */
    private fun buses(): Set<EventBus> = setOf(CommonEventHub.eventBus, EventBus.getDefault())

    override fun onResume() {
        super.onResume()
        // Resume and pause follow this fragment, so a hidden tab that HomeActivity caps at STARTED
        // also pauses its step view.
        presenter?.resumeStepView()
    }

    override fun onPause() {
        super.onPause()
        presenter?.pauseStepView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        for (bus in buses()) bus.unregister(this)
        presenter?.reloadStepView()
    }

    /** 任务列表项的点击（首页事件总线） */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskItemClick(bean: HomeTask.DataBean.ListBean) {
        presenter?.onTaskItemClick(bean)
    }

    /** 百元活动：滚动展示提现名单 */
    /** 零钱或金币涨了：在头部对应的数字上放领取动画（type 1 金币，其他为红包）。 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoneyChange(event: MoneyChangeEvent) {
        // A hidden or detached page skips the animation, so only the visible home tab plays it.
        if (!isAdded || isHidden) return
        val dialog = QueueDialogFragment.create()
        dialog.setParam(RewardAnimationQueueParam(event.type, this, dialog, event.newMoney - event.oldMoney), event.type)
        // Shown directly rather than through showDialogFragment, so it does not raise
        // dialogShowing.
        dialog.show(childFragmentManager, "RewardAnimation")
    }

    /** 播放激励视频（场景 param.type，任务 param.taskId，广告位 param.did）；看完后由 AdCallback 发出 AdRewardEvent。 */
    fun launchRewardAd(param: RewardVideoParam) {
        val host = activity ?: return
        val request = AdRequest(host, 5000)
        request.setAdParams(param.type, param.taskId, param.did)
        BestInterFullRewardAdPresenter.getInstance(host).loadAd(host, request.build(), AdCallback(request))
        // Marked right after loadAd is called, not from the ad callback.
        WalkAdHelper.markAdShown(host)
    }

    /** 零门槛红包的开红包视频（23000）看完：领幸运红包任务的奖励；结果弹窗的领取大额红包视频（23001）看完：按红包的 did 领翻倍红包 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLmkVideoReward(event: AdRewardEvent) {
        // Read once so the check and the claim use the same value; lmkTaskId stays set until
        // goldCallback clears it.
        val taskId = lmkTaskId
        // A 23000 event with no pending lucky red task is ignored; a 23001 event without a did
        // claims nothing.
        if (event.type == 23000 && taskId != null) presenter?.takeTaskReward(taskId)
        if (event.type == 23001) event.did?.let { presenter?.claimDidReward(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaiYuanEvent(event: BaiYuanTKEvent) {
        val bean = event.bean ?: return
        val dialog = NewBYHongBaoDialogFragment.newInstance()
        dialog.setData("home", 0, bean)
        showDialogFragment(dialog, "BaiYuan")
    }

    /** 弹出 dialog，关掉之前 isDialogShowing() 为 true。 */
    private fun showDialogFragment(dialog: DialogFragment, tag: String) {
        dialogShowing = true
        // Cleared on the dialog's ON_DESTROY, so the flag also drops when the dialog is torn down
        // with this fragment, not only when the user dismisses it.
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == Lifecycle.Event.ON_DESTROY) dialogShowing = false })
        dialog.show(childFragmentManager, tag)
    }

    private fun showDialog(title: String, message: String, action: String? = null, onAction: (() -> Unit)? = null) {
        dialogShowing = true
        val builder = AlertDialog.Builder(requireActivity()).setTitle(title).setMessage(message)
        // Without an action the dialog has no button and closes only by back press or an outside
        // touch.
        if (action != null) builder.setPositiveButton(action) { _, _ -> onAction?.invoke() }
        builder.setOnDismissListener { dialogShowing = false }.show()
    }

    // ---- HomeViewCallback

    override fun onSuccess() {
        goHomeFlow()
    }

    override fun onEmpty() {
        // Empty, loading start and refresh all end in the same step data reload.
        presenter?.loadStepData()
    }

    override fun onError2(errMsg: String?) {
        // The message is placed in the gold congratulation text as is, so "50" reads as 50 gold
        // gained.
        ToastHelper.showToast("恭喜获得" + errMsg + "金币")
    }

    override fun onLoadingStart() {
        presenter?.loadStepData()
    }

    override fun onLoadingEnd() {
        presenter?.loadWithdrawMoneyInfo()
    }

    override fun onRefresh() {
        presenter?.loadStepData()
    }

    override fun onFloatingWidgetClick() {
        presenter?.loadBaiYuanList()
    }

    override fun onHeaderTask(mainHeaderTaskBean: MainHeaderTaskBean?) {
        val task = mainHeaderTaskBean ?: return
        // Zero or fewer remaining uses stop here with a toast, before the type is checked.
        if (task.remain_num <= 0) {
            ToastHelper.showToast("今日次数已用完")
            return
        }
        if (task.type == "lmkhb") {
            // 任务还在倒计时，红包就在倒计时结束时自动开启
            lmkTaskId = task.rule_id.toString()
            // The dialog gets the rule id just stored and times scaled by 1000, so times 30 passes
            // 30000.
            NewLmkHongbaoDialogFragment.create().showRewardPopup(childFragmentManager, "Lmk", lmkTaskId,
                RefreshHomeEvent.POSITION_HOME_MAIN, task.times * 1000L)
            // Returns without claiming: this task's reward is taken only when the 23000 video
            // event arrives.
            return
        }
        presenter?.takeTaskReward(task.rule_id.toString())
    }

    /** 七日签到弹窗：点签到任务时总弹出；头部任务加载时自动弹出，但不叠在别的首页弹窗上 */
    override fun onSevenSignIn(bean: NewerSevenSignInBean?, isClickUpdate: Boolean) {
        // today_finish only blocks when it is exactly true, so a null value still shows the
        // dialog.
        if (bean == null || bean.today_finish == true || (!isClickUpdate && dialogShowing)) return
        // Signing in sends the next day number, e.g. sign_days 3 sends "4".
        showDialog("七日签到", "已连续签到" + bean.sign_days + "天", "签到") { presenter?.signIn("" + (bean.sign_days + 1)) }
    }

    /** 零钱信息到了：选提现渠道（微信 0 / 支付宝 1），按余额提现 */
    override fun onWithdrawInfo(info: HomeWithdrawMoneyInfo) {
        val dialog = WithdrawSelectDialogFragment.newInstance()
        // select 0 becomes pay type 1 and select 1 becomes 2, the codes withdrawPayType uses; the
        // balance is sent with two decimals, e.g. 1.5 as "1.50".
        dialog.setSelectListener { select ->
            withdrawPayType = select + 1
            presenter?.requestWithdrawPay("" + withdrawPayType, "", "", String.format("%.2f", info.money), "", "1")
        }
        dialog.showWithInfo(childFragmentManager, info)
    }

    override fun onMessage(code: String?, toKnow: Boolean) {
        // toKnow adds the sign-in prefix, e.g. code "20" with toKnow true reads as signed in and
        // 20 gold gained.
        ToastHelper.showToast((if (toKnow) "签到成功，" else "") + "获得" + code + "金币")
        if (toKnow) {
            val dialog = ShowSignGoldDialogFragment.newInstance()
            dialog.setGoldInfo(code, RefreshHomeEvent.POSITION_HOME_MAIN, false, "sign")
            showDialogFragment(dialog, "SignGold")
        }
        presenter?.loadStepData()
    }

    // ---- 首页流程

    fun resumeHomeFlow() {
        // Marks home ready first; the subsidy claim below runs only for an explicit false, so
        // missing user info or a null sign_tips claims nothing.
        presenter?.setHomeReady(true)
        // 头部 sign_tips 为 false：今日金币补贴还没领，领取（领到后 presenter 把它记为 true）
        if (presenter?.stepView?.getHomeUserInfo()?.data?.sign_tips == false) presenter?.loadGoldSignInfo()
    }

    fun goHomeFlow() {
        // Any pending captcha is dropped whenever the flow resumes; onSuccess, onStepChanged and
        // the close actions of the withdraw dialogs all come through here.
        captchaPending = false
        presenter?.setHomeReady(true)
    }

    fun startNewUserFlow() {
        presenter?.loadTaskList()
    }

    fun setSecondWithdrawInfo(bean: NewerSecondSignInWithdrawInfoBean?) {
        secondWithdrawInfo = bean
    }

    fun checkRtaTarget() {
        RtaTargetCallback(this).invoke(true)
    }

    fun handleTaskStatus() {
        presenter?.loadTaskList()
    }

    fun refreshHomePresenter(index: Int) {
        presenter?.loadStepData()
    }

    fun toggleLoading() {
        loading = !loading
    }

    /** 转盘/广告结果码（1008、1010、10140）：首页流程继续并刷新 */
    fun onStepChanged(code: Int) {
        goHomeFlow()
        presenter?.loadStepData()
    }

    fun showWithdrawFragment(show: Boolean) {
        isWithdrawShown = show
        // Opened on the activity's fragment manager, not this fragment's children, with
        // WithdrawFinishListener attached.
        if (show) com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.getInstance2().apply { setFinishListenerForDialog(WithdrawFinishListener()) }.showIfNeeded(activity?.supportFragmentManager)
    }

    /** 领到新人红包：新人翻倍提现弹窗，翻倍提现去提现页，关掉后首页流程继续 */
    fun showNewerWithdrawNoticeDialog(bean: TakeRedPacketBean?) {
        val host = activity ?: return
        if (bean == null) return
        dialogShowing = true
        val dialog = NewerWithdrawNoticeDialog(host, AdConfig.config.userData?.nuser_red_double_time, { showWithdrawFragment(true) }, { goHomeFlow() })
        // Cleared on the popup's ON_STOP, while showDialogFragment waits for ON_DESTROY.
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == Lifecycle.Event.ON_STOP) dialogShowing = false })
        XPopup.Builder(host).asCustom(dialog).show()
    }

    /** 任务奖励已领：记下当前任务，刷新首页 */
    fun handleHomeTask(bean: HomeTask.DataBean.ListBean?) {
        currentTask = bean
        if (bean != null) ToastHelper.showToast("任务完成，获得" + bean.gold + "金币")
        presenter?.loadStepData()
    }

    /** 提现成功弹出到账弹窗，关掉后首页流程继续；失败只提示 */
    fun handleWithdrawResult(success: Boolean, result: WithdrawResult?) {
        // The toast shows even without a host activity; only the success dialog needs one.
        ToastHelper.showToast(if (success) "提现成功" else "提现失败")
        val host = activity ?: return
        if (success && result != null) {
            // Gets the channel from the last pick, still 2 if none was made; closing it resumes
            // the home flow.
            NewWithdrawSuccessDialog.show(host, result.money, 0, withdrawPayType) { goHomeFlow() }
        }
    }

    fun onWithdrawResult(success: Boolean?, bean: NewerSignInWithdrawResultBean?) {
        ToastHelper.showToast(if (success == true) "提现成功" else "提现失败")
    }
}
