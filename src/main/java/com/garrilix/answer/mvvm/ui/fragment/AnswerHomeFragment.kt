/*
 * Runs the home screen of a staged challenge game: it watches the view model's LiveData, draws the
 * home payload according to its bmCgStatus, and opens XPopup dialogs and coin animations in
 * response. homeResult holds the latest payload and is shared by the click handlers, dialogs,
 * timers and animation callbacks. Three countdown timers each reload the home data when they
 * finish, and the next result decides what to show. pendingRefresh is set before leaving for
 * another screen and is used up in onResume to reload. Loading starts the first time the page is
 * shown, at most once per created view.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf

import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.anim.AnimManager
import com.garrilix.answer.databinding.FramentAnswerHomeBinding
import com.garrilix.answer.databinding.ItemRollingInfoBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.RankDialog
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.Status
import com.garrilix.common.network.HomeUiState
import com.garrilix.common.network.DefaultPageState
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.DateUtils
import com.garrilix.common.utils.AppStateUtils
import com.garrilix.common.utils.ali.AliAuthHelper
import com.garrilix.common.webview.WebActivity
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation


import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.SpUtils
import unnamed.StatusBarHelper
import unnamed.ViewPaddingHelper
import unnamed.ThreadUtils
import unnamed.SoundManager
import unnamed.BaseRunnable
import unnamed.Analytics
import unnamed.DensityUtils
import unnamed.clickNoRepeat

/**
 * Looked up through requireView on every access, so it can only be read while the fragment's view
 * exists.
 */
private val androidx.fragment.app.Fragment.iv_start_up: android.view.View get() = requireView().findViewById(R.id.iv_start_up)

/**
 * The fragment is itself the HomeUiState and is bound into the layout as withdrawState, so onRetry
 * is its retry hook.
 */
@SuppressLint("SetTextI18n", "UseRequireInsteadOfGet")
class AnswerHomeFragment : BaseVmDbFragment<AnswerHomeViewModel, FramentAnswerHomeBinding>(), HomeUiState {

    // Makes onPageShown call loadHome only once per view. onCreateView resets it so that a
    // recreated view loads again.
    private var dataLoaded = false
    // The first home result with data for a view starts the dati music. onCreateView resets it.
    private var firstDataLoad = true

    // The first successful result chooses between the limited-activity flow and checkWithdraw.
    // onCreateView does not reset it, so this happens once per fragment instance.
    private var firstDataHandled = false
    // Stays true until the first onResume. It separates the first show, handled in onResume, from
    // later visibility changes, handled in setUserVisibleHint.
    private var firstVisible = true
    // Set just before opening the wallet, the challenge screens or the task dialog's wallet link.
    // The next onResume reloads the home data and clears it.
    private var pendingRefresh = false
    // Loaded once in initView and driven only by setThousandsTipVisible.
    private var rotateAnimator: Animator? = null
    // Each animation manager is built lazily on first use. onDestroyView nulls them so the next
    // view builds them again against its own views.
    private var redAnimManager: AnimManager? = null
    private var liveAnimManager: AnimManager? = null
    private var cashAnimManager: AnimManager? = null
    // Each timer is replaced by its start method and cancelled in onDestroyView.
    private var cgCountDownTimer: CountDownTimer? = null
    private var adoptCountDownTimer: CountDownTimer? = null
    private var liveCountDownTimer: CountDownTimer? = null
    // Set when the cg countdown ends. The next successful result with no remaining time uses it
    // up.
    private var cgFinishPending = false
    // Set when the first result opens the limited-activity flow. The pending checkWithdraw then
    // runs when that dialog or the answer result dialog is dismissed.
    private var challengeResultPending = false
    private var homeResult: AnswerHomeBean.Result? = null

    // The sign-in, security, withdraw-way, rank and game-task popups are built once and shown
    // again later. The answer result, energy and activity popups are rebuilt on every open.
    private var signInDialog: BasePopupView? = null
    private var securityDialog: BasePopupView? = null
    private var withdrawWayDialog: BasePopupView? = null
    private var rankDialog: BasePopupView? = null
    private var answerResultDialog: BasePopupView? = null
    private var activityDialog: BasePopupView? = null
    private var energyOverDialog: BasePopupView? = null
    private var gameTaskDialog: BasePopupView? = null

    // Milliseconds left on the live timer. It is updated on each tick.
    private var liveTimeMillis = 0L
    // A count copied from cgingInfo while bmCgStatus is 2. Each live timer tick lowers it by one,
    // and it never goes below zero.
    private var sjjsbTime = 0

    override fun initData() {
        // Both handlers are read by the layout's data binding, so they must be set before the
        // first binding pass.
        mDatabind.rankHandler = RankClickHandler()
        mDatabind.withdrawState = this
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.defaultPage.root.setBackgroundColor(Color.WHITE)

        initStatusBar()

        // The music preference defaults to on when nothing has been stored.
        mDatabind.includeHomeTopBar.ivSound.setImageResource(
            if (SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) R.mipmap.icon_open_vioce
            else R.mipmap.icon_close_vioce
        )
        initClickEvents()
        initRotateAnimator()
    }

    private fun initStatusBar() {
        // The top padding of flStatusBar equals the status bar height, so the content starts below
        // the bar.
        StatusBarHelper.setStatusBar(activity)
        val paddingTop: Int = StatusBarHelper.getStatusBarHeight(activity)
        ViewPaddingHelper.setPaddingTop(mDatabind.flStatusBar, paddingTop)
    }

