/*
 * Builds and drives the home screen's step and task list: it inflates a layout, registers one
 * binder per item class on a MultiTypeAdapter, and shows whatever list the presenter returns
 * through onDataLoaded. setup must run first: it registers with EventBus, wires the views, asks
 * the presenter for data and binds the step service. The step service's count is polled every 3000
 * ms and written into the header item at index 0. Four RepeatTimers lower countdown fields inside
 * the shared dataList items in place and redraw changed rows; release cancels them, unregisters
 * from EventBus and unbinds. The header's lockMoneyText and lockGoldText flags, checked through
 * isNotLocked, hold back or delay header redraws while money changes are being shown.
 */
package com.garrilix.walk.home.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeShowListTitleEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.TabConfigEvent
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.event.MoneyChangeEvent
import com.garrilix.common.event.SignShowEvent
import com.garrilix.common.event.CommonEventHub
import com.garrilix.common.event.DialogNoShowHomeAnimationEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.AppStateUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.PullRefreshLayout
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.garrilix.walk.home.view.binder.NewHomeTaskListViewBinder
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder
import com.garrilix.walk.home.view.binder.NewHomeSingleBinder
import com.garrilix.walk.home.view.binder.HomeImageBinder
import com.garrilix.walk.home.view.binder.NewHomeDoubleBinder
import com.garrilix.walk.home.view.binder.HomeToolImageBinder
import com.garrilix.walk.home.view.binder.AtmTaskBinder
import com.garrilix.walk.home.view.binder.HomeSingleImageBinder
import com.garrilix.walk.home.view.binder.HomeTaskItemBinder
import com.garrilix.walk.home.view.binder.HomeDividerBinder
import com.garrilix.walk.home.view.binder.VideoTaskBinder
import com.garrilix.walk.home.view.binder.HomeLotteryBinder
import com.garrilix.walk.home.view.binder.HomeCategoryTitleBinder
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.utils.RepeatTimer
import com.garrilix.walk.widget.FloatingWidget
import com.today.step.lib.TodayStepService
import com.today.step.lib.ISportStepInterface
import com.today.step.lib.TodayStepManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import me.drakeet.multitype.MultiTypeAdapter
import unnamed.BaseRunnable
import unnamed.ConfigProvider
import unnamed.HomeViewCallback
import unnamed.SpUtils
import unnamed.StepViewListener
import unnamed.ThreadUtils
import unnamed.LogUtil
import unnamed.Analytics
import unnamed.NumberParser
import unnamed.AdConfig
import unnamed.setOnSingleClickListener

/**
 * 首页步数视图
 */
class NewHomeStepView(private val mContext: Activity, private val mPresenter: NewHomeStepPresenter, private val mListener: HomeViewCallback) : PullRefreshLayout.OnRefreshListener, StepViewListener,ConfigProvider {

    /**
     * Tag passed to LogUtil calls in this class.
     */
    private val TAG = "HomeStepView"


    /**
     * Backing list handed to the adapter, refilled in place in onDataLoaded. Timers mutate its
     * items directly and notify by index, so its order must match what the adapter shows.
     * updateStepCount and onGoldUpdateEvent expect the NewHomeMainUserInfo header at index 0.
     */
    private val dataList: MutableList<Any> = ArrayList<Any>()

    /**
     * Set by onLoadError and cleared by onDataLoaded; resume uses it to retry one load after a
     * failure.
     */
    private var loadFailed = false
    /**
     * Null until onServiceConnected and again after release; step polling skips every tick while
     * it is null.
     */
    private var stepService: ISportStepInterface? = null
    /**
     * Kept only so release can unbind the same connection object that bindService received.
     */
    private var stepConnection: ServiceConnection? = null
    /**
     * The three countdown timers start with no delay and repeat every 1100 ms; each tick lowers a
     * counter by one.
     */
    private val videoTimer = RepeatTimer()  // 视频任务倒计时
    private val taskTimer = RepeatTimer()   // 任务列表倒计时（HomeTask.DataBean.ListBean）
    private val hbTimer    = RepeatTimer()  // 头部任务及红包倒计时
    private val stepTimer  = RepeatTimer()  // 计步轮询

