/*
 * Shows the challenge withdraw home. homeData drives the progress text and the countdown, passList
 * fills the list, and aliAuth and withdrawResult drive Alipay authorization and reloading.
 * reloadData is the shared entry point, used by pull refresh, retry, return from a pending bind,
 * WeChat bind success, phone auth and a successful withdraw. It does nothing once the view is
 * destroyed. EventBus registration in initData pairs with unregistration in onDestroyView. Helper
 * classes call back in through the public methods here.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.databinding.FramentAnswerWinHomeBinding
import com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.event.CommonEventHub
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.HomeUiState
import com.garrilix.common.network.Status
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.utils.ali.AliAuthHelper
import com.garrilix.common.webview.WebActivity
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback
import unnamed.AdRequest
import unnamed.AuthUtils
import unnamed.BindView
import unnamed.SoundManager
import unnamed.SpUtils
import unnamed.StatusBarHelper
import unnamed.ViewPaddingHelper
import unnamed.WechatBindPresenter
import com.garrilix.common.bean.tx.WechatBean
import unnamed.clickNoRepeat

/**
 * 闯关提现首页：千元闯关进度（已闯关数 / 1000）与剩余时间倒计时、按关提现列表、去闯关、规则与答题音乐开关。
 * 倒计时到期后重新加载；手机号认证、看激励视频、选择提现方式由各自的回调类交回这里。
 */
class AnswerWinHomeFragment : BaseVmDbFragment<AnswerWinHomeViewModel, FramentAnswerWinHomeBinding>(), HomeUiState {

    /**
     * Replaced on each successful home load. cancelTimer runs first, so at most one countdown
     * exists.
     */
    private var countdownTimer: AnswerWinHomeCountdownTimer? = null
    private var countdownExpired = false
    private val adapter = AnswerWinHomePassWithdrawAdapterFactory.invoke()
    /** 去支付宝绑定的时间（0 为没有）：回到页面时重新加载绑定状态 */
    private var bindStartTime = 0L
    /**
     * Created on the first getWxPresenter call and reused after that.
     */
    private var wxPresenter: WechatBindPresenter? = null
    private val rewardVideoHelper = RewardVideoHelper()

    /** 提现前的绑定：支付宝授权串由 view model 取，授权结果交回 view model 绑定 */
    inner class RewardVideoHelper {
        // The authorization string comes back through the view model's aliAuth observer.
        fun startAlipayBind() = mViewModel.startAliBind()
    }

