/*
 * Runs a withdrawal page that is shown as a full-screen dialog fragment. It lists withdrawal rules
 * in a three-column grid, keeps one selected, and sends the submit button through checks for video
 * tasks, unlock states, account binding and captcha or phone verification before asking the view
 * model to submit. Results come back through view-model LiveData, which createObserver routes to
 * handlers that update userInfo, selectedRule and payType and redraw the button. After a
 * verification or bind succeeds, these handlers call handleWithdrawClick or requestWithdrawDirect
 * again, picking by payType. initView and initData build the grid and fire the first user-info and
 * task requests, and a companion object holds one shared instance.
 */
package com.garrilix.jxjb.withdraw.fragment

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialogFragment
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.answer.yudong.NineLotteryGoldDialogFragment
import com.garrilix.answer.mvvm.viewmodel.WithdrawExtraViewModel
import com.garrilix.common.event.CommonEventHub
import com.garrilix.common.app.AppConfig
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.tx.EwjlBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.tx.WithdrawNoteRuleBean
import com.garrilix.common.bean.tx.WithdrawUserInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.dialog.CenterDialog
import com.garrilix.common.event.EventConstants
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.utils.AppUtils
import com.garrilix.common.utils.DensityUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.jxjb.ui.dialog.WithdrawCloseExtraDialog
import com.garrilix.jxjb.ui.dialog.WithdrawGoldDialogFragment
import com.garrilix.jxjb.ui.dialog.WithdrawTaskDialog
import com.garrilix.jxjb.ui.dialog.WithdrawTipDialog
import com.garrilix.jxjb.withdraw.activity.WithdrawActivity
import com.garrilix.jxjb.withdraw.adapter.WithdrawItemAdapter
import com.garrilix.jxjb.withdraw.viewmodel.WithdrawViewModel
import com.garrilix.mvvm.base.BaseVmDbDialogFragment
import com.garrilix.mvvm.ext.init
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentWithdrawBinding
import com.garrilix.walk.dialog.RandomTxGoldDialog
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.garrilix.walk.home.view.NewHomeStepView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AdParams
import unnamed.Analytics
import unnamed.BottomAdHelper
import unnamed.ConfigManager
import unnamed.EventReporter2
import unnamed.ImageLoader
import unnamed.MethodHook
import unnamed.StatusBarHelper
import unnamed.UserManager

/**
 * Uses the base class's mViewModel and mDatabind throughout; every network result arrives
 * asynchronously through LiveData rather than as a return value.
 */
class WithdrawFragment : BaseVmDbDialogFragment<WithdrawViewModel, FragmentWithdrawBinding>() {
    /**
     * Callback run from onDismiss; it is registered through setFinishListenerForDialog and stays
     * null otherwise.
     */
    interface FinishListener {
        fun onFinish()
    }

    /**
     * Id of the rule to preselect when the next user info arrives. Null or empty makes
     * onUserInfoChanged fall back to selectedIndex; after one use it is reset to an empty string.
     */
    private var targetWithdrawId: String? = null
    /**
     * Only ever set to true here and never reset. Once set, leaving or hiding the page turns the
     * home step gold animation back on.
     */
    private var homeStepFlag = false
    /**
     * Holds the popup returned by WithdrawExtraDialog.show; onExtraDialogClosed casts it back to
     * WithdrawExtraDialog, so nothing else may be stored here.
     */
    private var popupView: BasePopupView? = null

    /**
     * Marks the rule's phone as verified so the next checkVerifyRequired pass goes through, then
     * retries. payType 1 uses the direct request and any other value runs the full check chain.
     */
    private fun onPhoneVerifyEvent(t: Any?) {
        selectedRule?.isVerifyPhone = 0
        if (payType == 1) {
            requestWithdrawDirect()
        } else {
            handleWithdrawClick()
        }
    }

    /**
     * Re-initialises the extra popup if one was opened, then offers the gold dialog.
     */
    private fun onExtraDialogClosed(isFinish: Boolean?) {
        if (popupView != null) {
            (popupView as WithdrawExtraDialog).postInit()
        }
        showExtraGoldDialog()
    }

    /**
     * Compares each rule's withdrawId, as a string, with targetWithdrawId. A target of "12"
     * selects the rule with withdrawId 12 and clears every other flag. If nothing matches, all
     * flags are cleared and selectedRule keeps its old value.
     */
    private fun selectWithdrawRuleById() {
        val rules = userInfo?.withdrawNoteRules
        if (rules.isNullOrEmpty()) return
        for (r in rules) {
            if (r.withdrawId.toString() == targetWithdrawId) {
                r.isSelect = true
                selectedRule = r
            } else {
                r.isSelect = false
            }
        }
        refreshSubmitState()
    }

    private fun onRefreshRequested(flag: Boolean?) {
        handleWithdrawClick()
    }

