/*
 * Loads the user's balance and a list of withdraw rules from UserWalletViewModel, shows them in a
 * pull-to-refresh list, and takes a chosen rule through a chain of gates before asking the view
 * model to withdraw. Tapping a row's button either sends the user to a quiz flow (status 1) or
 * starts checkAndWithdraw (status 2), which checks the balance, Alipay or WeChat binding, phone
 * verification, a two-step withdraw call, an optional rewarded ad and an optional captcha. Each
 * gate finishes asynchronously through a LiveData observer, an EventBus event or an
 * AlipayLoginView callback, and those handlers re-enter the chain. selectedRule, selectedPosition,
 * withdrawType and withdrawConfirmed are the shared state that carries one withdrawal across those
 * handlers. needRefresh marks that the data must be reloaded on the next onResume.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentUserWalletBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.adapter.WithdrawTaskAdapter
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.RefreshWithdrawCoinEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.dialog.CenterDialog
import com.garrilix.common.event.AdRewardEvent
import com.garrilix.common.event.CommonEventHub
import com.garrilix.common.event.NewWithdrawCloseEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.DefaultPageState
import com.garrilix.common.network.HomeUiState
import com.garrilix.common.network.Status
import com.garrilix.common.utils.AppStateUtils
import com.garrilix.common.utils.RouterUtil
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.webview.WebActivity
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

import me.hgj.jetpackmvvm.ext.view.gone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList

import unnamed.AdBannerHelper
import unnamed.AdCallback
import unnamed.AdConfig
import unnamed.AdRequest
import unnamed.AdSlotParams
import unnamed.AlipayLoginView
import unnamed.AlipayPresenter
import unnamed.DensityUtils
import unnamed.LogUtil
import unnamed.OnItemChildClickListener
import unnamed.SoundManager
import unnamed.StatusBarHelper
import unnamed.ViewPaddingHelper
import unnamed.setOnSingleClickListener

/**
 * 提现中心页面
 */
