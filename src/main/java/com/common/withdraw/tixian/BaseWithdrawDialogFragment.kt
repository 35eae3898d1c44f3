/*
 * Base dialog for withdrawal screens: it inflates a data-bound layout into a transparent,
 * full-width, non-cancelable window, then creates the ViewModel, registers with EventBus and
 * observes the ViewModel's LiveData events. Those events lead to a payment-bind popup, a verify
 * dialog, a phone-permission request, a reward ad, or a result popup, and each ends in a call back
 * into the ViewModel. Setup runs in a fixed order: onCreateView configures the window and binding,
 * then onViewCreated runs createViewModel, initView, createObserver and initData. The first
 * onResume then schedules network-state observation after a delay.
 */
package com.common.withdraw.tixian

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.common.withdraw.R
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawSuccessNewDialog
import com.common.withdraw.dialog.WithdrawTipDialog
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.dialog.CenterDialog
import com.garrilix.common.event.EventMessage
import com.garrilix.common.helper.ToastHelper
import com.lxj.xpopup.XPopup

import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdCallback
import unnamed.AdRequest
import unnamed.DismissListener

/**
 * 提现对话框基类：统一管理弹窗生命周期、事件监听、网络回调与可见性控制。
 */
abstract class BaseWithdrawDialogFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    /** 当前页面绑定的 ViewModel。 */
    lateinit var viewModel: VM
    /** 当前页面的 DataBinding 对象。 */
    lateinit var mDatabind: DB

    /**
     * When isDismissSuppressed returns true, onDismiss skips the framework's dismiss handling;
     * subclasses may override that check instead of this flag.
     */
    private var dismissSuppressed = false
    /**
     * Holds the last value passed to dismissWithResult; the listener is not given it.
     */
    private var dismissResult: Any? = null
    private var dismissListener: DismissListener? = null

    /**
     * The no-argument Handler binds to the creating thread's looper; it only carries the delayed
     * lazy-load task and is cleared in onDestroy.
     */
    private val handler = Handler()
    /**
     * Stays true until observeNetworkState registers once; onViewCreated sets it again so a
     * recreated view registers again.
     */
    private var lazyLoadPending = true
    private var gravity = Gravity.CENTER
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Created on the first showRewardAd call and reused afterwards.
     */
    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null

    /** 返回当前页面对应的布局资源。 */
    abstract fun layoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme and only removes the title.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window is configured before inflation, while the dialog already exists.
        setupDialogWindow()
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Lets binding expressions that observe LiveData follow this fragment's lifecycle.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    /** 配置弹窗显示位置和背景效果。 */
    private fun setupDialogWindow() {
        val window = dialog?.window
        // Without an activity or window the defaults stay in place.
        if (activity == null || window == null) return
        // Back press and outside touches do not close the dialog, so it closes only through
        // dismiss or dismissWithResult.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        val lp = window.attributes
        lp.gravity = gravity
        // A fully transparent background lets the layout's own shape show, and 0.82 dims the
        // content behind it.
        window.setBackgroundDrawable(ColorDrawable(0))
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        window.setDimAmount(0.82f)
        // Only the width is forced to full screen; the height keeps its default.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.setAttributes(lp)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lazyLoadPending = true
        // This must come before initView and createObserver, because both call into viewModel.
        viewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /** 创建页面对应的 ViewModel 实例。 */
    private fun createViewModel(): VM = ViewModelProvider(this).get(getVmClazz(this))

    /** 子类用于初始化页面视图。 */
    open fun initView(savedInstanceState: Bundle?) {
        // The guard prevents a second registration, which EventBus rejects, when initView runs
        // again for a recreated view; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewModel.attachActivity(requireActivity())
        // The Activity Result API needs registration before the fragment is started, and
        // onViewCreated runs earlier than that.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            onPermissionsResult(permissions)
        }
    }

    /** 子类用于注册页面观察者。 */
    open fun createObserver() {
        Log.e("zhangsan", "base-createObserver")

        ///通用
        viewModel.payBindEvent().observe(this, Observer {
            onBindTypeChanged(it)
        })

        viewModel.withdrawVerifyEvent().observe(this, Observer {
            onWithdrawStateChanged(it)
        })

        viewModel.phonePermissionEvent().observe(this, Observer {
            onPhonePermissionChanged(it)
        })

        // This event is observed but its value is dropped in the base class.
        viewModel.unhandledEvent().observe(this, Observer {
            ignoreBoolean(it)
        })

        viewModel.rewardAdEvent().observe(this, Observer {
            onRewardRequested(it)
        })

        viewModel.successDialogEvent().observe(this, Observer {
            onSuccessDialogChanged(it)
        })
    }

    /** 弹窗可见时触发懒加载或恢复处理。 */
    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /** 子类用于加载初始化数据。 */
    open fun initData() {}

    /** 处理页面可见后的懒加载逻辑。 */
    private fun onVisible() {
        // Inside onResume the fragment lifecycle still reports STARTED, so on the first resume
        // with lazyLoadPending true the task is posted, after 300 ms by default.
        if (lifecycle.currentState == Lifecycle.State.STARTED && lazyLoadPending) {
            handler?.postDelayed({
                observeNetworkState()
            }, lazyLoadTime())
        }
    }

    /** 返回页面首次加载前的延迟时间。 */
    open fun lazyLoadTime(): Long = 300L

    /** 子类响应网络状态变化。 */
    open fun onNetworkStateChanged(netState: NetState) {}

    /** 注册当前页面的网络状态回调。 */
    private fun observeNetworkState() {
        // Registration is skipped when the activity is finishing, destroyed or detached; the flag
        // then stays true for the next resume.
        if (isActivityGone()) {
            return
        }
        // A value delivered before lazyLoadPending is cleared below is ignored, so only later
        // changes reach onNetworkStateChanged.
        NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(this) {
            if (!lazyLoadPending) {
                onNetworkStateChanged(it)
            }
        }
        lazyLoadPending = false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removing this fragment first lets an instance that is already added be shown again;
            // an exception from either transaction is printed, not thrown.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!isDismissSuppressed()) super.onDismiss(dialog)
    }

    open fun isDismissSuppressed(): Boolean = dismissSuppressed

    /**
     * The listener is notified before dismissing, and dismissAllowingStateLoss lets this run after
     * state is saved; failures are printed.
     */
    open fun dismissWithResult(result: Any? = null) {
        dismissResult = result
        notifyDismiss()
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * dismissWithResult calls dismissAllowingStateLoss rather than this method, so each path
     * notifies the listener once.
     */
    override fun dismiss() {
        notifyDismiss()
        super.dismiss()
    }

    /** 注册弹窗关闭回调。 */
    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    /** 通知关闭监听器。 */
    private fun notifyDismiss() {
        dismissListener?.onDismiss()
    }

    /** 处理绑定类型变化事件。 */
    private fun onBindTypeChanged(type: Int) {
        Log.e("zhangsan", "base-收到事件")
        showPayBindDialog(type)
    }

    /** 该事件在基类中不做处理。 */
    private fun ignoreBoolean(ret: Boolean?) {
    }

    /** 处理激励广告触发事件。 */
    private fun onRewardRequested(ret: Boolean?) {
        // The event value is ignored; every emission loads the ad with id 999.
        showRewardAd(requireActivity(), 999)
    }

    /** 收到继续事件后按提现类型继续提现。 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: EventMessage?) {
        // Only code 999 resumes withdrawal: type 0 calls startWithdraw and type 1 calls
        // startAlternateWithdraw, each with the same withdrawInfo; other types do nothing.
        if (event?.code == 999) {
            when (viewModel.withdrawType()) {
                0 -> {
                    viewModel.startWithdraw(viewModel.withdrawInfo())
                }

                1 -> {
                    viewModel.startAlternateWithdraw(viewModel.withdrawInfo())
                }
            }
        }
    }

    /** 根据提现状态处理验证或继续提现。 */
    private fun onWithdrawStateChanged(state: Boolean?) {
        // When needVerify is true, verifyContent must be non-null, because !! throws otherwise;
        // without verification the withdrawal is confirmed at once.
        if (viewModel.withdrawInfo()?.needVerify() == true) {
            showVerifyDialog(viewModel.withdrawInfo()?.verifyContent()!!)
        } else {
            viewModel.confirmWithdraw()
        }
    }

    /** 请求读取手机状态权限。 */
    private fun onPhonePermissionChanged(state: Boolean?) {
        requestPhonePermission()
    }

    /** 检查并请求当前页面所需权限。 */
    private fun requestPhonePermission() {
        // Nothing happens when the fragment has no activity.
        activity?.let { currentActivity ->
            val permissions2Request = mutableListOf<String>()
            if (ContextCompat.checkSelfPermission(
                    currentActivity,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions2Request += Manifest.permission.READ_PHONE_STATE
            }

            // If the permission is already granted, the ViewModel is told directly and no system
            // prompt appears.
            if (permissions2Request.size == 0) {
                viewModel.onPhonePermissionChecked()
            } else {
                permissionLauncher?.launch(permissions2Request.toTypedArray())
            }
        }
    }

    /** 处理权限申请结果。 */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // The grant map is ignored, so the ViewModel continues whether the user granted or denied.
        viewModel.onPhonePermissionChecked()
    }

    /** 展示支付绑定弹窗。 */
    private fun showPayBindDialog(type:Int) {
        activity?.let { currentActivity ->
            val builder = XPopup.Builder(currentActivity)
            val popupView = PayBindDialog(currentActivity, type, {
                // A callback value of 2 picks the second option; any other value picks the
                // default.
                if (it == 2) {
                    viewModel.onPayBindSecondOption()
                }else {
                    viewModel.onPayBindDefaultOption()
                }
            })
            builder.asCustom(popupView)

            popupView.show()
        }
    }

    /**
     * 展示提现结果：到账弹窗（关闭 0 / 去完成 1 作为关闭结果交出）；被拒时余额不足（402）、次数用完（11004）
     * 用提示弹窗说明，其他原因提示服务端的话。
     */
    private fun onSuccessDialogChanged(type: WithdrawInfo?) {
        Log.e("zhangsan", "successDialogType:${viewModel.successDialogType()}")
        val currentActivity = activity ?: return
        // A null type also takes this branch: errCode reads as null, so the toast shows the
        // default text.
        if (type == null || viewModel.successDialogType() == -1) {
            when (type?.errCode) {
                402 -> XPopup.Builder(currentActivity).asCustom(WithdrawTipDialog(currentActivity, 0) {}).show()
                11004 -> XPopup.Builder(currentActivity).asCustom(WithdrawTipDialog(currentActivity, 1) {}).show()
                else -> ToastHelper.show(type?.desc ?: "提现失败")
            }
            return
        }
        // The value returned by the success dialog goes to dismissWithResult, which closes this
        // fragment as well.
        XPopup.Builder(currentActivity).asCustom(WithdrawSuccessNewDialog(currentActivity, type.money, type.payType,
            "提现成功", type.desc) { dismissWithResult(it) }).show()
    }

    /** 展示提现验证弹窗。 */
    open fun showVerifyDialog(verifyContent: String) {
        val dialog = CenterDialog(activity, true)
        dialog.setCanceledOnTouchOutside(true)
        val view = View.inflate(activity, R.layout.dialog_withdraw_verify, null)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        val verifyBtn = view.findViewById<TextView>(R.id.verify_btn)
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        // verifyContent is rendered as HTML markup.
        tvMsg.text = Html.fromHtml(verifyContent)
        verifyBtn.setOnClickListener {
            // Only the verify button confirms; the close icon dismisses without withdrawing.
            dialog.dismiss()
            viewModel.confirmWithdraw()
        }
        closeIv.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setView(view)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /** 加载并展示广告。 */
    fun showRewardAd(activity: Activity, adUniqueNO: Int) {
        if (rewardAdPresenter == null) {
            rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        val adRequest = AdRequest(activity, 5000)
        adRequest.setAdParams(adUniqueNO, "", "")
        adRequest.setExtra(null)
        rewardAdPresenter?.loadAd(activity, adRequest.build(), AdCallback(adRequest))
    }

    /** 判断当前页面所属 Activity 是否已失效。 */
    open fun isActivityGone(): Boolean {
        val currentActivity = activity
        // The page counts as gone when any of these holds: no activity, finishing, destroyed, not
        // added or detached.
        return currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed || (isAdded == false) || isDetached
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending lazy-load task so observeNetworkState cannot run after destruction.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView, so no EventBus message reaches a fragment
        // without a view.
        EventBus.getDefault().unregister(this)
    }
}