    /**
     * Dispatches on whatever the withdraw event LiveData carries: a withdrawal response, a
     * verification bean, the plain strings "random" and "sign", or a failure model.
     */
    private fun onWithdrawEvent(t: Any?) {
        when (t) {
            is WithdrawResult -> {
                // A response with prepay "1" switches the prepay type to "2" and submits the same
                // rule again. The next submission therefore carries "2" until refreshSubmitState
                // resets it to "1".
                if (t.prepay == "1") {
                    mViewModel.getPrepayType().value = "2"
                    if (payType == 1) {
                        requestWithdrawDirect()
                    } else {
                        handleWithdrawClick()
                    }
                } else {
                    // When the extra-task button started the withdrawal, the shown amount is the
                    // first task's money and the flag is consumed. Otherwise it is the selected
                    // rule's money.
                    if (mViewModel.isClickExtraBtn().value == true) {
                        mViewModel.isClickExtraBtn().value = false
                        val taskDatas = mViewModel.getTaskLiveData().value
                        val money = taskDatas?.get(0)?.money
                        showWithdrawSuccessDialog(money?.toDouble())
                    } else {
                        showWithdrawSuccessDialog(selectedRule?.money)
                    }
                    EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
                }
            }
            is YiDunVerifyBean -> {
                selectedRule?.isVerifyCaptcha = false
                if (payType == 1) {
                    requestWithdrawDirect()
                } else {
                    handleWithdrawClick()
                }
            }
            "random" -> {
                ToastHelper.showToast("已解锁提现金额")
                mViewModel.requestUserInfo(UserManager.getInstance().readUid(), "1", "random")
                showRandomUnlockDialog()
            }
            "sign" -> {
                // Clearing qdjiesuo stops refreshSubmitState and handleWithdrawClick from taking
                // the sign-unlock branch for this rule.
                selectedRule?.qdjiesuo = false
                if (userInfo?.withdrawNoteRules?.isNotEmpty() == true) {
                    handleWithdrawClick()
                }
            }
            is YIDunAuthBean -> {
                selectedRule?.isVerifyPhone = 0
                if (payType == 1) {
                    requestWithdrawDirect()
                } else {
                    handleWithdrawClick()
                }
            }
            is RequestFailModel -> {
                ToastHelper.showToast(t.errMsg)
            }
        }
    }

    /**
     * Only the first task is shown. For example, finishNum 2 and needNum 5 gives a progress of
     * 2*100/5 = 40. With 5 of 5 the task counts as waiting, so the wait icon is shown and the
     * progress bar is hidden.
     */
    private fun onTaskListChanged(taskDatas: List<EwjlBean>?) {
        if (taskDatas.isNullOrEmpty()) return
        mDatabind.bottomLayout.taskLayout.dhContainer.visibility = View.VISIBLE
        val data = taskDatas[0]
        // A null finishNum is defaulted to 0 and written back, so the comparisons below treat it
        // as no progress.
        if (data.finishNum == null) data.finishNum = 0
        mDatabind.bottomLayout.taskLayout.loadDes.text = mViewModel.getTaskDesc()
        ImageLoader.load(getContext(), data.icon!!, mDatabind.bottomLayout.taskLayout.leftIcon)

        // Skipping the progress update when needNum is 0 or less avoids dividing by zero. A
        // negative finishNum is clamped to 0 before dividing.
        if (data.needNum!! > 0) {
            val finish = if (data.finishNum!! < 0) 0 else data.finishNum
            mDatabind.bottomLayout.taskLayout.withdrawVideoProgress.progress = finish!! * 100 / data.needNum!!
        }
        val wait = data.needNum!! > 0 && data.needNum!! <= data.finishNum!!

        mDatabind.bottomLayout.taskLayout.loadStatusIc.setImageResource(
            if (wait) R.mipmap.withdraw_wait else R.mipmap.withdraw_to_finish
        )
        mDatabind.bottomLayout.taskLayout.withdrawVideoProgress.visibility = if (wait) View.GONE else View.VISIBLE
    }

    /**
     * Receives the list built in onRequestPermissionsResult: token first, then access code, or an
     * empty list that is treated as an authorisation failure.
     */
    private fun onPermissionResult(permissionInfo: List<String>) {
        Log.e("devuser", "收到消息--")
        if (permissionInfo.isNotEmpty()) {
            mViewModel.verifyPhoneByToken(permissionInfo[0], permissionInfo[1])
        } else {
            mViewModel.onPhoneAuthFailed(requireActivity())
        }
    }

    /**
     * Type 2 starts captcha verification and any other type starts phone verification, matching
     * the showVerifyDialog(2) and showVerifyDialog(1) calls in checkVerifyRequired.
     */
    private fun onVerifyButtonClick(verifyDialog: CenterDialog, type: Int, view: View) {
        verifyDialog.dismiss()
        if (type == 2) {
            mViewModel.startCaptchaVerify(requireActivity(), selectedRule)
        } else {
            mViewModel.startPhoneVerify(requireActivity())
        }
    }

    /**
     * Stores the fresh user info, shows the balance, and resolves the selected rule again against
     * the new list through the view model, so later checks read the new rule objects.
     */
    private fun onUserInfoChanged(data: WithdrawUserInfo?) {
        userInfo = data
        mDatabind.topLayout.tvMoney.text = data?.money?.toString()
        if (selectedRule != null && !userInfo?.withdrawNoteRules.isNullOrEmpty()) {
            selectedRule = mViewModel.findSelectedRule(selectedRule, userInfo)
            if (selectedRule != null) {
                refreshSubmitState()
            }
        }
        // Marks every random rule with a nonzero amount, and the last such rule becomes
        // selectedRule. This runs before the index or id selection below, which assigns
        // selectedRule again.
        if ("random" == data?.refreshType) {
            userInfo?.withdrawNoteRules?.let { list ->
                for (rule in list) {
                    if ("random" == rule.type && rule.money != 0.0) {
                        rule.isSelect = true
                        selectedRule = rule
                        mViewModel.getSelectedRuleLiveData().value = selectedRule
                    }
                }
            }
        }
        val rules = userInfo?.withdrawNoteRules
        if (rules.isNullOrEmpty()) {
            // An empty or missing rule list empties the grid and leaves selectedRule unchanged.
            withdrawAdapter.data.clear()
            withdrawAdapter.notifyDataSetChanged()
        } else {
            if (TextUtils.isEmpty(targetWithdrawId)) {
                rules?.forEach { it.isSelect = false }
                // Keeps the remembered index in range. For example, index 4 with 3 rules falls
                // back to 0.
                if (selectedIndex >= rules?.size!!) {
                    selectedIndex = 0
                }
                rules!![selectedIndex].isSelect = true
                selectedRule = rules[selectedIndex]
                refreshSubmitState()
            } else {
                selectWithdrawRuleById()
                // Cleared after one use, so later refreshes keep the user's own grid choice.
                targetWithdrawId = ""
            }
            withdrawAdapter.setList(rules)
        }
    }