    private fun initRotateAnimator() {
        // The animator targets tvThousandsYuanTip. It is not started here.
        rotateAnimator = AnimatorInflater.loadAnimator(context, R.animator.repeat_infinite_rotate_y_10_dp)
        rotateAnimator?.setTarget(mDatabind.tvThousandsYuanTip)
    }

    private fun initClickEvents() {

        mDatabind.includeHomeTopBar.stvRule.clickNoRepeat {
            // A null or empty rules link shows a toast instead of opening WebActivity.
            val url = homeResult?.ctivity_rules_link
            if (!TextUtils.isEmpty(url)) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtras(bundleOf("web_url" to url, "web_title" to "闯关活动规则"))
                startActivity(intent)
            } else {
                ToastHelper.showToast("暂无链接")
            }
        }

        mDatabind.includeHomeTopBar.ivSwitchBg.clickNoRepeat {
            // Flips the stored flag and applies it at once. For example, stored true becomes
            // false, which pauses the music and shows the closed icon.
            val z = !SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
            SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", z)
            updateMusicIcon(z)
        }

        // Uses a plain listener, so repeated taps are not filtered here.
        mDatabind.ivSetting.setOnClickListener { showAnswerDirect() }

        mDatabind.pullRefreshLayout.setOnRefreshListener {
            // The 4000 ms fallback stops the spinner if no result has arrived. A home result stops
            // it sooner through the observer.
            mDatabind.root.postDelayed({
                stopRefreshing()
            }, 4000)
            loadHomeData()
        }

        mDatabind.includeHomeTopBar.toTxIv.clickNoRepeat {
            // Set before navigating so that coming back to this page reloads the home data.
            pendingRefresh = true
            Analytics.getInstance()
                .onEvent(AppConfig.instance, "cgpg_cashenter_click")
            BaseReplaceFragmentActivity.start(UserWalletFragment(), activity)
        }

        mDatabind.lavUnWithdraw.clickNoRepeat {
            Analytics.getInstance().onEvent(AppConfig.instance, "qytxpopup_show")
            openAnswerResultDialog(0)
        }

