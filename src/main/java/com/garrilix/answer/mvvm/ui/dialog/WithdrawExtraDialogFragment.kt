/*
 * Shows a full-height dimmed dialog that tracks progress toward an extra withdrawal reward, with a
 * list of video steps, a bottom banner ad, and an action button that either plays a rewarded ad or
 * submits the withdrawal. Data comes from the view model's LiveData through the observers
 * registered in createObserver, and updateProgress then rebuilds the step list and the button
 * image. initView must call initRecyclerView before any progress update, so that the adapter and
 * layout manager exist. Dismissing the dialog posts DialogStateEvent(true) and RefreshEvent, while
 * onResume posts DialogStateEvent(false). The companion keeps the most recently created instance,
 * and showFragment shows that instance.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.withdraw.tixian.BaseWithdrawDialogFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.AdBannerPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawExtraBinding
import com.garrilix.answer.mvvm.ui.adapter.WithdrawExtraItemAdapter
import com.garrilix.answer.mvvm.viewmodel.WithdrawExtraViewModel
import com.garrilix.answer.yudong.ExtraVideoGoldDialogFragment
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.tx.EwjlBean
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.CommonEventHub
import com.garrilix.common.event.CloseEvent
import com.garrilix.common.event.DialogStateEvent
import com.garrilix.common.event.RefreshEvent
import com.garrilix.common.utils.AppStateUtils
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AdConfig
import unnamed.Analytics
import unnamed.JsonUtils
import unnamed.MethodHook

/**
 * Looks the list up again through requireView on every access, so reading it before the view
 * exists or after it is destroyed throws IllegalStateException.
 */
private val androidx.fragment.app.Fragment.recycler: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recycler)

/**
 * 文件描述：提现额外奖励弹框
 */
class WithdrawExtraDialogFragment : BaseWithdrawDialogFragment<WithdrawExtraViewModel, DialogWithdrawExtraBinding>() {
    companion object {
        private var TAG = "WithdrawFragment"
        /**
         * newInstance overwrites this field each time, so showFragment on any object shows the
         * latest instance, not necessarily its receiver.
         */
        private var instance: WithdrawExtraDialogFragment? = null

        @JvmStatic
        fun newInstance(): WithdrawExtraDialogFragment {
            instance = WithdrawExtraDialogFragment()
            return instance!!
        }
    }

    // totalNum and finishNum are copied from withdrawInfo by updateProgress and read by
    // onButtonClick and scrollToCurrent.
    private var totalNum = 0
    private var finishNum = 0
    private var adapter: WithdrawExtraItemAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    // This same list is cleared and refilled on every progress update.
    private val progressList: MutableList<WithdrawExtraProgressBean> = arrayListOf()
    /** 提现页的看视频提现弹层交来的提现：进度一到就照按钮提现 */
    var withdrawOnLoad = false

    override fun isDismissSuppressed(): Boolean = true

    override fun createObserver() {
        super.createObserver()

        viewModel.withdrawInfo.observe(this) { onWithdrawInfoChanged(it) }
        viewModel.remainNum.observe(this) { onRemainNumChanged(it) }
        viewModel.goldDialogRequest.observe(this) { onGoldDialogRequested(it) }
        viewModel.cashoutResult.observe(this) { onCashoutResult(it) }
    }

    private fun onWithdrawInfoChanged(data: EwjlBean) {
        Log.e("ExtraLog", "收到数据:" + JsonUtils.toJson(data))
        updateProgress()
        // The flag is cleared before the click, so only the first withdrawInfo emission after it
        // is set triggers the automatic button action.
        if (withdrawOnLoad) {
            withdrawOnLoad = false
            onButtonClick(mDatabind.actionButton)
        }
    }

    private fun onRemainNumChanged(remain: Int) {
        AdConfig.appConfig.sytxcs = remain
    }

    // The emitted Boolean is ignored, and every emission tries to show the gold dialog.
    private fun onGoldDialogRequested(show: Boolean) {
        showGoldDialog()
    }