    /**
     * Creates the NetworkClient on the first call and reuses it afterwards, then issues its
     * request.
     */
    private fun setupNetworkListener() {
        if (networkManager == null) {
            networkManager = NetworkClient()
        }
        networkManager?.request(object : NetworkClient.Callback {
        })
    }

    /**
     * Resets the prepay type to "1" and publishes the selected rule, then picks the submit image.
     * Random rules are checked first, in order: jhjiesuo true gives the locked video image,
     * qdjiesuo true with jhjiesuo false gives the video image, and jhjiesuo false alone gives a
     * disabled daily image. Every other rule is judged by balance against amount.
     */
    private fun refreshSubmitState() {
        mViewModel.getPrepayType().value = "1"
        mViewModel.getSelectedRuleLiveData().value = selectedRule
        // Returns after publishing but before touching any view while user info has not loaded.
        val user = userInfo ?: return
        mDatabind.bottomLayout.withdrawTaskGroup.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(getActivity(), R.anim.btn_scale_anim)

        if ("random" == selectedRule?.type && selectedRule?.jhjiesuo == true) {
            mDatabind.submitBtn.isEnabled = true
            mDatabind.submitBtn.setImageResource(R.mipmap.withdraw_locked_submit_video)
            mDatabind.earnMoneyTip.visibility = View.GONE
            mDatabind.submitBtn.animation = anim
            return
        }
        // jhjiesuo must be exactly false here; a null value skips this branch and the next one.
        if ("random" == selectedRule?.type && selectedRule?.qdjiesuo == true && selectedRule?.jhjiesuo == false) {
            mDatabind.submitBtn.isEnabled = true
            mDatabind.submitBtn.setImageResource(R.mipmap.withdraw_submit_video)
            mDatabind.earnMoneyTip.visibility = View.GONE
            mDatabind.submitBtn.animation = anim
            return
        }
        if ("random" == selectedRule?.type && selectedRule?.jhjiesuo == false) {
            mDatabind.submitBtn.isEnabled = false
            mDatabind.submitBtn.setImageResource(R.mipmap.withdraw_daily_submit)
            mDatabind.earnMoneyTip.visibility = View.GONE
            mDatabind.bottomLayout.withdrawTaskGroup.visibility = View.GONE
            mDatabind.submitBtn.animation = null
            return
        }
        // A null amount is written back into the rule as 0.0, so the comparison below and later
        // checks read 0.0.
        if (selectedRule?.money == null) {
            selectedRule?.money = 0.0
        }
        // Balance below the amount: for example, balance 0.5 against rule 1.0 shows the earn-money
        // image and tip. Balance 1.0 against 0.3 takes the plain submit branch.
        if (user.money!!.toDouble() < selectedRule?.money!!) {
            mDatabind.submitBtn.isEnabled = true
            val yundongRedRemain = userInfo?.yundong_red_remain
            // A yundong_red_remain of exactly 0 disables the button and hides the task group
            // instead of offering the earn-money route.
            if (userInfo != null && yundongRedRemain != null && yundongRedRemain == 0) {
                mDatabind.earnMoneyTip.visibility = View.GONE
                mDatabind.submitBtn.isEnabled = false
                mDatabind.submitBtn.setImageResource(R.mipmap.withdraw_money_submit_unable)
                mDatabind.submitBtn.animation = null
                mDatabind.bottomLayout.withdrawTaskGroup.visibility = View.GONE
                return
            }
            mDatabind.submitBtn.setImageResource(R.mipmap.withdraw_money_submit_video)
            // onSubmitClick reads this visibility to decide whether a tap earns money or
            // withdraws, so the tip's state and the button action must change together.
            mDatabind.earnMoneyTip.visibility = View.VISIBLE
            mDatabind.submitBtn.animation = anim
        } else {
            mDatabind.submitBtn.isEnabled = true
            mDatabind.submitBtn.setImageResource(R.mipmap.withdraw_submit)
            mDatabind.earnMoneyTip.visibility = View.GONE
            mDatabind.submitBtn.animation = anim
        }
    }