    /** 开启头部任务及红包倒计时 */
    private fun startHbCountdown() = hbTimer.start(0L, 1100L) {
        // Ticks do nothing until initViews has created the adapter and a list has been loaded.
        adapter ?: return@start
        if (dataList.isNullOrEmpty()) return@start
        // Declared once for the whole pass, so after one header item changes, any later header
        // item in the same pass is notified too.
        var needUpdate = false
        for (i in dataList.indices) {
            val item = dataList[i]
            // Only header items carry head tasks and the red time, so all other rows are skipped.
            if (item == null || item !is NewHomeMainUserInfo) continue

            // 1. 更新头部任务倒计时
            val tasks = item.getTaskBeanList()
            if (tasks != null) {
                for (task in tasks) {
                    // Counters already at 0 stay there; for example, times 3 becomes 2, 1, 0 over
                    // three ticks, and that task stops causing redraws.
                    if (task != null && task.times > 0) {
                        task.times = task.times - 1
                        needUpdate = true
                    }
                }
            }

            // 2. 更新红包倒计时（data.yundong_red_time）
            val userData = item.getData()
            // Missing data counts as 0, so nothing is decremented.
            val ydTime = userData?.yundong_red_time ?: 0
            if (ydTime > 0) {
                item.getData()?.yundong_red_time = ydTime - 1
                needUpdate = true
            }

            if (needUpdate) {
                // While the header is locked, the value still counts down but the row is not
                // redrawn; the next unlocked redraw shows the current value.
                if (isNotLocked()) adapter?.notifyItemChanged(i)
            }
        }
    }


    /**
     * Floating widget bound to R.id.floatingWidget; its click goes to mListener, and onDataLoaded
     * starts or stops it depending on pfhb_icon.
     */
    private var floatingWidget: FloatingWidget? = null

    /**
     * Returns false when the current header's data has lockMoneyText or lockGoldText set; with no
     * header or no data it returns true. onDataLoaded sets these flags when money values rise.
     */
    private fun isNotLocked(): Boolean {
        val dateROut = userInfo?.getData()
        if (dateROut != null && dateROut.lockMoneyText) {
            return false
        }
        val dateR = userInfo?.getData()
        if (dateR != null && dateR.lockGoldText) {
            return false
        }
        return true
    }

    /**
     * Header whose data drives the lock checks, sign lookup and feedback URL; onDataLoaded
     * replaces it only while canShowGoldAnimation is true.
     */
    private var userInfo: NewHomeMainUserInfo? = null

    /**
     * These flags live in the companion object, so every instance shares them. onDialogResumeEvent
     * writes canShowGoldAnimation; canShowMoneyAnimation is only read in onDataLoaded.
     */
    companion object {
        private var canShowGoldAnimation = true

        private var canShowMoneyAnimation = true

        fun setGoldAnimationEnabled(enabled: Boolean) {
            canShowGoldAnimation = enabled
        }

        fun isGoldAnimationEnabled() = canShowGoldAnimation

        fun setMoneyAnimationEnabled(enabled: Boolean) {
            canShowMoneyAnimation = enabled
        }
    }


    private var rootView: RelativeLayout? = null

    private var loadingBar: ProgressBar? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: TextView? = null
    private var refreshLayout: PullRefreshLayout? = null
    /**
     * Service count plus AppConfig.stepOffset; copied into each header and saved under
     * KEY_XXL_STEP.
     */
    private var stepSum = 0
    private var layoutManager: XLinearLayoutManager? = null
    /**
     * Null until initViews; several callbacks return early while it is null.
     */
    private var adapter: MultiTypeAdapter? = null

    /**
     * 任务加载中加载动画
     *
     */
    private fun postHideLoading() {
        // Posting to the bar's queue hides it on the UI thread after work already queued there;
        // nothing happens if the bar was never found.
        loadingBar?.post {
            hideLoadingBar()
        }

    }

    private fun hideLoadingBar() {
        loadingBar?.visibility = View.GONE
    }