class UserWalletFragment : BaseVmDbFragment<UserWalletViewModel, FragmentUserWalletBinding>(),
    HomeUiState, AlipayLoginView {
    /**
     * Built once on first need and reused by showEnergyOverDialog; its free-energy button calls
     * requestFreeLives, and onTakeLivesResult dismisses it.
     */
    private var energyOverDialog: BasePopupView? = null
    /**
     * Latest data from fetchWithdrawInfo, replaced on each load; bind_wx, bind_zfb and bmCgStatus
     * are also changed in place by the bind and claim handlers, so a rerun of checkAndWithdraw or
     * openWithdrawFlow sees the new state before the next reload.
     */
    private var withdrawResult: AnswerWithdrawBean.Result? = null
    /**
     * Created in initView with this fragment as its AlipayLoginView, so login results come back
     * through onAlipayLoginSuccess and onAlipayLoginFailed.
     */
    private var authHelper: AlipayPresenter? = null
    /**
     * Rule whose button was tapped last; each later step (phone check, withdraw call, ad, captcha)
     * reads its flags, and the handlers clear those flags on it as each gate passes.
     */
    private var selectedRule: AnswerWithdrawBean.Result.Rule_list? = null
    /**
     * False before the first withdraw call of a tap, which sends "1"; onWithdrawResult turns it
     * true on a non-null reply so the next call sends "2". It is reset on each tap of a status-2
     * button.
     */
    private var withdrawConfirmed = false
    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null

    /**
     * Set before leaving this screen for the quiz flow or after a finished withdrawal; onResume
     * reloads once and clears it.
     */
    private var needRefresh = false
    private var limitedActivityDialog: BasePopupView? = null
    /**
     * Created on the first captcha start and reused for every later one.
     */
    private var captchaListener: CaptchaListener? = null

    /**
     * Lazy, so the adapter is built on first access and the same instance is shared by the
     * RecyclerView and the click and result handlers.
     */
    private val adapterLazy = lazy { WithdrawTaskAdapter() }
    private val adapter get() = adapterLazy.value
    /**
     * Stays -1 until a status-2 button is tapped; the handlers that clear flags on
     * adapter.getItem(selectedPosition) run only after such a tap.
     */
    private var selectedPosition = -1
    /**
     * Sent to the withdraw call as a string; checkAndWithdraw sets 1 or 2 from the binding state
     * and leaves it unchanged when neither account is bound.
     */
    private var withdrawType = -1

    /**
     * Makes the status bar transparent with light-mode icons and pads flStatusBar by its height so
     * content starts below it.
     */
    private fun initStatusBar() {
        StatusBarHelper.setTransparent(activity)
        StatusBarHelper.setLightStatusBar(activity)
        ViewPaddingHelper.setPaddingTop(
            mDatabind.flStatusBar,
            StatusBarHelper.getStatusBarHeight(activity)
        )
    }

    /**
     * Example: the claim reply "1" sets bmCgStatus to 2 locally, so openWithdrawFlow skips the
     * energy check and opens AnswerQYActivity without waiting for a reload. Any other reply does
     * nothing.
     */
    private fun handleBmCgResult(data: String?) {
        if (isInvalidState()) return
        if (TextUtils.equals(data, "1")) {
            limitedActivityDialog?.dismiss()
            withdrawResult?.bmCgStatus = 2
            openWithdrawFlow()
        }
    }

    /**
     * Phone verification only starts for a logged-in user on a live view; otherwise the request is
     * dropped without a message.
     */
    private fun tryRequestPermission() {
        if (isInvalidState()) return
        if (!AppStateUtils.isLoggedIn()) return
        requestPhonePermissions()
    }

    private fun checkAndWithdraw() {
        // A missing rule counts as 0 and a missing balance as 0, so with no data loaded the
        // comparison 0 > 0 is false and the check passes.
        val withdrawAmount:Float = selectedRule?.money ?: 0f
        val balance: Float = withdrawResult?.money?.toFloat() ?:0F

        // Example: a 0.5 rule against a balance of "0.3" stops here with a toast.
        if(withdrawAmount > balance) {
            ToastHelper.show("账户余额不足\n无法提现")
            return
        }
        //是否绑定
        val bindWxAccount = withdrawResult?.bind_wx
        val bindZfbAccount = withdrawResult?.bind_zfb
        val act = activity ?: return
        // Neither account bound: amounts under 0.3 go to Alipay login, whose success sets bind_zfb
        // and reruns this method; larger ones go to submitWithdraw. A null flag is not false, so a
        // missing bind field does not count as unbound.
        if (bindZfbAccount == false && bindWxAccount == false) {
            AppConfig.instance.isYiDunVerifying = true
            if (withdrawAmount < 0.3) {
                authHelper?.login()
            } else {
                mViewModel.submitWithdraw(act)
            }
            return
        }
        // Alipay unbound and WeChat bound or unknown: under 0.3 binds Alipay first with type 2;
        // otherwise type 1 and the flow continues to the phone or withdraw step.
        if (bindZfbAccount == false) {
            if (withdrawAmount < 0.3) {
                withdrawType = 2
                AppConfig.instance.isYiDunVerifying = true
                authHelper?.login()
                return
            } else {
                withdrawType = 1
                if (bindWxAccount == false) {
                    AppConfig.instance.isYiDunVerifying = true
                    mViewModel.submitWithdraw(act)
                    return
                }
            }
        } else {
            // Alipay bound, or bind_zfb null, always withdraws with type 2.
            withdrawType = 2
        }

        // Bind callbacks (onBindWxResult, onAlipayLoginSuccess) rerun this whole method, so the
        // balance and binding checks are repeated before the phone or withdraw step.
        if (selectedRule?.is_verify_phone() == 1) {
            // Phone verification ends in onVerifyPhoneResult, which clears the flag and calls
            // requestWithdraw itself.
            checkPhoneVerify()
        } else {
            requestWithdraw()
        }
    }

    /**
     * Dismisses the energy dialog whether the claim worked or not; only a non-null result shows
     * the success toast.
     */
    private fun onTakeLivesResult(data: TakeLivesBean.Result?) {
        energyOverDialog?.dismiss()
        if (data != null) {
            ToastHelper.show("免费领能量成功")
        }
    }

    /**
     * Also runs from the 4-second timer in onPullRefresh, so the view state is checked first.
     */
    private fun stopRefreshing() {
        if (isInvalidState()) return
        mDatabind.pullRefreshLayout.isRefreshing = false
    }

    // 手机号认证结果回调
    private fun onVerifyPhoneResult(data: Boolean) {
        if (isInvalidState()) return
        if (data) {
            // The phone flag is cleared on both the list item and selectedRule, so a later rerun
            // of checkAndWithdraw skips the phone step.
            adapter.getItem(selectedPosition).set_verify_phone(0)
            selectedRule?.set_verify_phone(0)
            ToastHelper.show("手机号认证成功")
            // Called without the captcha flag, so it goes straight to the withdraw call.
            requestWithdraw()
        } else {
            // 认证失败，启动认证页面
            YiDunAuthUtil.instance.initWithCallback(requireActivity()) {
                if (!isInvalidState()) {
                    startMessageAuthActivity()
                }
            }
        }
    }

    /**
     * 初始化提现任务列表
     */
    private fun initRecyclerView() {
        mDatabind.rvTask.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dp2px(13), 0, false))
            adapter = this@UserWalletFragment.adapter
        }
        // 设置item点击
        adapter.addChildClickViewIds(R.id.stv_status_btn)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adpter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val item = adapter.getItem(position)
                if (view.id == R.id.stv_status_btn) {
                    // Status 1 sends the user to the quiz flow and flags a reload for when they
                    // return; status 2 starts a withdrawal for this row; any other status is
                    // ignored.
                    when (item.withdraw_status) {
                        1 -> {
                            needRefresh = true
                            openWithdrawFlow()
                        }

                        2 -> {
                            // Each new tap restarts at the first step of the two-step withdraw
                            // call.
                            withdrawConfirmed = false
                            selectedRule = item
                            selectedPosition = position
                            checkAndWithdraw()
                        }

                        else -> {}
                    }
                }
            }
        })
    }

    /**
     * Mode 2 continues to the captcha and any other mode to phone verification; the dialog is
     * built fresh on each call.
     */
    private fun showYiDunVerifyDialog(mode: Int) {
        if (isInvalidState()) return
        val act = activity ?: return
        val uf = CenterDialog(act,true)
        uf.setCanceledOnTouchOutside(true)
        val verifyView = View.inflate(act, R.layout.dialog_new_withdraw_verify, null)
        val verifyMsg = verifyView.findViewById(R.id.tv_msg) as TextView
        val verifyBtn = verifyView.findViewById(R.id.verify_btn) as Button
        val closeIv = verifyView.findViewById(R.id.closeIv) as ImageView
        val depth =
            verifyView.findViewById(R.id.fl_ad_container) as FrameLayout
        // The bottom banner loads only when the dialog ad switch is on; otherwise its container is
        // hidden.
        if(AdConfig.config.isDialog_bottom_ad_switch) {
            AdBannerHelper.loadBanner(
                act,
                depth,
                AdSlotParams(false, "安全验证弹窗底部")
            )
        } else {
            depth.gone()
        }
        verifyMsg.setMovementMethod(ScrollingMovementMethod.getInstance())
        // The text is yzsm rendered as compact HTML, scrollable when long.
        verifyMsg.setText(Html.fromHtml(withdrawResult?.yzsm, Html.FROM_HTML_MODE_COMPACT))
        verifyBtn.setOnClickListener{
            uf.dismiss()
            if(mode == 2){
                startCaptchaVerify()
            } else {
                tryRequestPermission()
            }
        }
        closeIv.setOnClickListener {
            uf.dismiss()
        }
        uf.setView(verifyView)
        if (!uf.isShowing) {
            uf.show()
        }
    }

    /**
     * Looks the activity class up by name at runtime; if the lookup or start throws, the error is
     * printed and nothing else happens. The position extra uses the same POSITION_WALLET constant
     * that onBindWxEvent filters on.
     */
    private fun startMessageAuthActivity() {
        try {
            val intent = Intent(
                activity,
                Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity")
            )
            intent.putExtra("position", CommonEventHub.POSITION_WALLET)
            activity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 提现流程
    private fun requestWithdraw(isVerifyCaptch: Boolean = false) {
        // Only the first-step handler and the reward-ad handler pass true. Every other caller goes
        // straight to the withdraw call without checking is_verify_captcha.
        if (isVerifyCaptch) {
            // 提现需要进行行为验证
            if (selectedRule?.is_verify_captcha() == true) {
                if (selectedRule?.is_big() == true) {
                    showYiDunVerifyDialog(2)
                } else {
                    startCaptchaVerify()
                }
                return
            }
        }
        // Sends "1" for the first step of a tap and "2" once the first step returned data, with
        // withdraw_id and withdrawType as strings.
        mViewModel.withdraw(
            if (!withdrawConfirmed) "1" else "2",
            selectedRule?.withdraw_id.toString(),
            withdrawType.toString()
        )
    }

    // 数据
    private fun onWithdrawInfoResult(result: DefaultPageState<Any>?) {
        // pageState and the spinner are updated before the null and view checks, so the page state
        // view follows every emission.
        mDatabind.pageState = result
        mDatabind.pullRefreshLayout.isRefreshing = false
        if (isInvalidState() || result == null) return
        // The payload is cast to AnswerWithdrawBean.Result whatever the status, and the balance
        // title is set even when the load did not succeed.
        withdrawResult = result.data as AnswerWithdrawBean.Result?
        mDatabind.tvTitle.text = withdrawResult?.money

        when (result.status) {
            Status.SUCCESS -> {
                val levelWithdraw = withdrawResult?.level_withdraw
                mDatabind.tvChallengeWithdrawTitle.text = levelWithdraw?.title
                mDatabind.tvDescription.text = levelWithdraw?.desc
                val data = levelWithdraw?.rule_list
                // The scroll view and tvNoData are toggled in opposite directions: an empty or
                // missing rule_list hides the list area and shows the empty text.
                mDatabind.nestedScrollView.visibility = if (data.isNullOrEmpty()) View.GONE  else View.VISIBLE
                adapter.setList(levelWithdraw?.rule_list)
                mDatabind.tvNoData.visibility = if (data.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            else -> {
                // Any status but success hides the empty text and leaves the list as it was.
                mDatabind.tvNoData.gone()
            }
        }
    }

    /**
     * Two-step handler: the first reply (withdrawConfirmed false) arms step two, and the second
     * reply completes the withdrawal.
     */
    private fun onWithdrawResult(data: WithdrawResultBean.Result?) {
        if (isInvalidState()) return
        if (!withdrawConfirmed) {
            // A null first reply ends the flow here with the flag still false.
            withdrawConfirmed = data != null
            if (data != null) {
                // jlsp_num 1 shows a rewarded ad first, and the ad reward event clears it and
                // resumes at requestWithdraw(true); otherwise the captcha gate is checked at once.
                if (selectedRule?.jlsp_num == 1) {
                    showRewardAd()
                } else {
                    requestWithdraw(true)
                }
            }
        } else {
            if (data != null) {
                // On success the account dialog shows the reply held in withdrawResultData, the
                // balance reloads now, and it reloads again on the next resume.
                needRefresh = true
                showWithdrawAccountDialog(withdrawType)
                loadWithdrawInfo()
            } else if (!TextUtils.isEmpty(null)) {
                ToastHelper.show("")
            }
        }
    }

    /**
     * Only a true result moves on: the captcha flag is cleared on the row and selectedRule, then
     * checkAndWithdraw reruns; since withdrawConfirmed is already true, its requestWithdraw call
     * sends step "2".
     */
    private fun onCaptchaVerified(data: YiDunVerifyBean.Result?) {
        if (isInvalidState()) return
        if (data?.result == true) {
            val item = adapter.getItem(selectedPosition)
            item.set_verify_captcha(false)
            selectedRule?.set_verify_captcha(false)
            checkAndWithdraw()
        }
    }

    private fun initEvent() {
        mDatabind.ivBack.setOnSingleClickListener {
            val act = activity
            if (act != null && !act.isDestroyed) {
                act.finish()
            }
        }
        mDatabind.tvWithdrawDetail.setOnSingleClickListener {
            RouterUtil.navigate("/b_walk_feed/NewWithDrawDataActivity")
        }
        mDatabind.tvBtnWithdraw.setOnSingleClickListener {
            if(activity == null) return@setOnSingleClickListener
            // The extra tells the new withdraw screen where it came from; a NewWithdrawCloseEvent
            // targeting "UserWalletFragment" later triggers a reload here.
            RouterUtil.navigate("/b_walk_feed/NewWithDrawActivity", bundleOf("skip_from_new_withdraw_dialog" to "UserWalletFragment"))
        }

        mDatabind.pullRefreshLayout.setOnRefreshListener {
            onPullRefresh()
        }
    }

    /**
     * Success marks WeChat bound locally and reruns checkAndWithdraw, so the tap continues without
     * a reload.
     */
    private fun onBindWxResult(data: Boolean) {
        if (data) {
            ToastHelper.show("绑定微信成功")
            withdrawResult?.bind_wx = true
            checkAndWithdraw()
        } else {
            ToastHelper.show("绑定微信失败")
        }
    }

    /**
     * Registers a YiDunAuthUtil callback up front that opens the message auth screen when it runs
     * while the view is valid.
     */
    private fun initYiDunAuth() {
        activity ?: return
        YiDunAuthUtil.instance.initWithCallback(requireActivity()) {
            if (!isInvalidState()) {
                startMessageAuthActivity()
            }
        }
    }

    private fun showEnergyOverDialog() {
        val act = activity ?: return
        if (energyOverDialog == null) {
            val popupBuilder = createPopupBuilder()
            // The dialog width is capped at the screen width minus 40 dp.
            popupBuilder.maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(40))
            energyOverDialog = EnergyOverDialog(act, onFreeReceiveEnergy = {
                mViewModel.requestFreeLives()
            }).also { popupBuilder.asCustom(it) }
        }
        energyOverDialog?.show()
    }

    /**
     * Built anew for each finished withdrawal; its button sets needRefresh and re-enters
     * openWithdrawFlow.
     */
    private fun showWithdrawAccountDialog(type: Int?) {
        val act = activity ?: return
        val popupBuilder = createPopupBuilder()
        popupBuilder.maxWidth(ScreenUtils.getScreenWidth(context))
        val view = WithdrawAccountDialog(
            act,
            mViewModel.withdrawResultData.value,
            type,
            onDialogClick = {
                needRefresh = true
                openWithdrawFlow()
            })
        popupBuilder.asCustom(view)
        view.show()
    }

    /**
     * Order matters: a pending limited activity (bmCgStatus 1) shows its dialog and stops; then,
     * unless bmCgStatus is 2, zero lives ends with a toast when video_day_num is also 0, or offers
     * the energy dialog otherwise. Example: bmCgStatus 0, lives 0, video_day_num 3 shows the
     * energy dialog.
     */
    private fun openWithdrawFlow() {
        if (isLimitedActivityShown()) return
        if (withdrawResult?.bmCgStatus != 2 && withdrawResult?.lives?:0 <= 0) {
           if(withdrawResult?.video_day_num?:0 <= 0) {
                ToastHelper.show("可领取的体力值已领取完毕！")
                return
            } else {
               showEnergyOverDialog()
               return
           }
        }
        // Status 2 opens AnswerQYActivity; every other status hosts AnswerIdiomNewFragment.
        if (withdrawResult?.bmCgStatus == 2) {
            startActivity(Intent(activity, AnswerQYActivity::class.java))
        } else {
            BaseReplaceFragmentActivity.start(AnswerIdiomNewFragment(), activity)
        }
    }

    /**
     * Rules with is_big explain the check in a dialog first; others go straight to the permission
     * step.
     */
    private fun checkPhoneVerify() {
        if (selectedRule?.is_big() == true) {
            showYiDunVerifyDialog(1)
        } else {
            tryRequestPermission()
        }
    }

    /**
     * captcha_verify_out destroys the Captcha instance, and its text, when present, is shown in
     * either case.
     */
    private fun onCaptchaError(data: YiDunVerifyErrorBean.Result?) {
        if (isInvalidState()) return
        if (data != null) {
            if (data.captcha_verify_out == true) {
                try {
                    Captcha.getInstance().destroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(data.captcha_verify_out_text)) {
                ToastHelper.show(data.captcha_verify_out_text.toString())
            }
        }
    }

    /**
     * Built once and reused; onClaim asks the view model to claim, and a "1" reply in
     * handleBmCgResult dismisses this dialog.
     */
    private fun showLimitedActivityDialog() {
        if (limitedActivityDialog == null && activity != null) {
            val popupBuilder = createPopupBuilder()
            popupBuilder.maxWidth(ScreenUtils.getScreenWidth(context))
            limitedActivityDialog = LimitedActivityDialog(
                requireActivity(),
                object: LimitedActivityDialog.Listener{
                    override fun onClaim() {
                        mViewModel.claimLimitedActivity()
                    }
                    override fun onRuleLink() {
                        // Opens ctivity_rules_link in WebActivity with the transparent title bar
                        // flag, or shows a toast when the link is empty or null.
                        val link = withdrawResult?.ctivity_rules_link
                        if (!TextUtils.isEmpty(link)) {
                            val intent = Intent(context, WebActivity::class.java).apply {
                                putExtras(
                                    bundleOf(
                                        "web_url" to link,
                                        "web_titlebar_bg_is_alpha" to true
                                    )
                                )
                            }
                            activity?.startActivity(intent)
                        } else {
                            ToastHelper.show("暂无链接")
                        }
                    }

                    override fun onDismiss() {
                    }

                }
            ).also {
                popupBuilder.asCustom(it)
            }
        }
        limitedActivityDialog?.show()
    }

    /**
     * Shows the limited activity dialog as a side effect when it returns true; a null
     * withdrawResult or any status but 1 returns false.
     */
    private fun isLimitedActivityShown(): Boolean {
        if (withdrawResult != null) {
            val bmCgStatus = withdrawResult?.bmCgStatus ?: 0
            if (bmCgStatus == 1) {
                showLimitedActivityDialog()
                return true
            }
        }
        return false
    }

    /**
     * The presenter is fetched once; the withdraw ad scene set here is what
     * onUserWalletWithdrawEvent matches to resume the flow.
     */
    private fun showRewardAd() {
        if (rewardAdPresenter == null) {
            rewardAdPresenter =
                BestInterFullRewardAdPresenter.getInstance(requireActivity())
        }
        val request = AdRequest(requireActivity(), 1014)
        request.setAdParams(CommonEventHub.AD_SCENE_WITHDRAW, "", "")
        request.setListener(null)
        rewardAdPresenter?.loadAd(requireActivity(), request.build(), AdCallback(request))
    }

    /**
     * Every reload goes through here; the result arrives in onWithdrawInfoResult through the
     * withdrawInfo observer.
     */
    private fun loadWithdrawInfo() {
        mViewModel.fetchWithdrawInfo()
    }

    /**
     * Sets isYiDunVerifying before building the captcha, and does nothing more when the rule has
     * no captcha_id.
     */
    private fun startCaptchaVerify() {
        AppConfig.instance.isYiDunVerifying = true
        if (captchaListener == null) {
            // The listener only logs closes, errors and readiness; onValidate is the only callback
            // that advances the flow.
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        LogUtil.log("UserWalletFragment", "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        LogUtil.log("UserWalletFragment", "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        LogUtil.log("UserWalletFragment", "YiDunVerify onClose loading关闭")
                    }
                }

                override fun onError(code: Int, msg: String) {
                    LogUtil.log("UserWalletFragment","YiDunVerify code = $code msg = $msg")
                }
                override fun onReady() {
                    LogUtil.log("UserWalletFragment", "YiDunVerify onReady")
                }
                override fun onValidate(
                    result: String,
                    validate: String,
                    msg: String
                ) {
                    LogUtil.log("UserWalletFragment","YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate token goes to verifyCaptcha with the rule's captcha_id
                    // (empty when null); an empty one reports failure to the view model.
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtil.log("UserWalletFragment","YiDunVerify 验证成功 ")
                        selectedRule?.let {
                            mViewModel.verifyCaptcha(validate, it.captcha_id ?: "")
                        }
                    } else {
                        LogUtil.log("UserWalletFragment", "YiDunVerify 验证失败 ")
                        mViewModel.onCaptchaFailed()
                    }
                }
            }
        }
        selectedRule?.let {
            if (!TextUtils.isEmpty(it.captcha_id)) {
                val captchaId = it.captcha_id
                // MODE_CAPTCHA is used only when verify_mode equals that enum's toString text; any
                // other value, null included, picks the no-sense mode.
                val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == selectedRule?.verify_mode
                LogUtil.log("UserWalletFragment", "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
                val configuration = CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .size("small")
                    .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    .timeout(10000)
                    .debug(AppConfig.instance.isDebug())
                    .build(activity)
                // init followed by validate starts the check; results come back through
                // captchaListener.
                val captcha = Captcha.getInstance().init(configuration)
                captcha.validate()
            }
        }
    }

    /**
     * Stops the spinner after 4000 ms even if no reply has arrived; an earlier reply stops it in
     * onWithdrawInfoResult.
     */
    private fun onPullRefresh() {
        loadWithdrawInfo()
        mDatabind.root.postDelayed({ stopRefreshing() }, 4000)
    }

    /**
     * Each LiveData feeds one handler, and these handlers are where the asynchronous steps of the
     * withdraw chain resume.
     */
    override fun createObserver() {
        mViewModel.withdrawInfo.observe(this) {
            onWithdrawInfoResult(it)
        }
        mViewModel.withdrawResultData.observe(this) {
            onWithdrawResult(it)
        }
        mViewModel.bmCgStatusData.observe(this) {
            handleBmCgResult(it)
        }
        mViewModel.takeLivesData.observe(this) {
            onTakeLivesResult(it)
        }
        mViewModel.bindWxData.observe(this) {
            onBindWxResult(it)
        }
        mViewModel.verifyPhoneData.observe(this) {
            onVerifyPhoneResult(it)
        }
        mViewModel.captchaVerifyData.observe(this) {
            onCaptchaVerified(it)
        }
        mViewModel.captchaErrorData.observe(this) {
            onCaptchaError(it)
        }
    }

    /**
     * Binds this fragment as withdrawState for the layout, then starts the first load.
     */
    override fun initData() {
        mDatabind.withdrawState = this
        loadWithdrawInfo()
    }

    /**
     * Registration here pairs with unregistering in onDestroyView, so events arrive only while the
     * view exists; authHelper is also created here, before any tap can reach checkAndWithdraw.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 注册事件
        EventBus.getDefault().register(this)
        mDatabind.defaultPage.root.setBackgroundColor(Color.WHITE)
        authHelper = AlipayPresenter(context, this)
        initStatusBar()
        initYiDunAuth()
        initRecyclerView()
        initEvent()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_user_wallet
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        if (isInvalidState()) return
        // Only codes sent with the wallet position are used; the position is compared as a string
        // against POSITION_WALLET.
        if (event != null && !TextUtils.isEmpty(event.code) && TextUtils.equals(event.position, "" + CommonEventHub.POSITION_WALLET)) {
            mViewModel.bindWx(event.code)
        }
    }

    /**
     * Unregisters before the view is torn down, matching the registration in initView.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishNewWithdrawEvent(event: NewWithdrawCloseEvent?) {
        if (isInvalidState()) return
        if (event != null && TextUtils.equals(event.target, "UserWalletFragment")) {
            LogUtil.log("UserWalletFragment", "close_new_withdraw_dialog  " + event.target)
            loadWithdrawInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCoinEvent(event: RefreshWithdrawCoinEvent?) {
        if (isInvalidState()) return
        if (event != null) {
            LogUtil.log("UserWalletFragment", "refresh_coin_from_withdraw_page")
            loadWithdrawInfo()
        }
    }

    /**
     * Code 1000 is the request from requestPhonePermissions; one-pass login runs whatever the user
     * chose, and an empty token or access code falls back to the message auth screen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            YiDunAuthUtil.instance.onePassLogin { token, accessCode ->
                if (token.isNotEmpty() && accessCode.isNotEmpty()) {
                    if (!isInvalidState()) {
                        mViewModel.verifyPhone(token, accessCode)
                    }
                } else {
                    if (!isInvalidState()) {
                        startMessageAuthActivity()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 需要时刷新提现信息
        if (needRefresh) {
            loadWithdrawInfo()
            // Cleared after the load call so one return triggers one reload.
            needRefresh = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (isInvalidState()) return
        // A successful verification reloads the data and sends the withdraw call directly, without
        // the captcha gate.
        if (event != null && event.isSuccess) {
            loadWithdrawInfo()
            requestWithdraw()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWalletWithdrawEvent(event: AdRewardEvent?) {
        // Only the withdraw ad scene resumes here; jlsp_num is cleared on the rule and the row so
        // a rerun does not show the ad again, then the captcha gate is checked.
        if (event?.type == CommonEventHub.AD_SCENE_WITHDRAW) {
            // 广告奖励完成，继续提现
            selectedRule?.jlsp_num = 0
            adapter.getItem(selectedPosition).jlsp_num = 0
            requestWithdraw(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Plays the quiz music each time the view is created.
        SoundManager.playDatiMusic()
    }


    /**
     * 申请手机号登录权限
     */
    fun requestPhonePermissions() {
        // Holds at most one permission: READ_PHONE_NUMBERS from API 30 on, READ_PHONE_STATE below
        // it.
        val phonePermissionList: MutableList<String?> = ArrayList()
        context ?: return
        // 申请登录需要的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_PHONE_NUMBERS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    phonePermissionList.add(Manifest.permission.READ_PHONE_NUMBERS)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    phonePermissionList.add(Manifest.permission.READ_PHONE_STATE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Nothing is missing, so one-pass login runs immediately. An empty token or access
        // code falls back to the SMS auth screen.
        if (phonePermissionList.isEmpty()) {
            YiDunAuthUtil.instance.onePassLogin { token, accessCode ->
                if (token.isNotEmpty() && accessCode.isNotEmpty()) {
                    if (!isInvalidState()) {
                        mViewModel.verifyPhone(token, accessCode)
                    }
                } else {
                    if (!isInvalidState()) {
                        startMessageAuthActivity()
                    }
                }
            }
        } else {
            // The answer comes back in onRequestPermissionsResult under code 1000.
            requestPermissions(phonePermissionList.toTypedArray(), 1000)
        }
    }

    /**
     * A retry from the page state reloads the data.
     */
    override fun onRetry() {
        loadWithdrawInfo()
    }

    /**
     * 支付宝回调
     */
    override fun onAlipayLoginSuccess() {
        if (isInvalidState()) return
        ToastHelper.show("绑定支付宝成功")
        // Without a selected rule the bind only shows the toast; otherwise Alipay is marked bound
        // locally and the check chain reruns.
        if (selectedRule == null) return
        withdrawResult?.bind_zfb = true
        checkAndWithdraw()
    }

    /**
     * Failure only shows a toast, and the current tap's flow stops here.
     */
    override fun onAlipayLoginFailed(errMsg: String?) {
        if (isInvalidState()) return
        ToastHelper.show("绑定支付宝失败，请稍后再试！")
    }
}