    private fun onCashoutResult(infoBean: WithdrawInfoBean) {
        val remainNum = viewModel.remainNum.value
        // The stored remaining count is zeroed only when the observed count was exactly 1 at
        // result time. Otherwise it is left to onRemainNumChanged.
        if (remainNum != null && remainNum == 1) {
            AdConfig.appConfig.sytxcs = 0
        }
        showWithdrawSuccessDialog(infoBean)
    }

    override fun initData() {
        super.initData()
        viewModel.loadData("1")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewModel.initWith(requireActivity())

        // Sets a dim of 0.7 and a match-parent height. The !! throws if the dialog has no window.
        if (dialog != null) {
            val attributes = dialog?.window?.attributes
            attributes!!.dimAmount = 0.7f
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog?.window?.attributes = attributes
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        initRecyclerView()
        mDatabind.closeButton.visibility = View.VISIBLE
        val param = BottomADParam(true, "提现页-观看视频进度弹窗", "")
        loadBottomAd(mDatabind.adContainer, param)
        mDatabind.closeButton.setOnClickListener { onCloseClick(it) }
        mDatabind.actionButton.setOnClickListener { onButtonClick(it) }
        Analytics.getInstance().onEvent(AppConfig.instance, "ksptx10yuan_view")

    }

    private fun onCloseClick(view: View) {
        EventBus.getDefault().post(CloseEvent())
        dismissWithResult()
    }
    private fun onButtonClick(view: View) {
        val info = viewModel.withdrawInfo.value
        // Submits only when there is at least one step and all are done. For example, needNum 3
        // with finishNum 3 submits, while finishNum 2, or totalNum 0 before data arrives, cancels
        // the countdown and shows the ad transition instead.
        if (totalNum > 0 && finishNum >= totalNum) {
            dialog?.dismiss()
            submitWithdraw()
            return
        } else {
            viewModel.countDownTimer?.cancel()
            showAdTransitionDialog("coin")
        }
    }


    private fun showGoldDialog() {
        // The gold dialog is skipped entirely while the app is in the background.
        if (!AppStateUtils.isAppForeground()) {
            return
        }
        ExtraVideoGoldDialogFragment.newInstance()
            .show(requireFragmentManager(), ExtraVideoGoldDialogFragment::javaClass.toString())
    }

    private fun updateProgress() {
        val info = viewModel.withdrawInfo.value
        totalNum = info?.needNum ?: 0
        finishNum = info?.finishNum ?: 0
        // 可以提现了
        if(finishNum == totalNum) {
            mDatabind.actionButton.setImageResource(R.mipmap.icon_withdraw_extra_dialog_btn_second)
        }else{
            mDatabind.actionButton.setImageResource(R.mipmap.icon_withdraw_extra_dialog_btn_second_ad)
        }
        progressList.clear()
        for (i in 0 until totalNum) {
            val item = WithdrawExtraProgressBean()
            item.text = "看第${i + 1}个视频"
            progressList.add(item)
        }
        // Steps before finishNum get status 2, the step at finishNum gets 1, and later steps get
        // 0. For example, totalNum 3 with finishNum 1 gives [2, 1, 0]. When finishNum reaches
        // totalNum, no step gets status 1.
        progressList.forEachIndexed { index, item ->
            if (index == finishNum) {
                item.status = 1
            } else if (index < finishNum) {
                item.status = 2
            } else {
                item.status = 0
            }
        }
        adapter?.setList(progressList)
        // The scroll is posted so that it runs after the recycler has handled the new list.
        recycler.post {
            scrollToCurrent()
        }
    }

    private fun submitWithdraw() {
        val info = viewModel.withdrawInfo.value
        val s_info = WithdrawInfoBean()
        s_info.withdrawId = info?.withdrawId ?: ""
        s_info.captchaId = info?.captchaId ?: ""
        // Precondition: withdrawInfo and both of its verify flags must be non-null here, or the !!
        // throws NullPointerException.
        s_info.verifyCaptcha = info?.isVerifyCaptcha!!
        s_info.verifyPhone = info.isVerifyPhone!!
        s_info.money = (info?.money ?: 0).toFloat()
        s_info.type = info?.type ?: ""
        s_info.verifyMode = info?.verifyMode ?: ""
        s_info.bindZfb = info?.bind_zfb ?: false
        s_info.bindWx = info?.bind_wx ?: false
        s_info.payType = 2
        // Loading is switched on and the info is saved before the withdrawal starts. The result
        // arrives later through cashoutResult.
        viewModel.setLoading(true)
        viewModel.saveWithdrawInfo(s_info)
        viewModel.startWithdraw(requireActivity(), s_info, 1)
    }

    @MethodHook(key = "cashout-popup-show", name = "cashout", desc = "提现到账弹窗")
    private fun showWithdrawSuccessDialog(info: WithdrawInfoBean) {
        val activity = getActivity() ?: return
        // Passes 0 when payType is 2 and 1 otherwise. The mode argument is -1 on error, 1 when
        // direct and 2 otherwise. Every selection dismisses this dialog.
        XPopup.Builder(activity)
            .shadowBgColor(Color.parseColor("#cc000000"))
            .asCustom(
                MakePaymentDialog(
                    activity, info.money.toString(),
                    if (info.payType == 2) 0 else 1,
                    info.desc, "提现成功弹窗底部",
                    true, if (info.isError) -1 else if (info.isDirect) 1 else 2,
                    info.tipText ?: "", info.isError
                ) { selectedIndex ->
                    if (selectedIndex == 1) {
                        Log.e("ExtraLog","点击了继续提现---")
                        if (!info.isDirect) {
                            // newInstance replaces the companion instance first, so showFragment
                            // then shows the fresh dialog.
                            newInstance().showFragment(getActivity()?.supportFragmentManager)
                        }
                    }
                    dismissWithResult()
                }).show()
    }

    private fun showAdTransitionDialog(action: String) {
        val activity = getActivity()
        XPopup.Builder(activity)
            .asCustom(
                ADTransitionDialog(requireActivity(), activity?.getString(R.string.sending_award_for_you)) {
                    // The reward ad plays only for the "coin" action, which is the only value
                    // onButtonClick passes.
                    if ("coin" == action)
                        viewModel.playRewardAd(requireActivity(), CommonEventHub.REWARD_AD_TYPE)
                },
            ).show()
    }

    override fun layoutId(): Int {
        return R.layout.dialog_withdraw_extra
    }

    override fun onDetach() {
        super.onDetach()
        // The view model is cleared on detach, and the same analytics event name is sent as in
        // initView.
        viewModel.clear()
        Analytics.getInstance().onEvent(AppConfig.instance, "ksptx10yuan_view")
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(DialogStateEvent(false))
    }

    fun loadBottomAd(layout: FrameLayout?, adParam: BottomADParam) {
        // In audit mode the ad container is hidden. Otherwise the banner presenter receives the
        // param's dialog flag, module type and did before showing into the layout.
        if (AppConfig.instance.isAuditMode()) {
            layout?.gone()
        } else {
            val presenter = AdBannerPresenter.getInstance(activity)
            presenter.setAdParams(adParam.isDialog, adParam.module_type, adParam.did)
            presenter.show(activity, layout)
        }
    }

    // The events are posted only after the base dismissal has run.
    override fun dismissWithResult(result: Any?) {
        super.dismissWithResult(result)
        EventBus.getDefault().post(DialogStateEvent(true))
        EventBus.getDefault().post(RefreshEvent())
    }

    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        recycler.layoutManager = layoutManager
        adapter = WithdrawExtraItemAdapter()
        recycler.adapter = adapter
    }

    private fun scrollToCurrent() {
        // When finishNum is below 4 the list stays at the top. Otherwise the last finished step is
        // scrolled to the top: finishNum 4 scrolls to position 3, and finishNum 5 to position 4.
        if ((finishNum - 2) < 2) {
            layoutManager?.scrollToPositionWithOffset(0, 0)
        } else {
            layoutManager?.scrollToPositionWithOffset(finishNum - 1, 0)
        }
    }

    fun showFragment(manager: FragmentManager?) {
        Log.e("666666","show-manager:${manager}")
        // A null manager is ignored. If newInstance was never called, instance is null and nothing
        // is shown.
        if (manager == null) {
            return
        }
        instance?.show(manager, TAG)
    }

}