    private fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }

    /**
     * Checked before the floating widgets are attached to the activity.
     */
    private fun isActivityGone(): Boolean {
        return mContext.isFinishing || mContext.isDestroyed
    }

    /** 开启任务列表倒计时（HomeTask.DataBean.ListBean） */
    private fun startTaskCountdown() = taskTimer.start(0L, 1100L) {
        // Unlike the other timers, this one redraws task rows without checking isNotLocked.
        adapter ?: return@start
        if (dataList.isNullOrEmpty()) return@start
        for (i in dataList.indices) {
            val item = dataList[i]
            if (item == null) continue
            when {
                // Only ListBean rows with a positive countdown are changed; for example, countdown
                // 2 becomes 1, then 0, and then the row is left alone.
                item is  HomeTask.DataBean.ListBean && item.countdown > 0 -> {
                    item.countdown = item.countdown - 1
                    adapter?.notifyItemChanged(i)
                }
            }
        }
    }

    /** 开启视频任务倒计时 */
    private fun startVideoCountdown() = videoTimer.start(0L, 1100L) {
        adapter ?: return@start
        if (dataList.isNullOrEmpty()) return@start
        for (i in dataList.indices) {
            val item = dataList[i]
            if (item == null) continue
            if (item is VideoTaskInfo) {
                // remain_time stops at 0; onDataLoaded starts this timer only when the first video
                // task has more than 1 left.
                if (item.data.remain_time > 0) {
                    item.data.remain_time = item.data.remain_time - 1
                    if (isNotLocked()) adapter?.notifyItemChanged(i)
                }
            }

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {

        // Every class placed in dataList needs a registered binder here for the adapter to bind
        // it.
        adapter = MultiTypeAdapter()

        // 主类型：NewHomeMainUserInfo
        adapter?.register(NewHomeMainUserInfo::class.java, NewMainStepItemViewBinder(mContext, this))
        // 单载图
        adapter?.register(HomeSingleImageTask::class.java, HomeSingleImageBinder())
        // 单载文
        adapter?.register(NewHomeSingleTask::class.java, NewHomeSingleBinder())
        // 双栏图文
        if (mContext is FragmentActivity) {
            // Registered only when the activity is a FragmentActivity, because this binder takes
            // one; otherwise no binder is registered for NewHomeDoubleTask.
            adapter?.register(NewHomeDoubleTask::class.java, NewHomeDoubleBinder(mContext))
        }
        // 抽抽乐
        adapter?.register(HomeLotteryTask::class.java, HomeLotteryBinder())
        //  图文任务
        adapter?.register(HomeImageTask::class.java, HomeImageBinder())
        //  工具图文任务
        adapter?.register(
            HomeToolImageTask::class.java,
            HomeToolImageBinder {
                // Tool image rows report back through callListenerRefresh, which calls
                // mListener.onLoadingStart.
                callListenerRefresh()
            })
        //  分类分隔条
        adapter?.register(HomeMeDivider::class.java, HomeDividerBinder())
        //  分类标题
        adapter?.register(HomeTaskCategoryTitle::class.java, HomeCategoryTitleBinder())
        //  视频任务
        adapter?.register(VideoTaskInfo::class.java, VideoTaskBinder())
        //  Atm任务
        adapter?.register(ATMTaskInfo::class.java, AtmTaskBinder())
        //  任务列表项
        adapter?.register(
            HomeTask.DataBean.ListBean::class.java,
            HomeTaskItemBinder(CommonEventHub.eventBus, 0, this)
        )
        // Both task binders receive the shared CommonEventHub bus, and this view acts as their
        // ConfigProvider.
        adapter?.register(HomeTask::class.java, NewHomeTaskListViewBinder(CommonEventHub.eventBus,this))

        // All lookups below use rootView, so setup must assign it before calling initViews.
        recyclerView = rootView!!.findViewById(R.id.recycler_view)

        emptyView = rootView!!.findViewById(R.id.empty_view)

        loadingBar = rootView!!.findViewById(R.id.loading_bar)
        refreshLayout = rootView!!.findViewById(R.id.pull_refresh_layout)


        animationLayout = rootView!!.findViewById(R.id.animationLay)

        feedbackIcon = rootView!!.findViewById(R.id.feedback_iv)
        val manager = XLinearLayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        layoutManager = manager
        recyclerView?.layoutManager = manager
        // With no item animator, the per-second notifyItemChanged calls redraw rows without change
        // animations.
        recyclerView?.itemAnimator = null
        recyclerView?.adapter = adapter
        // Tapping the empty view reloads only while the app is in the foreground.
        emptyView?.setOnClickListener {
            if (AppStateUtils.isForeground()) {
                reloadData()
            }
        }
        // A pull gesture calls onRefresh; onDataLoaded or onLoadError stops the spinner.
        refreshLayout?.setOnRefreshListener(this)

        // 悬浮红包
        floatingWidget = rootView!!.findViewById(R.id.floatingWidget)
        floatingWidget?.setOnClickListener {
            mListener.onFloatingWidgetClick()
        }

        // The cash red envelope entry; onDataLoaded shows it only when isBaiyuan_guide is true.
        animationLayout?.setOnClickListener {
            val intent = Intent(mContext, CashRedEnvelopeActivity::class.java)
            mContext.startActivity(intent)
        }
        thousandsWidget = rootView?.findViewById(R.id.fw_thousands_yuan_pass)
        // The click tracks two analytics events, tagging the user type from AdConfig, and then
        // calls mListener.onLoadingEnd.
        thousandsWidget?.setOnSingleClickListener {
            Analytics.getInstance().trackEvent(AppConfig.instance, "homepg_1000yuanicon_click")
            Analytics.trackEventWithParam(
                AppConfig.instance, "1000yuan-icon-click",
                "1000yuan-icon-click-usertype",
                if (AdConfig.getUserData().isOld()) { "老用户数"} else { "新用户数"}
            )
            mListener.onLoadingEnd()
        }
        feedbackIcon?.setOnSingleClickListener {
            Log.e("hailan","url:"+getHomeUserInfo()?.getData()?.kf_url)
            // kf_url is read from the current header at click time; without a URL, or when not in
            // the foreground, the click does nothing.
            if (AppStateUtils.isForeground() && !TextUtils.isEmpty(getHomeUserInfo()?.getData()?.kf_url)) {
                val intent = Intent(mContext, WebViewActivity::class.java)
                val bundle = Bundle()

                bundle.putString("Url", getHomeUserInfo()?.getData()?.kf_url)
                bundle.putString("Task", "H5")
                bundle.putString("Title", "意见反馈")
                bundle.putBoolean("isShowClose", true)
                intent.putExtras(bundle)
                mContext.startActivity(intent)

            }
        }

    }

    private fun loadData() {
        // The binder's static position is reset to -1 before every request; reloadData does the
        // same.
        NewMainStepItemViewBinder.position = -1

        mPresenter.loadStepData()
    }

    private fun callListenerRefresh() {
        mListener.onLoadingStart()
    }

    /**
     * Returns the header currently held, which may be older than the one last displayed if
     * onDataLoaded skipped the replacement.
     */
    override fun getUserInfo(): NewHomeMainUserInfo? {
        return userInfo
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialogResumeEvent(event: DialogNoShowHomeAnimationEvent?) {
        // Writes the shared flag. When it becomes true, data is reloaded so onDataLoaded can adopt
        // a fresh header, which it declines while the flag is false.
        canShowGoldAnimation = event?.canShowGoldAnimation!!
        Log.e("hailan","DialogNoShowHomeAnimationEvent-canShowGoldAnimation:" + canShowGoldAnimation)

        if (canShowGoldAnimation) {


            mPresenter.loadStepData()

        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldUpdateEvent(event: GoldUpdateEvent?) {
        if (event != null) {
            if (dataList.isNullOrEmpty()) return
            // Assumes the header sits at index 0; gold is re-read from the stored KEY_USER_GOLD
            // string, which defaults to "0".
            val item = dataList[0]
            if (item is NewHomeMainUserInfo) {
                item.getData()?.gold =
                    NumberParser.parse(SpUtils.getString("KEY_USER_GOLD", "0"))
                if (isNotLocked()) {
                    adapter?.notifyItemChanged(0)
                } else {
                    // While locked, the redraw waits 2000 ms and then runs without checking the
                    // lock again.
                    ThreadUtils.postDelayed(object : BaseRunnable() {
                        override fun run() {
                            adapter?.notifyItemChanged(0)
                        }
                    }, 2000)
                }
            }


        }

    }

    /**
     *   status == HomeGuideEvent.Status.START  强制提现流程引导开始
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(event: HomeGuideEvent?) {
        event ?: return

        // When the forced withdraw guide starts, the nested scroll view is scrolled back to the
        // top.
        if (event.position == GuideMainUtils.getPositionOf(GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE)) {
            if (event.status == HomeGuideEvent.Status.START) {
                // 强制引导 开始，把首页列表滚动到顶部
                rootView?.findViewById<NestedScrollView>(R.id.nested_view)?.scrollTo(0, 0)
            }
        }

        // Any event with position 10000 also scrolls to the top, whatever its status.
        if (event.position == 10000) {
            rootView?.findViewById<NestedScrollView>(R.id.nested_view)?.scrollTo(0, 0)
        }

    }

    //持有成员变量
    private var currentData: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean? = null
    /**
     * onDataLoaded captures oldData from the header being replaced and currentData from the
     * incoming one, then compares their amounts to decide which money change events to post.
     */
    private var oldData: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean? = null

    //现金红包入口
    private var animationLayout: LinearLayout? = null
    /**
     * Shown only when the header's kf_url is non-empty; onDataLoaded sets its visibility on every
     * load.
     */
    private var feedbackIcon: ImageView? = null


    /**
     * Most recent header received, kept even when userInfo is not replaced.
     */
    private var newUserInfo: NewHomeMainUserInfo? = null
    override fun onRefresh() {
        // Posts a TabConfigEvent before asking the presenter for fresh data.
        EventBus.getDefault().post(TabConfigEvent())
        mPresenter.loadStepData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignShowClickEvent(event: SignShowEvent?) {
        event?.let {
            // Looks up the first "signed" head task in the current header. A missing task or
            // missing sign_data shows the same "completed" toast as today_finish == true; only an
            // unfinished sign opens the dialog, with true as the flag.
            val signTask=
            userInfo?.getTaskBeanList()
                ?.firstOrNull { value -> value?.type == "signed" }

            val signBean = signTask?.sign_data
            if (signBean != null) {
                if (signBean.today_finish == true) {
                    ToastHelper.show("今日签到已完成!")
                } else {
                    //开启签到弹窗
                    mListener.onSevenSignIn(signBean,true)
                }
            } else {
                ToastHelper.show("今日签到已完成!")
            }
        }
    }

    override fun onError(errMsg: String) {
        LogUtil.i(TAG, "errMsg = $errMsg")
    }

    /** 开启计步轮询 */
    fun startStepPolling() = stepTimer.start(0L, 3000L) {
        // Skips ticks until the service is bound; a RemoteException drops just that tick.
        if (stepService == null) return@start
        var currentStep = 0
        try {
            currentStep = stepService!!.currentTimeSportStep + AppConfig.stepOffset
        } catch (e: RemoteException) {
            e.printStackTrace()
            return@start
        }
        LogUtil.d(TAG, "----initSetp----onServiceConnected step = $currentStep")
        // Only a changed count touches the header; for example, service 5000 with offset 200 gives
        // 5200, and an equal reading on the next tick causes no redraw.
        if (stepSum != currentStep) {
            stepSum = currentStep
            updateStepCount()
        }
    }

    @SuppressLint("InflateParams")
    override fun setup(savedInstanceState: Bundle?) {

        // Registered here and unregistered in release; the @Subscribe methods are delivered on the
        // main thread.
        EventBus.getDefault().register(this)

        val contentView =
            LayoutInflater.from(mContext).inflate(R.layout.new_home_step_view, null)

        // The cast requires new_home_step_view's root to be a RelativeLayout.
        rootView = (contentView as RelativeLayout)

        initViews()
        SpUtils.saveInt("KEY_TO_MAIN_ACTIVITY", 1)
        AppStateUtils.resetState()

        loadData()
        // Any exception from binding is swallowed, so setup still completes without step counts.
        runCatching { bindStepService() }


    }

    private fun bindStepService() {
        // A failing startService is ignored, and bindService with BIND_AUTO_CREATE is still
        // attempted.
        TodayStepManager.init(AppConfig.instance)
        val stepIntent = Intent(mContext, TodayStepService::class.java)
        stepIntent.putExtra(
            "enableNotification",
            SpUtils.getBoolean("KEY_SHOW_NOTIFICATION_BAR", true)
        )
        try {
            mContext.startService(stepIntent)
        } catch (e: Exception) {
        }
        mContext.bindService(stepIntent, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                stepService = ISportStepInterface.Stub.asInterface(service)
                try {
                    // The first reading on connect feeds the header at once; polling then keeps it
                    // current.
                    stepSum = (stepService?.currentTimeSportStep ?: 0) + AppConfig.stepOffset
                    updateStepCount()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                LogUtil.d(TAG, "----initSetp----onServiceConnected 服务已启动")
                // 绑定成功后启动计步轮询
                startStepPolling()
            }

            // A disconnect leaves stepService set, so polling keeps calling it and drops ticks
            // that throw RemoteException.
            override fun onServiceDisconnected(name: ComponentName) {}
        }.also { stepConnection = it }, Context.BIND_AUTO_CREATE)
    }

    private var thousandsWidget: FloatingWidget? = null
    /**
     * Forwards to mListener.onEmpty.
     */
    fun callListenerReload() {
        mListener.onEmpty()
    }

    fun adConfigOnHookA() {}
    fun adConfigOnHookB() {}
    fun adConfigOnHookC() {}
    fun adConfigOnHookD() {}




    override fun onGoldReceived(goldBean: GoldBean, msg: String) {

        // The gold amount is passed on as a string through onError2.
        mListener.onError2("" + goldBean.gold)
    }

    /**
     * Runs 800 ms after a load with a non-empty cgpfrk icon: it resets the widget, loads the icon
     * with a bundled fallback, attaches it to the activity and starts it.
     */
    private fun showThousandsIcon(cgpfrkIcon: String) {
        thousandsWidget?.let {
            it.init()

            Glide.with(AppConfig.instance)
                .load(cgpfrkIcon)
                .error(R.mipmap.home_float_thousands_pass)
                .into(thousandsWidget!!)


            it.attach(mContext)
            it.setOffset(8)

            it.start()
        }
    }

    /**
     * Unregisters from EventBus, cancels all four timers and unbinds the step service.
     */
    override fun release() {
        // Unregisters only if registered, so a second call does nothing here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        taskTimer.cancel()
        videoTimer.cancel()
        hbTimer.cancel()
        stepTimer.cancel()
        // Unbind errors are swallowed; clearing both fields makes any later polling tick return at
        // once.
        stepConnection?.let { runCatching { mContext.unbindService(it) } }
        stepConnection = null
        stepService = null
    }


    override fun onTaskClick(task: MainHeaderTaskBean) {
        mListener.onHeaderTask(task)

    }

    override fun onSignTask(task: HomeSignTask) {

    }

    fun reloadData() {
        // Hides the loading bar and empty view before the request, so the result alone decides
        // what shows next.
        postHideLoading()
        hideEmptyView()

        NewMainStepItemViewBinder.position = -1

        mPresenter.loadStepData()
    }

    fun getCurrentData(): NewHomeMainUserInfo.NewHomeMainUserInfoDataBean? {
        return this.currentData
    }

    fun getHomeUserInfo(): NewHomeMainUserInfo? {
        return this.userInfo
    }

    /**
     * Redraws the header only when unlocked, but the step count is written to the header and saved
     * under KEY_XXL_STEP either way.
     */
    private fun updateStepCount() {
        LogUtil.d(TAG, "----initSetp----onServiceConnected mStepSum = +$stepSum")
        if (dataList.isNullOrEmpty()) return
        val item = dataList[0]
        if (item is NewHomeMainUserInfo) {
            item.setStepSum(stepSum)

            if (isNotLocked()) {
                adapter?.notifyItemChanged(0)
            }
            // Saved even while locked, so the stored value always matches stepSum.
            SpUtils.putInt("KEY_XXL_STEP", stepSum)
        }
    }

    fun onSignReward(rewardBean: SignRewardBean) {
        LogUtil.d("NewUserToAds ", "---签到获得奖励，金币弹窗---")
        mListener.onMessage(rewardBean.gold, true)
    }

    fun onFlowReward(data: FlowRewardBean) {

        mListener.onMessage(data.gold, false)
    }

    fun onWithdrawInfo(withdrawMoneyInfo: HomeWithdrawMoneyInfo) {

        mListener.onWithdrawInfo(withdrawMoneyInfo)
    }

    fun onLoadError(s: String) {
        LogUtil.d(TAG, s)
        // Marks the failure so resume retries; HomeActivity.instance is reset to 0.
        loadFailed = true
        postHideLoading()
        HomeActivity.instance = 0
        refreshLayout?.setRefreshing(false)
        if (adapter != null) {
            // The empty view appears only when nothing is displayed yet, so a failed refresh keeps
            // the previous list on screen.
            if (adapter?.items?.isEmpty()!!) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        }

    }

    override fun onListenerCallback() {
        mListener.onSuccess()
    }

    override fun getRootView(): View? {
        return rootView
    }

    /** 加载失败后重新加载 */
    override fun resume() {
        LogUtil.d("刷新首页555", loadFailed.toString())
        // Clears the flag before reloading, so each failure causes at most one retry from resume.
        if (loadFailed) {
            loadFailed = false
            loadData()
        }
    }

    override fun pause() {}

    /**
     * 头部任务加载完成回调
     * @param headBeans：头部任务列表
     * */
    fun onHeadTasksLoaded(headBeans: List<MainHeaderTaskBean?>?) {

        // If no header is held yet, the calls on userInfo do nothing, and no redraw or countdown
        // starts.
        userInfo?.setHeadTaskLoaded(true)
        val signTask=
            headBeans?.filter { it?.type == "signed" }
        // Only the first "signed" entry opens the sign dialog, with false as the flag, unlike the
        // click path in onSignShowClickEvent.
        if (!signTask.isNullOrEmpty()) {
            val signBean = signTask[0]
            mListener.onSevenSignIn(signBean?.sign_data, false)
        }

        userInfo?.setTaskBeanList(headBeans)
        val taskBeanList = userInfo?.getTaskBeanList()
        var hasTicking = false
        if (taskBeanList != null) {
            if (isNotLocked()) {
                adapter?.notifyItemChanged(0)
            }

            // Starts the shared countdown if any task has time left; for example, times of 0 and 5
            // give hasTicking true.
            for (bean in taskBeanList) {
                if (bean != null && bean.times > 0) {
                    hasTicking = true

                }
            }
            if (hasTicking) startHbCountdown()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onDataLoaded(items: List<Any>?) {

        // Hides loading, clears the failure flag and stops the refresh spinner before anything
        // else, so an early return still leaves these states settled.
        postHideLoading()
        loadFailed = false
        refreshLayout?.setRefreshing(false)
        if (adapter == null) return
        if (!items.isNullOrEmpty()) {
            // A list is shown only when its first item is a header; any other non-empty list ends
            // at showEmptyView below.
            if (items[0] != null && items[0] is NewHomeMainUserInfo) {
            // Head tasks of the old header are saved before it is replaced, because the new header
            // may arrive without them.
            val taskBeanList= userInfo?.getTaskBeanList()
            newUserInfo  = items[0] as NewHomeMainUserInfo
            // The new header shows the count last read from the step service.
            newUserInfo?.setStepSum(stepSum)
            // Captured before userInfo changes so the money comparison uses the amounts last held.
            oldData = userInfo?.getData()
            //对比金额
            currentData = newUserInfo?.getData()
            Log.e("hailan","canShowGoldAnimation:" + canShowGoldAnimation)
            LogUtil.d(
                    "刷新首页666",
                    "" + canShowGoldAnimation + " " + currentData + "  " +  oldData
                )
            // Comparisons run only when both data objects exist and gold animation is allowed.
            if (currentData != null && oldData != null && canShowGoldAnimation) {
                // Locks carry over from the old data, so pending changes keep blocking header
                // redraws.
                if (oldData!!.lockMoneyText) currentData!!.lockMoneyText = true
                if (oldData!!.lockGoldText) currentData!!.lockGoldText = true
                //提现限额
                if (currentData!!.getMoney() > oldData!!.getMoney()) {
                    currentData!!.lockGoldText = true

                    val dialogShowing = NewHomeStepFragment.isDialogShowing()
                    if (!dialogShowing || !canShowMoneyAnimation) {
                        LogUtil.d(
                            "刷新首页888",
                            "" + currentData?.getMoney() + "   " + oldData?.getMoney()
                        )
                        EventBus.getDefault().post(
                            MoneyChangeEvent(
                                1,
                                currentData!!.getMoney(), oldData!!.getMoney()
                            )
                        )
                    } else {
                        NewHomeStepFragment.setFlowFlag(false)

                    }
                }
                //现金红包
                if (currentData!!.getXjhb_money() > oldData!!.getXjhb_money()) {
                    LogUtil.d(
                        "刷新首页1010",
                        "" + currentData?.getXjhb_money() + "   " + oldData?.getXjhb_money()
                    )
                    currentData!!.lockMoneyText = true
                    EventBus.getDefault().post(
                        MoneyChangeEvent(
                            2,
                            currentData!!.getXjhb_money(), oldData!!.getXjhb_money()
                        )
                    )
                }
            }

            Log.e("hailan","刷新-finishHomeFlow："+NewHomeStepFragment.isAutoWithdraw())
            // While the flag is false, userInfo keeps the old header even though dataList will
            // show newUserInfo at index 0.
            if (canShowGoldAnimation) {
                userInfo = newUserInfo
            }

            feedbackIcon?.let {
                it.visibility = if (TextUtils.isEmpty(getHomeUserInfo()?.getData()?.kf_url)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            if (taskBeanList != null) {
                // Saved head tasks are restored only when the new header has none of its own.
                if (userInfo?.getTaskBeanList() == null) {
                    userInfo?.setTaskBeanList(taskBeanList)
                }
            }

            val data = userInfo?.getData()



            // Missing data shows the empty view and returns, leaving the previous dataList in
            // place.
            if (data == null) {
                showEmptyView()
                return
            }


            if (floatingWidget != null && !isActivityGone()) {
                // An empty pfhb_icon stops the floating widget; otherwise it is reloaded and
                // restarted on every load.
                val floatUrl = data.getPfhb_icon()
                LogUtil.i(TAG, "floatUrl = $floatUrl")
                if (TextUtils.isEmpty(floatUrl)) {
                    floatingWidget!!.stop()
                    LogUtil.i(TAG, "floatingWidget stop ")
                } else {
                    floatingWidget?.let {
                        it.init()

                        Glide.with(AppConfig.instance)
                            .load(floatUrl)
                            .error(R.mipmap.home_icon_piao)
                            .into(it)


                        it.attach(mContext)
                        it.setOffset(8)
                        it.start()
                        LogUtil.i(TAG, "floatingWidget start ")
                    }

                }
            }

            if (!isActivityGone() && thousandsWidget != null) {
                // The show event is tracked on each load that has an icon, and the widget itself
                // appears 800 ms later.
                val cgpRk = data.getCgpfrk_icon()
                if (TextUtils.isEmpty(cgpRk)) {
                    thousandsWidget?.stop()
                } else {
                    Analytics.getInstance().trackEvent(AppConfig.instance, "homepg_1000yuanicon_show")

                    rootView?.let {
                        it.postDelayed(

                            { showThousandsIcon(cgpRk) }, 800
                        )
                    }
                }
            }



            // 视频任务倒计时
            for (i in 1 until items.size) {
                val medial = items[i]

                // Item 0 is the header, so scanning starts at 1; only the first video task is
                // checked, and remain_time 1 does not start the timer.
                if (medial is VideoTaskInfo) {

                    val info: VideoTaskInfo = medial
                    if (info.data != null && info.data.remain_time > 1) {
                        startVideoCountdown()
                    }
                    break

                }
            }

            // 任务列表倒计时（HomeTask.DataBean.ListBean）
            for (i in 1 until items.size) {
                val medial = items[i]

                // The first task row with a countdown starts the timer, and the loop stops there.
                if (medial is HomeTask.DataBean.ListBean && medial.countdown > 0) {
                    startTaskCountdown()
                    break
                }

            }

            // 检查是否存在单载文任务，通知列表标题显示/隐藏
            val hasSingleTask = items.any { it is NewHomeSingleTask && !it.data.list.isNullOrEmpty() }
            // Tells the list binders whether any single task has a non-empty list, so the list
            // title can be shown or hidden.
            EventBus.getDefault().post(HomeShowListTitleEvent(hasSingleTask))

            if (animationLayout != null) {
                // isBaiyuan_guide alone decides whether the cash red envelope entry is visible.
                if (!data.isBaiyuan_guide ) {
                    animationLayout?.visibility = View.GONE
                } else {
                    animationLayout?.visibility = View.VISIBLE
                }
            }
            hideEmptyView()
            // Refilled in place, so the adapter and the timers keep using the same list object.
            dataList.clear()
            dataList.addAll(items)
            adapter?.items = dataList
            val info = userInfo
            // While locked, the full redraw waits 2000 ms and runs only if userInfo is still the
            // same object; a newer load in between skips this stale redraw.
            if (isNotLocked()) {
                adapter?.notifyDataSetChanged()
            } else {
                ThreadUtils.postDelayed(object : BaseRunnable() {
                    override fun run() {
                        if(info == getHomeUserInfo()) {
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }, 2000)
            }

            // 红包倒计时
            val formRedTime = userInfo?.getData()?.yundong_red_time ?: 0
            // The red time can start the shared countdown even when no head task is ticking.
            if(formRedTime > 0){
                startHbCountdown()
            }
            return
            }
            showEmptyView()
        } else {
            // A null or empty result keeps the current list and shows the empty view only when
            // nothing is displayed.
            if (adapter!!.items.isEmpty()) {
                showEmptyView()
            }
            return
        }
    }

}