        mDatabind.lavTask.clickNoRepeat {
            // The first tap stores the flag and hides the guide view. Later taps skip this.
            if (!SpUtils.getBoolean("KEY_ANSWER_TASK_GUIDE", false)) {
                SpUtils.putBoolean("KEY_ANSWER_TASK_GUIDE", true)
                mDatabind.lavTaskLookup.gone()
            }

            Analytics.getInstance().onEvent(AppConfig.instance, "cgpg_task_click")
            openGameTaskDialog()
        }

    }

    override fun createObserver() {
        // Each emission stops the spinner, pushes the page state to the layout and caches the data
        // before onHomeResult reads homeResult.
        mViewModel.homeData.observe(this) { s ->
            mDatabind.pullRefreshLayout.isRefreshing = false
            mDatabind.pageState = s
            homeResult = s?.data
            onHomeResult(s)
        }

        mViewModel.challengeResult.observe(this) { s ->
            if (isDead()) return@observe
            // Only "1" acts. Setting bmCgStatus to 2 locally before the reload makes the cash
            // animation's onEnd take the status-2 path and open AnswerQYActivity without waiting
            // for fresh data.
            if (s == "1") {
                activityDialog?.dismiss()
                homeResult?.bmCgStatus = 2
                loadHomeData()
                startCashAnimation(mDatabind.includeHomeTopBar.ivCash)
            }
        }

        mViewModel.signInData.observe(this) { result ->
            if (isDead()) return@observe
            // Only today's entries are collected. If the first of them has is_signed equal to 1,
            // no dialog opens. With no entry for today, or when it is unsigned, the dialog opens.
            if (result != null && result.signed_finish != true) {

                val dailyGolds = result.daily_gold
                var listTem = java.util.ArrayList<AnswerSignInBean.Result.Daily_gold>()
                if (dailyGolds != null) {
                    for (dailyGold in dailyGolds) {
                        if (dailyGold.is_today == true) {
                            listTem.add(dailyGold)
                        }
                    }
                }
                if (listTem.isNotEmpty() && listTem[0].is_signed == 1) {
                    return@observe
                }
                showSignInDialog(result.daily_gold)
            }
        }

        mViewModel.signInResult.observe(this) { s ->
            onSignInResult(s)
        }

        mViewModel.rollingInfo.observe(this) { s ->
            if (isDead()) return@observe
            if (s != null) {
                showRollingInfo(s)
            }
        }

        mViewModel.qyResult.observe(this) { result ->
            if (isDead()) return@observe
            if (result != null) {
                // Status 2 opens the result dialog as type 0, status 5 opens it as type 1, and any
                // other status opens nothing.
                when (result.bm_cg_status) {
                    2 -> {
                        openAnswerResultDialog(0)
                    }
                    5 -> {
                        openAnswerResultDialog(1)
                    }
                }
            }
        }

        mViewModel.alipayAuth.observe(this) { result ->
            if (isDead() || result == null) return@observe
            val activity = activity ?: return@observe
            // A missing auth string is passed as an empty string. Only the success callback acts;
            // it binds the authorized account, opens the wallet and marks the data for reload.
            AliAuthHelper.authorize(activity, result.auth_str ?: "", {
                mViewModel.bindAli(it.authCode, it.openId, it.userId)
                pendingRefresh = true
                BaseReplaceFragmentActivity.start(UserWalletFragment(), this@AnswerHomeFragment.activity)
            }, {

            })
        }

        mViewModel.takeLives.observe(this) { result ->
            takeLivesDone(result)
        }

        mViewModel.withdrawResult.observe(this) { result ->
            onWithdrawResult(result)
        }

        mViewModel.bindPhone.observe(this) { bindRes ->
            if (!bindRes) return@observe
            homeResult?.bind_phone = true
            securityDialog?.dismiss()
            openWithdrawWayDialog()
        }

        // 监听刷新接口的回调
        appViewModel.refreshFlag.observeInFragment(this) {
            // Only a true flag acts: it refreshes bm and then reloads the home data.
            if (it == true) {
                mViewModel.refreshBm()
                loadHomeData()
            }
        }
    }

    private fun onHomeResult(ue: DefaultPageState<AnswerHomeBean.Result>?) {
        // Results without data, including failed loads whose data is null, stop here, so none of
        // the screen state below is touched.
        if (isDead() || homeResult == null) {
            return
        }
        if (firstDataLoad) {
            SoundManager.playDatiMusic()
            firstDataLoad = false
        }
        if (ue?.status == Status.SUCCESS) {
            // Any status other than 3 clears the stored third-result-dialog flag.
            if (homeResult?.bmCgStatus != 3) {
                SpUtils.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)
            }

            if (!firstDataHandled) {
                // When the status is 1, showLimitedActivityIfNeeded handles it and returns true,
                // so checkWithdraw is deferred through challengeResultPending. Otherwise it runs
                // now.
                if (!showLimitedActivityIfNeeded()) {
                    mViewModel.checkWithdraw()
                } else challengeResultPending = true
                firstDataHandled = true
            }

            // Statuses 3 and 4 hide the rolling broadcast. Every other status requests fresh
            // rolling info and shows it.
            if (homeResult?.bmCgStatus == 3 || homeResult?.bmCgStatus == 4) {
                mDatabind.vfRollingInfo.gone()
            } else {
                mViewModel.loadRollingInfo()
                mDatabind.vfRollingInfo.visible()
            }

            // Both conditions are needed. If the server still reports remaining time above 0, the
            // flag stays set for the next result. Status 3 then stores the third-result flag and
            // refreshes bm; any other status may open the limited activity.
            if ((homeResult?.cgingInfo?.remainingTime ?: 0) <= 0 && cgFinishPending) {
                cgFinishPending = false
                if (homeResult?.bmCgStatus == 3) {
                    SpUtils.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                    mViewModel.refreshBm()
                } else showLimitedActivityIfNeeded()
            }

            // A next_live_time of -1 shows the full text. Other values are seconds formatted by
            // TimeUtils.
            val lives = homeResult?.live?.lives
            val nextLiveTime = homeResult?.live?.next_live_time
            val sjjsbTime = homeResult?.cgingInfo?.sjjsb_time
            mDatabind.includeHomeTopBar.apply {
                tvLives.text = lives.toString()
                tvWithdrawalLimit.text = "¥${homeResult?.withdrawalLimit}"
                tvNextLiveTime.text = if (nextLiveTime != -1) TimeUtils.formatLiveTime(nextLiveTime?.toLong()) else "已满"
                if (homeResult?.bmCgStatus == 2) {
                    // cgContainer and the copied count are updated only while the status is 2.
                    cgContainer.visibility = if ((sjjsbTime ?: 0) > 0) View.VISIBLE else View.GONE
                    this@AnswerHomeFragment.sjjsbTime = sjjsbTime ?: 0
                }
            }
            // Seconds become milliseconds, so 90 becomes a 90000 ms countdown. The count
            // decrements on each tick only when sjjsb_time is above 0. A value of -1, 0 or null
            // cancels the live timer.
            if (nextLiveTime != -1 && (nextLiveTime ?: 0) > 0) {
                startLiveTimer(if (nextLiveTime != null) nextLiveTime * 1000L else 0L, (sjjsbTime ?: 0) > 0)
            } else cancelLiveTimer()

            // cgadopt is in seconds. A value above 0 shows the no-withdraw group and starts a
            // countdown that reloads the data when it ends. A value of 0 or null hides the group.
            val adoptTime = homeResult?.cgadopt ?: 0
            mDatabind.gpNoWithdraw.visibility = if (adoptTime > 0) View.VISIBLE else View.GONE
            if (adoptTime > 0) {
                startAdoptTimer(adoptTime * 1000L)
            }

            // Statuses 1, 3 and 4 show the start button and the notice text. Status 2 shows the
            // continue button and the progress bar. Any other status leaves the current layout as
            // it is.
            if (homeResult?.bmCgStatus == 3 || homeResult?.bmCgStatus == 4 || homeResult?.bmCgStatus == 1) {
                iv_start_up.layoutParams = (iv_start_up.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = DensityUtils.dp2px(36)
                }
                mDatabind.ivSetting.setImageResource(R.mipmap.btn_start_up)
                mDatabind.includePassProgressBar.root.gone()
                mDatabind.tvNoticeInfo.visible()
            } else if (homeResult?.bmCgStatus == 2) {
                iv_start_up.layoutParams = (iv_start_up.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomMargin = DensityUtils.dp2px(25)
                }
                setThousandsTipVisible(true)
                mDatabind.ivSetting.setImageResource(R.mipmap.btn_continue_pass)
                mDatabind.includePassProgressBar.root.visible()
                mDatabind.tvNoticeInfo.gone()
            }

            // Each status fills its own text. Status 2 fills the progress area instead of the
            // notice.
            when (homeResult?.bmCgStatus) {
                1 -> {
                    setThousandsTipVisible(true)
                    mDatabind.tvNoticeInfo.text = Html.fromHtml("报名闯关，最高可得<font color='#F0393A'>1000元</font>", Html.FROM_HTML_MODE_LEGACY)
                }
                2 -> {

                    val cgingInfo = homeResult?.cgingInfo
                    with(mDatabind.includePassProgressBar) {
                        // The progress value is cgNum and the label reads cgNum/1000.
                        // remainingTime is in seconds and is turned into milliseconds for
                        // startCgTimer, which only starts when time is left.
                        progressBar.progress = cgingInfo?.cgNum ?: 0
                        tvRemain.text = Html.fromHtml(
                            "剩余时间:<font color='#F0393A'>${TimeUtils.formatCgTime(cgingInfo?.remainingTime?.toLong())}</font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                        tvCgNum.text = "${cgingInfo?.cgNum}/1000"
                        if ((cgingInfo?.remainingTime ?: 0) > 0) {
                            startCgTimer(cgingInfo?.remainingTime?.toLong()?.times(1000) ?: 0L)
                        }
                        tvCgTip.text = Html.fromHtml(
                            "已闯:<font color='#F0393A'>${cgingInfo?.cgNum}关</font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    }
                }
                3 -> {
                    setThousandsTipVisible(false)
                    val drawRule = homeResult?.drawRule
                    // money is parsed as a float, with null treated as "0". A value such as "1.5"
                    // shows the stages-left text with num and money. "0" falls back to the
                    // routine_money text.
                    mDatabind.tvNoticeInfo.text = if ((drawRule?.money ?: "0").toFloat() > 0f) {
                        Html.fromHtml(
                            "再闯<font color='#F0393A'>${drawRule?.num}关，</font>可提现<font color='#F0393A'>${drawRule?.money}元</font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        Html.fromHtml(
                            "再赚<font color='#F0393A'>${drawRule?.routine_money}</font>元，即可提现",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    }
                }
                4 -> {
                    setThousandsTipVisible(false)
                    mDatabind.tvNoticeInfo.text = Html.fromHtml(
                        "再赚<font color='#F0393A'>${homeResult?.drawRule?.routine_money}</font>元，即可提现",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                }
            }
        }
    }

    override fun layoutId() = R.layout.frament_answer_home

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Resets only the per-view flags. firstDataHandled, pendingRefresh and homeResult carry
        // over to a new view.
        dataLoaded = false
        firstVisible = true
        firstDataLoad = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Stops every timer and animation before the binding goes away, so no tick or animation
        // callback writes to views that no longer exist.
        cancelCgTimer()
        cancelLiveTimer()
        cancelAdoptTimer()
        rotateAnimator?.cancel()
        redAnimManager?.pause()
        liveAnimManager?.pause()
        cashAnimManager?.pause()
        redAnimManager = null
        liveAnimManager = null
        cashAnimManager = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Does nothing before any home data has arrived.
        if (homeResult != null) {
            Analytics.getInstance().onPageEnd(null, "cghomepage_view")
            SoundManager.pauseDatiMusic()
        }
    }

    override fun onResume() {
        super.onResume()
        // On later resumes while visible with data, resumes the music and the broadcast flipping.
        // The first visible resume goes through onPageShown instead.
        if (!firstVisible && userVisibleHint && homeResult != null) {
            SoundManager.playDatiMusic()
            if (!mDatabind.vfRollingInfo.isFlipping) {
                mDatabind.vfRollingInfo.startFlipping()
            }
        }
        if (userVisibleHint && firstVisible) {
            onPageShown()
        }
        if (firstVisible) firstVisible = false
        // Runs after coming back from the wallet or a challenge screen, once per setting of the
        // flag.
        if (pendingRefresh) {
            loadHomeData()
            pendingRefresh = false
        }
    }

    // Visibility comes from the fragment's user-visible hint. A true hint clears answerHomeHidden,
    // starts the background music, logs the page start and runs the idiom entry check.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            appViewModel.answerHomeHidden.value = false
            SoundManager.playBgMusic()
            Analytics.getInstance().onPageStart(null, "cghomepage_view")
            Log.e("zhangsan", "首次进入猜成语--")
            checkIdiomEntry()
        } else {
            appViewModel.answerHomeHidden.value = true
            Analytics.getInstance().onPageEnd(null, "cghomepage_view")
        }
        // While firstVisible is still true, even a visible hint lands in the else branch, which
        // releases the dati music and closes the activity and sign-in dialogs. The first show is
        // then finished in onResume.
        if (!firstVisible && isVisibleToUser) {
            if (homeResult != null) {
                updateMusicIcon(SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
            }
            onPageShown()
        } else {
            SoundManager.pauseDatiMusic()
            SoundManager.releaseDatiMusic()
            activityDialog?.dismiss()
            signInDialog?.dismiss()
        }
    }

    fun showAnswerDirect() {
        // Status 1 goes to the limited-activity flow. Every other status plays the cash animation,
        // whose end decides where to navigate.
        if (showLimitedActivityIfNeeded()) return
        startCashAnimation(mDatabind.includeHomeTopBar.ivCash)
    }

    private fun onPageShown() {
        Analytics.getInstance().onPageStart(null, "cghomepage_view")
        Analytics.getInstance().onEvent(AppConfig.instance, "cgpg_ready")
        // Requests the home data only once per view. Without cached data it stops after that
        // request, and the observer renders the result when it comes.
        if (!dataLoaded) {
            loadHomeData()
            dataLoaded = true
        }
        if (homeResult == null) {
            return
        }
        if (!mDatabind.vfRollingInfo.isFlipping) {
            mDatabind.vfRollingInfo.startFlipping()
        }
        showLimitedActivityIfNeeded()
        SoundManager.playDatiMusic()
    }

    private fun loadHomeData() {
        mViewModel.loadHome()
    }

    private fun showSignInDialog(daily_gold: List<AnswerSignInBean.Result.Daily_gold>?) {
        // Built on the first call with that call's list and reused afterwards. Later calls only
        // show the existing popup again.
        val activity = activity ?: return
        Analytics.getInstance().onEvent(AppConfig.instance, "cgpg_signmoneypopup_show")
        if (signInDialog == null) {
            val popupBuilder = createPopupBuilder()
            popupBuilder.maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(40))
            val view = AnswerHomeSignInDialog(activity, mViewModel, daily_gold)
            popupBuilder.asCustom(view)
            signInDialog = view
        }

        signInDialog?.show()
    }

    private fun showRollingInfo(broadcastList: AnswerRollingBean.Result) {
        // Old pages are cleared and flipping stops first. An empty list therefore leaves the
        // flipper empty and stopped.
        mDatabind.vfRollingInfo.removeAllViews()
        if (mDatabind.vfRollingInfo.isFlipping) {
            mDatabind.vfRollingInfo.stopFlipping()
        }
        if (broadcastList.broadcastList?.isEmpty() == true) return
        val size = broadcastList.broadcastList?.size ?: 0

        // Two items go on each page, so the page count is the size divided by two, rounded up. For
        // example, 5 items give 3 pages: (0,1), (2,3) and (4).
        var len: Int = if (size % 2 == 1) size / 2 + 1 else size / 2
        for (i in 0..<len) {
            val rollingLayout = LinearLayout(context)
            rollingLayout.orientation = LinearLayout.VERTICAL
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = DensityUtils.dp2px(8)

            // Only the last page can hold a single item, and only when the size is odd.
            if (i * 2 < size) {
                val index = i * 2
                val binding = ItemRollingInfoBinding.inflate(layoutInflater).apply {
                    setData(broadcastList.broadcastList?.get(index))
                }
                rollingLayout.addView(binding.root, layoutParams)
            }
            if (i * 2 + 1 < size) {
                ItemRollingInfoBinding.inflate(layoutInflater).apply {
                    setData(broadcastList.broadcastList?.get(i * 2 + 1))
                    rollingLayout.addView(root, layoutParams)
                }
            }
            mDatabind.vfRollingInfo.addView(rollingLayout)
        }
        mDatabind.vfRollingInfo.startFlipping()
    }

    private fun openWithdrawWayDialog() {
        // Built on first use and reused later. Nothing is shown while the fragment is detached
        // from its activity.
        val activity = activity ?: return
        if (withdrawWayDialog == null) {
            val popupBuilder = createPopupBuilder()
            popupBuilder.maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(40))
            val view = SelectWithdrawWayDialog(activity, mViewModel)
            popupBuilder.asCustom(view)
            withdrawWayDialog = view
        }
        withdrawWayDialog?.show()
    }

    private fun postRedAnimationForLive(delay: Long) {
        // Posted through ThreadUtils. startRedAnimation checks isDead when it runs, so a late run
        // after the view is gone does nothing.
        ThreadUtils.postDelayed(object : BaseRunnable() {

            override fun run() {
                startRedAnimation()
            }
        }, delay)
    }

    // Bound into the layout as rankHandler. Clicks are ignored while the user is not logged in.
    inner class RankClickHandler {

        fun onClick() {
            if (!AppStateUtils.isLoggedIn()) {
                return
            }
            Analytics.getInstance().onEvent(AppConfig.instance, "cgpg_rankinglist_click")
            openRankDialog()
        }
    }

    private fun openRankDialog() {
        val activity = activity ?: return
        if (rankDialog == null) {
            val popupBuilder = createPopupBuilder()
            popupBuilder.maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(40))
            val view = RankDialog(activity, mViewModel)
            popupBuilder.asCustom(view)
            rankDialog = view
        }
        rankDialog?.show()
    }

    private fun openGameTaskDialog() {
        val activity = activity ?: return
        if (gameTaskDialog == null) {
            // A bottom sheet that can be dragged but does not close on an outside touch. It is
            // built once with four callbacks that reach back into this fragment.
            gameTaskDialog =
                XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(false)
                    .enableDrag(true)
                    .maxWidth(ScreenUtils.getScreenWidth(context))
                    .asCustom(
                        GameTaskDialog(
                            activity,
                            mViewModel,
                            {
                                Analytics.getInstance().onEvent(AppConfig.instance, "cgtasklist_cgbutton_click")
                                // Stores the third-result flag before starting the answer flow.
                                SpUtils.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                                showAnswerDirect()
                            },
                            {
                                // Set before opening the wallet so the page reloads when the user
                                // returns.
                                pendingRefresh = true
                                BaseReplaceFragmentActivity.start(UserWalletFragment(), this@AnswerHomeFragment.activity)
                            },
                            { success ->
                                loadHomeData()
                                if (success) {
                                    startPassAnimation(mDatabind.ivHomeBg)
                                }
                            },
                            {
                                mViewModel.checkWithdraw()
                            }
                        )
                    )
        }
        gameTaskDialog?.show()
    }

    private fun startLiveAnimation() {
        // Plays nothing until startLiveAnimation(target) has built the manager.
        if (isDead()) return
        liveAnimManager?.play()
    }

    private fun startRedAnimation() {
        // Plays nothing until startPassAnimation has built the manager.
        if (isDead()) return
        redAnimManager?.play()
    }

    /**
     * The manager is built once per view, with the first target, and reused. Each call plays it now and
     * again at 100, 200, 300 and 400 ms, five plays in all. Each end pauses every animation 2000
     * ms later.
     */
    private fun startPassAnimation(target: View?) {
        if (isDead() || target == null) {
            return
        }
        val activity = activity ?: return
        // The coin sound plays on every call, before the animations.
        SoundManager.playTypedEffect(SoundManager.getHomeCoinType())
        if (redAnimManager == null) {
            redAnimManager = AnimManager.Builder()
                .setActivity(activity)
                .setModule(AnimManager.AnimModule.SMALL)
                .setTarget(target)
                .setLottieView(mDatabind.includeHomeTopBar.tvCoinCount)
                .setListener(object : AnimManager.Listener {
                    override fun onStart(manager: AnimManager) {

                    }

                    override fun onEnd(manager: AnimManager) {
                        ThreadUtils.postDelayed(object : BaseRunnable() {

                            override fun run() {
                                pauseAnimations()
                            }
                        }, 2000)
                    }
                })
                .setImageUrl("red")
                .setDuration(1000L)
                .build()
        }
        startRedAnimation()

        postRedAnimation(100)
        postRedAnimation(200)
        postRedAnimation(300)
        postRedAnimation(400)
    }

    private fun stopRefreshing() {
        // The 4000 ms fallback posted on refresh can run after the view is gone, so the binding is
        // only touched while the fragment is alive.
        if (isDead()) {
            return
        }
        mDatabind.pullRefreshLayout.isRefreshing = false
    }

    private fun postRedAnimation(delay: Long) {
        // Used by startPassAnimation to repeat the red animation. The five plays overlap on the
        // same manager.
        ThreadUtils.postDelayed(object : BaseRunnable() {

            override fun run() {
                startRedAnimation()
            }
        }, delay)
    }

    private fun startCgTimer(time: Long) {
        // Replaces any running cg countdown. The time is in milliseconds, with one tick per
        // second.
        cancelCgTimer()
        cgCountDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each tick rewrites the remaining time label in whole seconds.
                mDatabind.includePassProgressBar.tvRemain.text = Html.fromHtml(
                    "剩余时间:<font color='#F0393A'>${TimeUtils.formatCgTime(millisUntilFinished / 1000)}</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            }

            override fun onFinish() {
                cancelCgTimer()
                // The flag is set before the reload so that onHomeResult treats the next result as
                // the end of the cg period.
                cgFinishPending = true
                loadHomeData()
            }
        }
        cgCountDownTimer?.start()
    }

    private fun cancelCgTimer() {
        cgCountDownTimer?.cancel()
    }

    private fun startLiveTimer(time: Long, startCgCount: Boolean) {
        // Replaces any running live countdown. The count only moves while the timer was started
        // with startCgCount true.
        cancelLiveTimer()
        liveTimeMillis = time
        liveCountDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                liveTimeMillis = millisUntilFinished
                mDatabind.includeHomeTopBar.tvNextLiveTime.text = TimeUtils.formatLiveTime(millisUntilFinished / 1000)
                if (startCgCount && sjjsbTime > 0) {
                    // With a count of 3, three ticks bring it to 0 and later ticks leave it there.
                    sjjsbTime--
                }
            }

            override fun onFinish() {
                cancelLiveTimer()
                // When the countdown ends, the home data is reloaded to get the new lives and next
                // time.
                loadHomeData()
            }
        }
        liveCountDownTimer?.start()
    }

    private fun cancelLiveTimer() {
        liveCountDownTimer?.cancel()
    }

    // Tick does nothing. Only the end matters: it reloads the home data so the no-withdraw group
    // is redrawn.
    private fun startAdoptTimer(time: Long) {
        cancelAdoptTimer()
        adoptCountDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                cancelAdoptTimer()
                loadHomeData()
            }
        }
        adoptCountDownTimer?.start()
    }

    private fun cancelAdoptTimer() {
        adoptCountDownTimer?.cancel()
    }

    private fun openAnswerResultDialog(type: Int) {
        val activity = activity ?: return
        // Any open instance is closed. A new popup is then built with the current qyResult value
        // and the type 0 or 1 chosen by the caller.
        if (answerResultDialog?.isShow == true) {
            answerResultDialog?.dismiss()
        }
        val popupBuilder = createPopupBuilder()
        val view = AnswerResultDialog(activity, type, mViewModel.qyResult.value, { idx ->
            if (idx == 0) {
                mViewModel.joinQY()
            } else if (idx == 1) {
                Analytics.getInstance().onEvent(AppConfig.instance, "qytxpopup_click")
                // Only an explicit false bind_phone opens the security dialog. True, null or
                // missing data go straight to the withdraw-way dialog.
                if (homeResult != null && homeResult?.bind_phone == false) {
                    openSecurityDialog()
                } else {
                    openWithdrawWayDialog()
                }
            }
        }, {
            // The dismiss callback runs the checkWithdraw that was deferred on the first result,
            // at most once.
            if (challengeResultPending) {
                mViewModel.checkWithdraw()
                challengeResultPending = false
            }
        })
        popupBuilder.asCustom(view)
        answerResultDialog = view
        answerResultDialog?.show()
    }

    private fun checkIdiomEntry() {
        val prFlag = DateUtils.checkDayFlag(62)
        // Returns early only when DateUtils.checkDayFlag is true and a date has already been
        // stored. Otherwise it shows the ad and stores today's date.
        if (prFlag && !TextUtils.isEmpty(SpUtils.getString("KEY_ENTER_IDIOM", ""))) {
            return
        }
        AdPresenter.getInstance(activity).show(activity, 1021)
        val currentDate = DateUtils.getCurrentDate()
        SpUtils.putString("KEY_ENTER_IDIOM", currentDate)
    }

    private fun takeLivesDone(result: TakeLivesBean.Result?) {
        // A null result only closes the energy dialog. Lives, reload and animation need a result.
        energyOverDialog?.dismiss()
        if (result != null) {
            mDatabind.includeHomeTopBar.tvLives.text = result.lives.toString()
            loadHomeData()
            startLiveAnimation(mDatabind.ivHomeBg)
            ToastHelper.showToast("免费领能量成功")
        }
    }

    private fun openEnergyOver() {
        val activity = activity ?: return
        if (energyOverDialog?.isShow == true) {
            energyOverDialog?.dismiss()
        }
        // isShow is true only when free_power_num is above 0 and free_power_num_admin equals "1".
        // The dialog receives the negation, so num 2 with "1" passes false.
        val isShow =
            homeResult?.live?.free_power_num != null && homeResult?.live?.free_power_num!! > 0 && TextUtils.equals(
                homeResult?.live?.free_power_num_admin,
                "1"
            )
        val popupBuilder = createPopupBuilder()
        popupBuilder.maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(40))
        // The confirm callback asks the view model for free lives. The reply arrives through
        // takeLives and takeLivesDone.
        val view = EnergyOverDialog(activity, !isShow) {
            mViewModel.takeLivesFree()
        }
        popupBuilder.asCustom(view)
        energyOverDialog = view
        energyOverDialog?.show()
    }

    private fun onWithdrawResult(result: Boolean) {
        if (isDead()) return
        // The withdraw-way dialog closes on both outcomes. Only success shows the toast and hides
        // the no-withdraw group.
        withdrawWayDialog?.dismiss()
        if (result) {
            ToastHelper.showToast(getString(R.string.apply_withdraw_success))
            mDatabind.gpNoWithdraw.gone()
        }
    }

    private fun openSecurityDialog() {
        val activity = activity ?: return
        if (securityDialog == null) {
            val popupBuilder = createPopupBuilder()
            // Opens the soft keyboard with the dialog and moves the dialog up above it. The height
            // is capped at the screen height.
            popupBuilder.autoOpenSoftInput(true).moveUpToKeyboard(true)
            popupBuilder.maxHeight(ScreenUtils.getScreenHeight(activity))
            val view = SecurityVerificationDialog(activity, mViewModel)
            popupBuilder.asCustom(view)
            securityDialog = view
        }
        securityDialog?.show()
    }

    /**
     * The live manager is built once per view. This call plays it once, then plays the red animation at
     * 100, 200, 300 and 400 ms.
     */
    private fun startLiveAnimation(target: View?) {
        if (isDead() || target == null) return
        val activity = activity ?: return
        if (liveAnimManager == null) {
            liveAnimManager = AnimManager.Builder()
                .setActivity(activity)
                .setModule(AnimManager.AnimModule.SMALL)
                .setTarget(target)
                .setLottieView(mDatabind.includeHomeTopBar.ivCash)
                .setListener(object : AnimManager.Listener {
                    override fun onStart(manager: AnimManager) {
                    }

                    override fun onEnd(manager: AnimManager) {
                        ThreadUtils.postDelayed(object : BaseRunnable() {

                            override fun run() {
                                pauseAnimations()
                            }
                        }, 2000)
                    }

                })
                .setImageUrl("")
                .setDuration(1000)
                .build()
        }
        startLiveAnimation()
        postRedAnimationForLive(100)
        postRedAnimationForLive(200)
        postRedAnimationForLive(300)
        postRedAnimationForLive(400)
    }

    private fun startCashAnimation(target: View?) {
        // Nothing happens while answering is disabled or when there is no target.
        if (!AppStateUtils.isAnswerEnabled() || target == null) {
            return
        }
        val activity = activity ?: return
        if (cashAnimManager == null) {
            cashAnimManager = AnimManager.Builder()
                .setActivity(activity)
                .setDuration(600L)
                .setModule(AnimManager.AnimModule.SMALL)
                .setTarget(target)
                .setLottieView(mDatabind.ivShare)
                .setListener(object : AnimManager.Listener {
                    override fun onStart(manager: AnimManager) {

                    }

                    // At the end, any status other than 2 needs lives above 0. Without lives, a
                    // video_day_num of 0 or less shows a toast and any other value opens the
                    // energy dialog. In both cases it returns without setting pendingRefresh.
                    override fun onEnd(manager: AnimManager) {
                        cashAnimManager?.pause()
                        if (homeResult?.bmCgStatus != 2) {
                            if ((homeResult?.live?.lives ?: 0) <= 0) {
                                if ((homeResult?.live?.video_day_num ?: 0) <= 0) {
                                    ToastHelper.showToast("可领取的体力值已领取完毕！")
                                } else {
                                    openEnergyOver()
                                }
                                return
                            }
                        }
                        pendingRefresh = true
                        if (homeResult?.bmCgStatus == 2) {
                            Analytics.getInstance().onEvent(AppConfig.instance, "cgpg_qycganswer_ready")
                        }
                        // For example, status 1 with 3 lives opens AnswerIdiomNewFragment, while
                        // status 2 skips the lives check and opens AnswerQYActivity.
                        if (homeResult?.bmCgStatus != 2) {
                            BaseReplaceFragmentActivity.start(AnswerIdiomNewFragment(), this@AnswerHomeFragment.activity)
                        } else {
                            val intent = Intent(this@AnswerHomeFragment.activity, AnswerQYActivity::class.java)
                            startActivity(intent)
                        }
                    }

                })
                .setImageUrl("animImgUrl")
                .build()
        }
        cashAnimManager?.play()
    }

    override fun onRetry() {
        // Retry does nothing while the user is not logged in.
        if (!AppStateUtils.isLoggedIn()) return
        loadHomeData()
    }

    private fun updateMusicIcon(musicStatus: Boolean) {
        // Changes both the playback and the icon together, so they stay in step with the stored
        // flag.
        if (musicStatus) {
            SoundManager.playDatiMusic()
            mDatabind.includeHomeTopBar.ivSound.setImageResource(R.mipmap.icon_open_vioce)
        } else {
            SoundManager.pauseDatiMusic()
            mDatabind.includeHomeTopBar.ivSound.setImageResource(R.mipmap.icon_close_vioce)
        }
    }

    private fun pauseAnimations() {
        // Called 2000 ms after an animation ends, which can be after the view is gone. It pauses
        // every manager that has been built.
        if (isDead()) return

        cashAnimManager?.pause()

        liveAnimManager?.pause()

        redAnimManager?.pause()
    }

    private fun onSignInResult(result: SignInResultBean.Result?) {
        // A dead view also leads to the failure toast, because both cases share this branch.
        if (isDead() || result == null) {
            ToastHelper.showToast("签到失败！")
            return
        }
        // On success the popup closes, the data reloads, the page scrolls to the top and the pass
        // animation plays from the background view.
        signInDialog?.dismiss()
        loadHomeData()
        mDatabind.nestedScrollView.smoothScrollTo(0, 0)
        startPassAnimation(mDatabind.ivHomeBg)
    }

    private fun setThousandsTipVisible(visible: Boolean) {
        // Shows the tip and then resumes a paused animation or starts a stopped one. Hiding pauses
        // the animation, so the next show continues from where it stopped.
        if (visible) {
            mDatabind.tvThousandsYuanTip.visible()
            if (rotateAnimator?.isPaused == true)
                rotateAnimator?.resume()
            else if (rotateAnimator == null || !rotateAnimator!!.isRunning)
                rotateAnimator?.start()
        } else {
            mDatabind.tvThousandsYuanTip.gone()
            if (rotateAnimator?.isRunning == true)
                rotateAnimator?.pause()
        }
    }

    private fun showLimitedActivityDialog() {
        val activity = activity ?: return
        // Built again on every call and stored in activityDialog so that a later visibility change
        // or challenge result can close it.
        val popupBuilder = createPopupBuilder()
        popupBuilder.maxWidth(ScreenUtils.getScreenWidth(context))
        val view = LimitedActivityDialog(activity, object : LimitedActivityDialog.Listener {
            override fun onConfirm() {
                Analytics.getInstance().onEvent(AppConfig.instance, "cgpg_qycgpopup_click")
                mViewModel.joinQY()
            }

            override fun onDismiss() {
                // Runs the checkWithdraw deferred on the first result, at most once.
                if (challengeResultPending) {
                    mViewModel.checkWithdraw()
                    challengeResultPending = false
                }
            }

            override fun onRuleClick() {
                val url = homeResult?.ctivity_rules_link
                if (!TextUtils.isEmpty(url)) {
                    val intent = Intent(context, WebActivity::class.java)
                    // Opens the rules link with the transparent title bar flag and without a
                    // title, unlike the top bar's rule button.
                    intent.putExtras(bundleOf("web_url" to url, "web_titlebar_bg_is_alpha" to true))
                    this@AnswerHomeFragment.activity?.startActivity(intent)
                } else {
                    ToastHelper.showToast("暂无链接")
                }
            }
        })
        popupBuilder.asCustom(view)
        activityDialog = view
        activityDialog?.show()
    }

    private fun showLimitedActivityIfNeeded(): Boolean {
        // Returns true for status 1 whether or not a dialog opens. A bm_count above 0 only
        // refreshes bm, and 0 or null opens the activity dialog. Every other status, and missing
        // data, returns false.
        val bmCgStatus = homeResult?.bmCgStatus ?: 0
        if (homeResult != null && bmCgStatus == 1) {
            if ((homeResult?.bm_count ?: 0) > 0) {
                mViewModel.refreshBm()
            } else {
                Analytics.getInstance().onEvent(AppConfig.instance, "cgpg_qycgpopup_show")
                showLimitedActivityDialog()
            }
            return true
        }
        return false
    }
}