    override fun layoutId() = R.layout.frament_answer_win_home

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarHelper.setStatusBar(activity)
        // Pads the status bar placeholder by the status bar height, so content starts below it.
        ViewPaddingHelper.setPaddingTop(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(activity))
        mDatabind.setHomeUiState(this)
        mDatabind.rvPassList.layoutManager = LinearLayoutManager(context)
        mDatabind.rvPassList.adapter = adapter
        updateMusicIcon()
        mDatabind.sclMusicSwitch.clickNoRepeat {
            // Flips the stored flag, which counts as on when it was never set, then
            // updateMusicIcon applies the new state.
            SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", !SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
            updateMusicIcon()
        }
        mDatabind.stvRule.clickNoRepeat {
            // Read from the last home load. Before any load, or when the link is empty, a toast is
            // shown instead.
            val url = mViewModel.homeData.value?.data?.ctivity_rules_link
            if (TextUtils.isEmpty(url)) {
                ToastHelper.showToast("暂无链接")
            } else {
                startActivity(Intent(context, WebActivity::class.java).putExtras(bundleOf("web_url" to url, "web_title" to "闯关活动规则")))
            }
        }
        mDatabind.clGoAnswer.clickNoRepeat {
            BaseReplaceFragmentActivity.start(AnswerIdiomNewFragment(), activity)
        }
        mDatabind.pullRefreshLayout.setOnRefreshListener { reloadData() }
    }

    override fun createObserver() {
        mViewModel.homeData.observe(viewLifecycleOwner) { state ->
            mDatabind.pullRefreshLayout.isRefreshing = false
            mDatabind.setProgressUiState(state)
            val data = state?.data
            // Nothing else changes unless the load succeeded with data.
            if (state?.status != Status.SUCCESS || data == null) return@observe
            val cgNum = data.cgingInfo?.cgNum ?: 0
            mDatabind.tpbPassProgressbar.progress = cgNum
            // For example, cgNum 250 with withdrawalLimit 5 shows "已闯250关，闯满1000关可提现5元".
            mDatabind.tvDescription.text = "已闯${cgNum}关，闯满1000关可提现${data.withdrawalLimit}元"
            // The old countdown is cancelled before deciding on a new one, so a reload never
            // leaves two running.
            cancelTimer()
            val remaining = data.cgingInfo?.remainingTime ?: 0
            if (remaining > 0) {
                countdownExpired = false
                // remainingTime is in seconds, so 120 becomes 120,000 ms. The timer reports back
                // through this fragment.
                countdownTimer = AnswerWinHomeCountdownTimer(remaining * 1000L, this).also { it.start() }
            } else {
                // With no time left the countdown text is cleared.
                mDatabind.tvPassProgressRentTime.text = ""
            }
        }
        mViewModel.passList.observe(viewLifecycleOwner) { adapter.setList(it) }
        mViewModel.aliAuth.observe(viewLifecycleOwner) { result ->
            val act = activity ?: return@observe
            // A null result passes an empty auth string. On success the three returned ids go to
            // bindAli, and failure does nothing here.
            AliAuthHelper.authorize(act, result?.auth_str ?: "", { mViewModel.bindAli(it.authCode, it.openId, it.userId) }, {})
        }
        // Only success shows a toast and reloads.
        mViewModel.withdrawResult.observe(viewLifecycleOwner) { ok ->
            if (ok) {
                ToastHelper.showToast(getString(R.string.apply_withdraw_success))
                reloadData()
            }
        }
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        reloadData()
    }

    override fun onResume() {
        super.onResume()
        // A nonzero value marks a bind started outside the page. Coming back resets it and reloads
        // once.
        if (bindStartTime > 0) {
            bindStartTime = 0
            reloadData()
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        cancelTimer()
        super.onDestroyView()
    }

    /** 微信授权回来（绑定提现账户时发起的）：拿 code 去绑定 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWx(event: BindWXEvent) {
        // Only events whose position equals the bind event type, as a string, are handled.
        if (event.position == CommonEventHub.BIND_EVENT_TYPE.toString()) {
            mViewModel.bindWx(event.code)
        }
    }

    /** 闯关结果之后回到首页的成语页签 */
    fun postTabEvent() {
        EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
    }

    fun setBindStartTime(time: Long) {
        bindStartTime = time
    }

    /**
     * Returns null once the view is destroyed.
     */
    fun getRewardVideoHelper(): RewardVideoHelper? = if (isDetachedState()) null else rewardVideoHelper

    fun getWxPresenter(): WechatBindPresenter? {
        val act = activity ?: return null
        // Reuses the stored presenter. Otherwise it creates one tied to the current activity and
        // stores it.
        return wxPresenter ?: WechatBindPresenter(act, object : BindView {
            override fun onBindSuccess(wechatBean: WechatBean?) = reloadData()

            override fun showError(msg: String?) = ToastHelper.showToast(msg)
        }).also { wxPresenter = it }
    }

    override fun onRetry() {
        reloadData()
    }

    private fun updateMusicIcon() {
        val open = SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        mDatabind.sivMusicSwitch.setImageResource(if (open) R.mipmap.icon_open_vioce else R.mipmap.icon_close_vioce)
        if (open) SoundManager.playDatiMusic() else SoundManager.pauseDatiMusic()
    }

    fun reloadData() {
        // Guarded so late callbacks after the view is destroyed do not start loads.
        if (isDetachedState()) return
        mViewModel.loadHome()
        mViewModel.loadPassList()
    }

    /** 页面已脱离宿主或视图已销毁 */
    fun isDetachedState(): Boolean = isViewDestroyed()

    fun cancelTimer() {
        countdownTimer?.cancel()
        // Clearing the field makes repeated calls harmless.
        countdownTimer = null
    }

    fun setCountdownExpired(expired: Boolean) {
        countdownExpired = expired
    }

    /** 剩余时间（秒） */
    fun showProgressExpiry(seconds: Long) {
        mDatabind.tvPassProgressRentTime.text = "剩余时间 " + TimeUtils.formatCgTime(seconds)
    }

    /** 提现前的本机号码认证，通过后重新加载 */
    fun openPhoneAuth() {
        // Success reloads the page. The other two callbacks do nothing.
        AuthUtils.startAuth(activity, 10009, { reloadData() }, {}, {})
    }

    /** 看激励视频：广告位 1014，场景取 params.type */
    fun showRewardAd(params: RewardVideoParam) {
        val act = activity ?: return
        val request = AdRequest(act, 1014)
        request.setAdParams(params.type, params.taskId, params.did)
        request.setListener(null)
        BestInterFullRewardAdPresenter.getInstance(act).loadAd(act, request.build(), AdCallback(request))
    }
}
