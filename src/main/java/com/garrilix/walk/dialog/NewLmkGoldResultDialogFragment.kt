/*
 * Shows the result dialog for a coin reward: it plays a coin sound, dims the screen, shows the
 * earned amount and the user's balances, and picks the main button's label from user_money and
 * did. setData, and optionally setListener, must run before initView, which reads the stored bean
 * and did. The main button takes one of three paths around a 0.01 threshold. At or above it, the
 * listener gets onResult(1). Below it with an empty did, the dialog just closes; below it with a
 * did, a reward video is requested. Every path ends in closeDialog, and trackClickEvent logs a
 * label matching the path taken.
 */
package com.garrilix.walk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.event.GoldChangedEvent
import com.garrilix.common.event.CommonEventHub
import com.garrilix.walk.R

import org.greenrobot.eventbus.EventBus

import unnamed.Analytics
import unnamed.BaseRunnable
import unnamed.RewardListener
import unnamed.SoundManager
import unnamed.ThreadUtils

class NewLmkGoldResultDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private var goldBean: GoldBean? = null
    /**
     * Home page index, sent back in RefreshHomeEvent when the dialog closes.
     */
    private var position = 0
    /**
     * Built as "" + value, so a null field in the bean becomes the text "null", not an empty
     * string.
     */
    private var hongbao: String? = null
    private var money: String? = null
    private var listener: RewardListener? = null
    private var taskId: String? = null

    companion object {
        fun newInstance(): NewLmkGoldResultDialogFragment {
            val args = Bundle()
            val fragment = NewLmkGoldResultDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun setListener(listener: RewardListener) {
        this.listener = listener
    }

    fun setData(bean: GoldBean, vp: Int, moduleTypee: String?) {
        // A did that is the literal text "null" becomes empty, so every later isEmpty(did) check
        // treats it as having no did and takes the plain accept path.
        val did = if (bean.getDid() == "null") "" else bean.did
        this.hongbao = "" + bean.hongbao
        this.money = "" + bean.money
        this.did = did
        position = vp
        goldBean = bean
        module_type = moduleTypee
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_hong_bao_gold
    }

    protected override fun initView(view: View) {
        SoundManager.playTypedEffect(SoundManager.getCoinResultType())
        // Dims everything behind the dialog to 85%, only when a window exists.
        if (getDialog() != null && getDialog()!!.getWindow() != null) {
            getDialog()!!.getWindow()!!.setDimAmount(0.85f)
        }
        pageName = "ShowGoldDialogFragment"
        val goldTv = view.findViewById<TextView>(R.id.goldTv)
        val doubleBtnLay = view.findViewById<View>(R.id.doubleBtnLay)
        val doubleBtnIv = view.findViewById<View>(R.id.doubleBtnIv)
        val doubleBtnTv = view.findViewById<TextView>(R.id.doubleBtnTv)
        val doubleRewardTv = view.findViewById<TextView>(R.id.doubleRewardTv)
        val userGoldTv = view.findViewById<TextView>(R.id.userGoldTv)
        val titleTv = view.findViewById<TextView>(R.id.titleHintTv)
        val doubleBtnAdv = view.findViewById<View>(R.id.doubleBtnAdIv)
        closeIv = view.findViewById<ImageView>(R.id.closeIv)
        val userMoneyTv = view.findViewById<TextView>(R.id.userMoneyTv)
        closeIv!!.setOnClickListener(this)
        doubleBtnIv.setOnClickListener(this)

        // 余额满0.01元时展示提现，否则展示收下或领取红包
        if ((if (goldBean != null) goldBean!!.getUser_money() else 0.0) >= 0.01) {
            titleTv.setText("恭喜提现")
            // With a balance of at least 0.01, isLastOne switches the button to the
            // come-back-tomorrow label without the pulse animation; otherwise the button pulses
            // with the withdraw-now label. The ad icon is hidden in both cases.
            if (goldBean!=null&&goldBean!!.isLastOne()) {
                doubleBtnTv.setText("明日可提现")
                doubleBtnAdv.visibility = View.GONE
            } else {
                doubleBtnLay.setAnimation(
                    AnimationUtils.loadAnimation(
                        appContext, R.anim.dialog_double_btn_anim
                    )
                )
                doubleBtnTv.setText("立刻提现")
                doubleBtnAdv.visibility = View.GONE
            }
        } else {
            // A blank tx_tips falls back to the fixed minimum-withdrawal hint.
            if (TextUtils.isEmpty(goldBean?.tx_tips)) {
                titleTv.setText("最低可提现0.01元")
            } else {
                titleTv.setText(goldBean?.tx_tips.toString())
            }
            // With no did, the button is static with the accept label; with a did, it pulses,
            // shows the ad icon and offers the large red packet, which onClick answers with a
            // reward video.
            if (TextUtils.isEmpty(did)) {
                doubleBtnLay.clearAnimation()
                doubleBtnTv.setText("开心收下")
                doubleBtnAdv.visibility = View.GONE
            } else {
                doubleBtnLay.setAnimation(
                    AnimationUtils.loadAnimation(
                        appContext, R.anim.dialog_double_btn_anim
                    )
                )
                doubleBtnTv.setText("领取大额红包")
                doubleBtnAdv.visibility = View.VISIBLE
            }
        }
        if (TextUtils.isEmpty(goldBean?.fanbei_text)) {
            // INVISIBLE rather than GONE keeps the text's space, so the layout does not shift.
            doubleRewardTv.visibility = View.INVISIBLE
        } else {
            doubleRewardTv.visibility = View.VISIBLE
            doubleRewardTv.setText(goldBean?.fanbei_text)
        }

        // money only chooses the branch, and hongbao is what gets shown. money is null only when
        // setData never ran, and then the text falls back to "1".
        if (!TextUtils.isEmpty(money)) {
            goldTv.setText(
                Html.fromHtml(
                    getString(
                        R.string.dialog_money, "" + hongbao
                    ), HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            )
        } else {
            goldTv.setText(
                Html.fromHtml(
                    getString(
                        R.string.dialog_money, "1"
                    ), HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            )
        }
        // A null bean or balance leaves both balance texts empty instead of failing.
        userGoldTv.setText(goldBean?.getUser_hongbao()?.toString() ?: "")
        userMoneyTv.setText(getString(R.string.dialog_user_money, goldBean?.getUser_money()?.toString() ?: ""))

        trackRewardShown()
        Analytics.getInstance().onPageStart(null, "lingmenkanjltc_view")
    }

    /**
     * Packs the fixed type 23001, taskId, the shared rewardPosition and the current did into a
     * RewardVideoParam, then hands it to loadRewardVideo.
     */
    private fun requestRewardVideo() {
        val param = RewardVideoParam()
        param.type = 23001
        param.taskId = taskId
        param.position = CommonEventHub.rewardPosition
        param.did = did
        loadRewardVideo(param)
    }

    /**
     * Maps the click to one analytics label. For example, a close with did "abc" logs 首次奖励-关闭, and
     * the button with user_money 0.005 and did "abc" logs 首次奖励-翻倍 plus the Redpacket-dehbclick
     * event.
     */
    private fun trackClickEvent(isCloseClick: Boolean) {
        if (isCloseClick) {
            if (TextUtils.isEmpty(did)) {
                Analytics.trackEvent(
                    AppConfig.instance, "redpacket-click", "redpacket-popup-click", "翻倍奖励-关闭"
                )
            } else {
                Analytics.trackEvent(
                    AppConfig.instance, "redpacket-click", "redpacket-popup-click", "首次奖励-关闭"
                )
            }
        } else {

            // Uses the same 0.01 threshold as initView and onClick, so the logged label matches
            // the button the user saw.
            if ((if (goldBean != null) goldBean!!.getUser_money() else 0.0) >= 0.01) {
                if (TextUtils.isEmpty(did)) {
                    Analytics.trackEvent(
                        AppConfig.instance, "redpacket-click", "redpacket-popup-click", "翻倍奖励-立即提现"
                    )
                } else {
                    Analytics.trackEvent(
                        AppConfig.instance, "redpacket-click", "redpacket-popup-click", "首次奖励-立即提现"
                    )
                }
            } else {
                if (TextUtils.isEmpty(did)) {
                    Analytics.trackEvent(
                        AppConfig.instance, "redpacket-click", "redpacket-popup-click", "翻倍奖励-关闭"
                    )
                } else {
                    Analytics.trackEvent(
                        AppConfig.instance, "redpacket-click", "redpacket-popup-click", "首次奖励-翻倍"
                    )
                    Analytics.getInstance().onEvent(AppConfig.instance, "Redpacket-dehbclick")
                }
            }
        }
    }

    private fun trackRewardShown() {
        Analytics.getInstance().onEvent(AppConfig.instance, "Redpacket-reward")
    }

    override fun onClick(v: View) {
        val viewId = v.id
        // The two ids differ, so at most one of these two blocks runs per click.
        if (viewId == R.id.closeIv) {
            EventBus.getDefault().post(GoldChangedEvent())
            closeDialog()
            trackClickEvent(true)
        }
        if (viewId == R.id.doubleBtnIv) {
            if ((if (goldBean != null) goldBean!!.getUser_money() else 0.0) >= 0.01) {
                //红包满0.01可以领取的情况
                listener?.onResult(1)
                closeDialog()
            } else {
                // Without a did the dialog simply closes, and GoldCloseEvent is posted only when
                // module_type is set.
                if (TextUtils.isEmpty(did)) {
                    closeDialog()
                    if (!TextUtils.isEmpty(module_type)) {
                        EventBus.getDefault()
                            .post(GoldCloseEvent(module_type, true))
                    }
                } else {
                    // The video request is issued before closeDialog dismisses the dialog.
                    requestRewardVideo()
                    Analytics.getInstance().onEvent(appContext, "count_click_lmk_hb_double")
                    closeDialog()
                }
            }
            trackClickEvent(false)
        }
    }

    /**
     * Ends the page view begun by onPageStart in initView, whichever way the dialog was dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Analytics.getInstance().onPageEnd(null, "lingmenkanjltc_view")
    }

    /**
     * RefreshHomeEvent with the stored position is posted at once, while GoldUpdateEvent is queued
     * through ThreadUtils.postDelayed with 300, so it arrives after the refresh event.
     */
    private fun closeDialog() {
        super.dismissDialog(true)
        ThreadUtils.postDelayed(object : BaseRunnable() {
            override fun run() {
                EventBus.getDefault().post(GoldUpdateEvent())
            }
        }, 300)
        EventBus.getDefault().post(RefreshHomeEvent(true, position))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