    /**
     * Runs the checks in a fixed order, and the first match ends the call: missing data,
     * unfinished video task, account status "2", random unlock states, small amount without
     * Alipay, small amount, Alipay bound, and finally the pay-type choice. Each later handler
     * re-enters here after fixing one condition.
     */
    private fun handleWithdrawClick() {
        if (userInfo == null || userInfo?.withdrawNoteRules == null) {
            showErrorTip(2, "数据异常")
            return
        }
        if (selectedRule == null) {
            showErrorTip(2, "数据异常")
            return
        }
        // Unfinished videos, for example needVideo 3 with dayVideo 1, open the task dialog. With
        // neither account bound, the rule's own payType is used.
        if (selectedRule?.needVideo!! > 0 && selectedRule?.dayVideo!! < selectedRule?.needVideo!!) {
            if (userInfo?.bindZfb == false && userInfo?.bindWx == false) {
                payType = selectedRule?.payType!!
                showTaskDialog()
                return
            }
            // With an account bound, Alipay not bound gives 1 and Alipay bound gives 2. For
            // example, only WeChat bound gives 1.
            payType = if (userInfo?.bindZfb != true) 1 else 2
            showTaskDialog()
            return
        }
        if (userInfo?.status == "2") {
            showErrorTip(8, "")
            return
        }
        if ("random" == selectedRule?.type && selectedRule?.jhjiesuo == true) {
            showAdTransitionDialog("random")
            return
        }
        if ("random" == selectedRule?.type && selectedRule?.jhjiesuo == false && selectedRule?.qdjiesuo == true) {
            showAdTransitionDialog("sign")
            return
        }
        // Amounts under 0.3 need Alipay. Without it, payType becomes 2 and the bind dialog opens;
        // a successful bind in onAlipayBindResult calls this method again.
        if (selectedRule?.money!! < 0.3 && userInfo?.bindZfb == false) {
            payType = 2
            showPayBindDialog()
            return
        }
        if (selectedRule?.money!! < 0.3) {
            // checkVerifyRequired returns true when it has started a verification or stopped the
            // flow. The verification result handlers call back into this method later.
            if (!checkVerifyRequired()) {
                payType = 2
                requestWithdraw(
                    selectedRule?.money.toString(),
                    selectedRule?.withdrawId.toString(),
                    selectedRule?.type.toString(),
                    mViewModel.getPrepayType().value!!,
                    payType.toString()
                )
            }
            return
        }
        if (userInfo?.bindZfb == true) {
            payType = 2
            if (!checkVerifyRequired()) {
                requestWithdraw(
                    selectedRule?.money.toString(),
                    selectedRule?.withdrawId.toString(),
                    selectedRule?.type.toString(),
                    mViewModel.getPrepayType().value!!,
                    payType.toString()
                )
            }
        } else {
            // An amount of 0.3 or more with no Alipay binding lets the user choose the account.
            payType = 2
            showPayTypeDialog(selectedRule?.money)
        }
    }

    /**
     * Passes every value as a string to the view model. The response returns through the withdraw
     * event LiveData to onWithdrawEvent.
     */
    private fun requestWithdraw(
        money: String,
        withdrawId: String,
        type: String,
        prepay: String,
        payType: String
    ) {
        mViewModel.submitWithdraw(money, withdrawId, type, prepay, payType)
    }

    @MethodHook(desc = "提现到账弹窗", name = "cashout", key = "cashout-popup-show")
    private fun showWithdrawSuccessDialog(money: Double?) {
        // The response is read back from the LiveData that triggered this dialog. isIs_big picks
        // style -1 and the big layout; otherwise style 2 is used.
        var withdrawResultBean: WithdrawResult? = null
        if (mViewModel.getWithdrawEventLiveData().value is WithdrawResult) {
            withdrawResultBean = mViewModel.getWithdrawEventLiveData().value as WithdrawResult
        }
        val isBig = withdrawResultBean?.isIs_big ?: false
        val style = if (isBig) -1 else 2
        val ctx = getActivity() ?: return
        val b = XPopup.Builder(ctx)
        b.shadowBgColor(Color.parseColor("#cc000000"))
        val dialog = MakePaymentDialog(
            ctx,
            money.toString(),
            if (payType == 2) 0 else 1,
            withdrawResultBean?.withdraw_tips2 ?: "",
            "提现成功弹窗底部",
            true,
            style,
            withdrawResultBean?.detx_btn_text ?: "",
            isBig
        ) { type ->
            Log.e("devuser", "type:$type")
            mViewModel.setWithdrawSuccess(true)
            targetWithdrawId = ""
            // Button type 1 on a big withdrawal opens the feedback web page at waiter_url. On a
            // normal withdrawal it offers a video rule or the extra dialog. Any other type opens
            // the task page with code 1011. User info and tasks are refreshed in every case.
            if (type == 1) {
                if (isBig) {
                    setupNetworkListener()
                    val intent = Intent(getActivity(), WebViewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("Url", withdrawResultBean?.waiter_url ?: "")
                    bundle.putString("Task", "Login")
                    bundle.putString("Title", "客服反馈")
                    intent.putExtras(bundle)
                    getActivity()?.startActivity(intent)
                } else {
                    var find = false
                    // Only when the finished rule needed at most one video: the last rule in the
                    // grid with needVideo above 1 becomes selected. For example, with needVideo
                    // values [0, 3, 5] the rule needing 5 is chosen and its task dialog opens.
                    if (selectedRule?.needVideo!! <= 1) {
                        withdrawAdapter.data.forEach { r ->
                            if (r.needVideo!! > 1) {
                                selectedRule = r
                                find = true
                            }
                        }
                    }
                    if (find) {
                        showTaskDialog()
                    } else {
                        showWithdrawExtraDialog()
                    }
                }
            } else {
                mViewModel.goToTask(requireActivity(), 1011)
            }
            mViewModel.requestTaskList("1")
            mViewModel.requestUserInfo(UserManager.getInstance().readUid(), "1", "userInfo")
        }
        b.asCustom(dialog)
        dialog.show()
    }

    /**
     * On success, updates the cached user info so later checks see WeChat bound, then submits with
     * payType 1.
     */
    private fun onWechatBindResult(t: Any?) {
        if (t is WechatBean) {
            userInfo?.uname = t.nickname
            userInfo?.bindWx = true
            ToastHelper.showToast("微信绑定成功")
            requestWithdrawDirect()
        } else {
            ToastHelper.showToast("绑定失败，请稍后再试！")
        }
    }

    private fun onTaskDialogEvent(str: String?) {
        showTaskDialog()
    }

    private fun onGoldDialogContinue() {
        mViewModel.playRewardVideo(requireActivity(), EventConstants.GOLD_DIALOG)
    }

    /**
     * Submits the selected rule with prepay forced to "2", whatever the stored prepay type.
     */
    private fun onDailyStatusChanged(isFinish: Boolean?) {
        mViewModel.submitWithdraw(
            selectedRule?.money.toString(),
            selectedRule?.withdrawId.toString(),
            selectedRule?.type.toString(),
            "2",
            payType.toString()
        )
    }

    private fun onGoldDialogEvent(flag: Boolean?) {
        showGoldDialog()
    }

    /**
     * Cannot be closed by back or an outside tap, so the user must choose: type 0 closes the page
     * and any other type starts the random unlock video.
     */
    private fun showExtraCloseDialog() {
        val ctx = getActivity() ?: return
        val b = XPopup.Builder(ctx)
        b.dismissOnTouchOutside(false)
        b.dismissOnBackPressed(false)
        val dialog = WithdrawCloseExtraDialog(ctx) { type ->
            if (type == 0) closeFragment() else showAdTransitionDialog("random")
        }
        b.asCustom(dialog)
        dialog.show()
    }

    /**
     * Three columns with 8dp horizontal and vertical spacing. A tap moves the selection flag to
     * the tapped item only and clears the extra-button flag, so a later success dialog shows the
     * rule's amount.
     */
    private fun initRecyclerView() {
        mDatabind.recycler.init(
            GridLayoutManager(getContext(), 3),
            withdrawAdapter,
            false
        )
        mDatabind.recycler.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                DensityUtils.dp2px(getActivity(), 8f),
                DensityUtils.dp2px(getActivity(), 8f),
                false
            )
        )
        withdrawAdapter.setOnItemClickListener { _, _, position ->
            selectedIndex = position
            for (i in 0 until withdrawAdapter.data.size) {
                withdrawAdapter.data[i].isSelect = position == i
            }
            withdrawAdapter.notifyDataSetChanged()
            mViewModel.isClickExtraBtn().value = false
            selectedRule = withdrawAdapter.data[position]
            refreshSubmitState()
        }
    }

    /**
     * Shown only when AppUtils.canShowDialog allows it. Watching the video first dismisses this
     * fragment's own dialog and then plays the reward video tagged EXTRA_GOLD_DIALOG.
     */
    private fun showExtraGoldDialog(noTxCount: Boolean = false) {
        if (AppUtils.canShowDialog()) {
            val dialog = NineLotteryGoldDialogFragment.newInstance()
            dialog.fromWithdraw = true
            dialog.setListener(object : NineLotteryGoldDialogFragment.OnGoldDialogListener {
                override fun onClose() {
                    onResult(Any())
                }
                override fun onWatchVideo() {
                    this@WithdrawFragment.getDialog()?.dismiss()
                    mViewModel.playRewardVideo(requireActivity(), EventConstants.EXTRA_GOLD_DIALOG)
                }
            })
            dialog.noTxCount = noTxCount
            dialog.show(requireFragmentManager(), { TAG }.toString())
        }
    }

    private fun onBooleanEvent(flag: Boolean) {
        // no-op
    }

    private fun onEmptyEvent(flag: Boolean?) {
    }

    private fun showWithdrawExtraDialog() {
        // A config value of 0 for getSytxcs turns this dialog off.
        if (ConfigManager.appConfig.getSytxcs() == 0) return
        WithdrawExtraDialogFragment.newInstance().showFragment(getActivity()?.getSupportFragmentManager())
    }

    /** 看视频提现弹层：按钮在看够时按看视频提现弹窗的流程（验证手机号、预检查、提现前视频）提现这一任务，没看够时再看一个视频 */
    private fun showWithdrawExtraPopup() {
        val ctx = getActivity() ?: return
        val extraViewModel = ViewModelProvider(this).get(WithdrawExtraViewModel::class.java)
        // Null counts are read as 0. For example, 3 finished of 3 needed opens the dialog fragment
        // with withdrawOnLoad set, while 1 of 3 plays another reward ad.
        popupView = WithdrawExtraDialog.show(ctx, extraViewModel) { type, finished, needed ->
            if (type == 1 && (finished ?: 0) >= (needed ?: 0)) {
                popupView?.dismiss()
                WithdrawExtraDialogFragment.newInstance().apply { withdrawOnLoad = true }.showFragment(getActivity()?.getSupportFragmentManager())
            } else if (type == 1) {
                extraViewModel.playRewardAd(ctx, CommonEventHub.REWARD_AD_TYPE)
            }
        }
    }

    /**
     * Used after WeChat binding or a verification step. It forces payType to 1 and submits only
     * when no verification is still pending.
     */
    private fun requestWithdrawDirect() {
        if (!checkVerifyRequired()) {
            payType = 1
            requestWithdraw(
                selectedRule?.money.toString(),
                selectedRule?.withdrawId.toString(),
                selectedRule?.type.toString(),
                mViewModel.getPrepayType().value!!,
                payType.toString()
            )
        }
    }

    private fun onTaskStatusChanged(flag: String?) {
        val taskDatas = mViewModel.getTaskLiveData().value
        if (taskDatas.isNullOrEmpty()) return
        taskDatas[0].needNum
        taskDatas[0].finishNum
    }

    /**
     * Returns true to stop the caller. A captcha limit already reached shows its text and blocks,
     * a captcha requirement comes before a phone requirement, and isBig rules first show the
     * explanation dialog instead of starting verification at once.
     */
    private fun checkVerifyRequired(): Boolean {
        if (userInfo?.captchaVerifyOut == true) {
            ToastHelper.showToast(userInfo?.captchaVerifyOutText!!)
            return true
        }
        if (selectedRule?.isVerifyCaptcha == true) {
            if (selectedRule?.isBig ?: false) {
                showVerifyDialog(2)
            } else {
                mViewModel.startCaptchaVerify(requireActivity(), selectedRule)
            }
            return true
        }
        // 0 means the phone has already been verified
        if (selectedRule?.isVerifyPhone != 0) {
            if (selectedRule?.isBig ?: false) {
                showVerifyDialog(1)
            } else {
                mViewModel.startPhoneVerify(requireActivity())
            }
            return true
        }
        return false
    }

    private fun showVerifyDialog(type: Int) {
        // Returns quietly when the view is gone or the fragment is detached, since the dialog
        // needs an activity.
        if (isViewDestroyed() || getActivity() == null) return
        val dlg = CenterDialog(getActivity()!!, true)
        dlg.setCanceledOnTouchOutside(true)
        val v = View.inflate(getActivity(), R.layout.dialog_new_withdraw_verify, null)
        val tvMsg = v.findViewById<TextView>(R.id.tv_msg)
        val verifyBtn = v.findViewById<Button>(R.id.verify_btn)
        val closeIv = v.findViewById<ImageView>(R.id.closeIv)
        val flAdContainer = v.findViewById<FrameLayout>(R.id.fl_ad_container)

        // The bottom ad is shown only when the config switch is on; otherwise its container is
        // hidden.
        if (ConfigManager.appConfig.isDialog_bottom_ad_switch()) {
            BottomAdHelper.showAd(
                getActivity(),
                flAdContainer,
                AdParams(position = "安全验证弹窗底部")
            )
        } else {
            flAdContainer.gone()
        }

        tvMsg.setMovementMethod(ScrollingMovementMethod.getInstance())
        // The explanation text comes from the user info field yzsm, rendered as compact HTML and
        // scrollable inside the dialog.
        tvMsg.text = Html.fromHtml(userInfo?.yzsm, Html.FROM_HTML_MODE_COMPACT)
        verifyBtn.setOnClickListener { onVerifyButtonClick(dlg, type, it) }
        closeIv.setOnClickListener { dlg.dismiss() }
        dlg.setView(v)
        if (!dlg.isShowing()) dlg.show()
    }

    @MethodHook(desc = "提现任务弹窗", name = "cashout", key = "cashout-popup-show")
    private fun showTaskDialog() {
        val build = WithdrawTaskDialog.Build()
        build.setPayType(if (payType == 2) 0 else 1)
        build.setListener { type ->
            if (type == 1) {
                if (selectedRule?.dayVideo!! >= selectedRule?.needVideo!!) {
                    handleWithdrawClick()
                } else {
                    onTaskDoneClick()
                }
            }
        }
        val view = build.build(requireActivity(), selectedRule?.money.toString(), selectedRule?.dayVideo!!, selectedRule?.needVideo!!)
        val b = XPopup.Builder(requireContext())
        b.dismissOnTouchOutside(true)
        b.dismissOnBackPressed(true)
        b.asCustom(view)
        view.show()
    }

    /**
     * Shows a transition popup. Its callback plays the unlock video with the given type, which
     * callers pass as "random", "sign" or "coin".
     */
    private fun showAdTransitionDialog(type: String) {
        val ctx = getActivity() ?: return
        val b = XPopup.Builder(ctx)
        val dialog = ADTransitionDialog(ctx) { mViewModel.playUnlockVideo(requireActivity(), type) }
        b.asCustom(dialog)
        dialog.show()
    }

    /**
     * Type 0 means no choice and changes nothing. A chosen account that is not bound opens the
     * bind dialog, and a bound one submits.
     */
    private fun showPayTypeDialog(money: Double?) {
        val ctx = getActivity() ?: return
        val b = XPopup.Builder(ctx)
        val dialog = WithdrawSelectPayTypeDialog(ctx, money!!, payTypeCallback@{ type ->
            if (type == 0) return@payTypeCallback
            payType = type
            Log.e("devuser", "payType:$payType")
            Log.e("devuser", "withdrawUserInfo?.bindZfb:${userInfo?.bindZfb}")
            when {
                payType == 2 && userInfo?.bindZfb == false -> showPayBindDialog()
                payType == 1 && userInfo?.bindWx == false -> showPayBindDialog()
                else -> requestWithdrawDirect()
            }
        })
        b.asCustom(dialog)
        dialog.show()
    }

    /**
     * Inside WithdrawActivity it clears the shared companion instance and finishes the activity;
     * elsewhere it dismisses itself. The extra popup is dismissed in both cases.
     */
    private fun closeFragment() {
        if (getActivity() is WithdrawActivity) {
            instance = null
            getActivity()?.finish()
        } else {
            dismissSelf()
        }
        popupView?.dismiss()
    }

    @MethodHook(desc = "提现任务弹窗-去完成", name = "cashout", key = "cashout-popup-click")
    private fun onTaskDoneClick() {
        mViewModel.playRewardVideo(requireActivity(), EventConstants.WITHDRAW_TASK)
    }

    /**
     * Continuing from the gold dialog plays the reward video tagged GOLD_DIALOG.
     */
    private fun showGoldDialog() {
        if (AppUtils.canShowDialog()) {
            val dialog = WithdrawGoldDialogFragment.newInstance()
            dialog.setOnContinueListener { onGoldDialogContinue() }
            dialog.show(requireFragmentManager(), { TAG }.toString())
        }
    }

    /**
     * A result of exactly 200 counts as success. The elapsed time since the bind tap is reported,
     * and 0 or less is reported as "1". For example, a tap at T and a result at T+4200 reports
     * "4200". clickTime then holds that duration.
     */
    private fun onAlipayBindResult(t: Any?) {
        if (t is Int && t == 200) {
            userInfo?.bindZfb = true
            ToastHelper.showToast("支付宝绑定成功")
            handleWithdrawClick()
            val d = TimeUtils.currentTimeMillis() - clickTime
            clickTime = d
            EventReporter2.reportEvent("Alipay-cashout", "1", if (d <= 0L) "1" else d.toString())
        } else {
            EventReporter2.reportEvent("Alipay-cashout", "0")
            ToastHelper.showToast("支付宝绑定失败")
        }
    }

    /**
     * Each observer uses the fragment itself as lifecycle owner, so handlers stay bound until the
     * fragment is destroyed, not just its view.
     */
    override fun createObserver() {
        mViewModel.getUserInfoLiveData().observe(this) { onUserInfoChanged(it) }
        mViewModel.getTaskLiveData().observe(this) { onTaskListChanged(it) }
        mViewModel.getTaskStatusLiveData().observe(this) { onTaskStatusChanged(it) }
        mViewModel.getExtraDialogCloseLiveData().observe(this) { onExtraDialogClosed(it) }
        mViewModel.getWechatBindLiveData().observe(this) { onWechatBindResult(it) }
        mViewModel.getAlipayBindLiveData().observe(this) { onAlipayBindResult(it) }
        mViewModel.getWithdrawEventLiveData().observe(this) { onWithdrawEvent(it) }
        mViewModel.getPhoneAuthLiveData().observe(this) { onPermissionResult(it) }
        mViewModel.getPhoneVerifyLiveData().observe(this) { onPhoneVerifyEvent(it) }
        mViewModel.getTaskDialogLiveData().observe(this) { onTaskDialogEvent(it) }
        mViewModel.getRefreshLiveData().observe(this) { onRefreshRequested(it) }
        mViewModel.isClickExtraBtn().observe(this) { onBooleanEvent(it) }
        mViewModel.getStateLiveData().observe(this) { onEmptyEvent(it) }
        mViewModel.getGoldDialogLiveData().observe(this) { onGoldDialogEvent(it) }
        mViewModel.getDailyWithdrawLiveData().observe(this) { onDailyStatusChanged(it) }
    }

    /**
     * Loads config first, then requests user info with refreshType "userInfo" and the task list.
     * Their results drive onUserInfoChanged and onTaskListChanged.
     */
    override fun initData() {
        super.initData()
        mViewModel.initConfig(requireContext())
        mViewModel.requestUserInfo(UserManager.getInstance().readUid(), "1", "userInfo")
        mViewModel.requestTaskList("1")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The dimmed background is applied only when the page is hosted by WithdrawActivity.
        if (getActivity() is WithdrawActivity) {
            mDatabind.rootLayout.setBackgroundResource(R.color.color_99000000)
        }
        mDatabind.setClick(ClickHandler())
        getActivity()?.let { StatusBarHelper.setup(it) }
        initRecyclerView()
        mViewModel.initAuth(requireActivity())
    }

    override fun layoutId(): Int = R.layout.fragment_withdraw

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Sets the dialog's gravity before the base class creates the view.
        setGravity(80)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Puts the home step animation back as it was when the page appeared, and logs the same
     * page-view event that onResume logs.
     */
    override fun onDestroy() {
        super.onDestroy()
        NewHomeStepView.setGoldAnimationEnabled(homeStepFlag)
        Analytics.getInstance().onEvent(AppConfig.instance, "cashoutpage_view")
    }

    /**
     * Notifies the registered listener each time the dialog is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        finishListener?.onFinish()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // As a home tab the page stays alive behind the other tabs: hidden, it puts the flag back
        // as onDestroy does; shown again, it pauses the animation as onResume does.
        if (hidden) {
            NewHomeStepView.setGoldAnimationEnabled(homeStepFlag)
        } else {
            if (NewHomeStepView.isGoldAnimationEnabled()) homeStepFlag = true
            NewHomeStepView.setGoldAnimationEnabled(false)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // For request code 1001 it runs one-pass login. Token and access code are added only when
        // both are non-empty, so the observer receives either both values or an empty list.
        if (requestCode == 1001) {
            YiDunAuthUtil.instance.onePassLogin { token, accessCode ->
                val list = ArrayList<String>()
                Log.e("devuser", "授权成功s")
                Log.e("devuser", "授权成功s2")
                if (token.isNotEmpty() && accessCode.isNotEmpty()) {
                    list.add(token)
                    list.add(accessCode)
                }
                mViewModel.getPhoneAuthLiveData().value = list
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips the animation and analytics work while hidden as a tab; onHiddenChanged handles
        // that case.
        if (isHidden) return
        // The home step animation is paused while this page is visible. The flag is saved while
        // the animation still runs (a later resume reads the false set here); onDestroy restores it.
        if (NewHomeStepView.isGoldAnimationEnabled()) homeStepFlag = true
        NewHomeStepView.setGoldAnimationEnabled(false)
        Analytics.getInstance().onEvent(AppConfig.instance, "cashoutpage_view")
    }

    /**
     * Closes this fragment first and then shows the shared companion instance under TAG. The
     * instance is null until getInstance2 creates it, and closing from WithdrawActivity clears it.
     */
    fun showIfNeeded(fragmentManager: FragmentManager?) {
        if (fragmentManager == null) return
        closeFragment()
        instance?.show(fragmentManager, TAG)
        targetWithdrawId = null
    }

    fun showWithId(fragmentManager: FragmentManager, id: Int) {
        showIfNeeded(fragmentManager)
        // The id is stored after the show call; onUserInfoChanged reads it when the next user info
        // arrives.
        targetWithdrawId = id.toString()
    }

    fun setFinishListenerForDialog(listener: FinishListener) {
        finishListener = listener
    }

    @MethodHook(desc = "打款失败弹窗", name = "cashout", key = "cashout-popup-show")
    fun showPayBindDialog() {
        val ctx = getActivity() ?: return
        val b = XPopup.Builder(ctx)
        val dialog = PayBindDialog(
            ctx,
            payType,
            @MethodHook(desc = "打款失败弹窗-立即绑定", name = "cashout", key = "cashout-popup-click") { type: Int ->
                if (type == 2) {
                    clickTime = TimeUtils.currentTimeMillis()
                    mViewModel.bindAlipay()
                } else {
                    mViewModel.bindWechat(EventConstants.BIND_WECHAT)
                }
            }
        ) {}
        b.asCustom(dialog)
        dialog.show()
    }

    /**
     * Callers here pass type 2 for missing data and type 8 for account status "2"; the dialog's
     * own callback does nothing.
     */
    fun showErrorTip(type: Int, tipMsg: String) {
        val ctx = getActivity() ?: return
        val b = XPopup.Builder(ctx)
        val dialog = WithdrawTipDialog(ctx, type, tipMsg) {}
        b.asCustom(dialog)
        dialog.show()
    }

    @MethodHook(desc = "随机金额解锁弹窗", name = "money-unlock", key = "money-unlock-show")
    fun showRandomUnlockDialog() {
        val ctx = getActivity() ?: return
        val b = XPopup.Builder(ctx)
        val dialog = RandomTxGoldDialog(ctx) {}
        b.asCustom(dialog)
        dialog.show()
    }

    override fun isFullScreen(): Boolean = true

    /**
     * Handlers edit this rule object in place, setting isVerifyPhone, isVerifyCaptcha, qdjiesuo
     * and money, so the edits persist until the next user-info refresh replaces it.
     */
    private var selectedRule: WithdrawNoteRuleBean? = null
    /**
     * Either 1 or 2. 2, the default, pairs with the Alipay flag bindZfb and 1 pairs with the
     * WeChat flag bindWx in the checks and bind dialog.
     */
    private var payType = 2
    private var userInfo: WithdrawUserInfo? = null
    /**
     * Holds the bind tap time and, after a successful bind, the measured duration.
     */
    private var clickTime = 0L
    private val withdrawAdapter: WithdrawItemAdapter by lazy { WithdrawItemAdapter() }
    /**
     * Grid position of the last tapped rule, reused by onUserInfoChanged when no target id is set.
     */
    private var selectedIndex = 0
    private var finishListener: FinishListener? = null
    private var networkManager: NetworkClient? = null

    /**
     * TAG names the fragment transaction. instance is created lazily by getInstance2 and shared by
     * every caller until closeFragment clears it.
     */
    companion object {
        var TAG: String = "WithdrawFragment"
            private set
        private var instance: WithdrawFragment? = null

        @JvmStatic
        fun getInstance2(): WithdrawFragment {
            if (instance == null) {
                instance = WithdrawFragment()
            }
            return instance!!
        }
    }

    /**
     * Bound to the layout in initView; the layout's click bindings call these methods.
     */
    inner class ClickHandler {
        fun onTaskClick() {
            if (AppUtils.isClickable()) {
                val taskDatas = mViewModel.getTaskLiveData().value
                if (taskDatas.isNullOrEmpty()) return
                // 视频已看够：弹出看视频提现弹层，它的按钮由本页提现；没看够：看视频提现弹窗
                val done = (taskDatas[0].needNum ?: 0) in 1..(taskDatas[0].finishNum ?: 0)
                Analytics.getInstance().onEvent(getActivity(), "cashoutpg-vedio-click")
                if (done) showWithdrawExtraPopup() else showWithdrawExtraDialog()
            }
        }

        fun onEarnMoneyClick() {
            showAdTransitionDialog("coin")
        }

        fun onCloseClick() {
            // If any rule is a random one with jhjiesuo true, the close-confirmation dialog opens
            // instead of closing.
            if (userInfo != null && userInfo?.withdrawNoteRules != null && userInfo?.withdrawNoteRules!!.isNotEmpty()) {
                for (rule in userInfo?.withdrawNoteRules!!) {
                    if ("random" == rule.type && rule.jhjiesuo == true) {
                        showExtraCloseDialog()
                        return
                    }
                }
            }
            closeFragment()
        }

        fun onRuleClick() {
            if (AppUtils.isClickable()) {
                WebViewActivity.launch(getActivity(), userInfo?.txguizeUrl, "", false)
            }
        }

        fun onRecordClick() {
            if (AppUtils.isClickable()) {
                startActivity(Intent(getActivity(), NewWithDrawDataActivity::class.java))
            }
        }

        fun onSubmitClick() {
            if (AppUtils.isClickable()) {
                // The visible earn-money tip, set by refreshSubmitState when the balance is short,
                // sends the tap to the coin video instead of a withdrawal.
                if (mDatabind.earnMoneyTip.getVisibility() == View.VISIBLE) {
                    Analytics.getInstance().onEvent(getActivity(), "cashoutpg-earnmoney-click")
                    onEarnMoneyClick()
                } else {
                    onWithdrawClick()
                }
            }
        }

        @MethodHook(desc = "提现页-立即提现按钮", name = "cashout", key = "cashout-popup-click")
        fun onWithdrawClick() {
            // Ignores taps until user info and a selected rule exist, then logs the click and runs
            // the full check chain.
            if (selectedRule == null || userInfo == null) return
            Analytics.getInstance().onEvent(getActivity(), "cashoutpg-click")
            handleWithdrawClick()
        }
    }

}
