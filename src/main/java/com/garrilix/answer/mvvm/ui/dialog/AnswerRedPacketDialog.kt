/*
 * Shows a centered red-packet popup with an amount, tip, title and progress bar filled from a view
 * model, and reports button taps to the caller as action codes 1 (confirm), 2 (close) and 3
 * (take). show() closes any popup it opened before, plays a sound, then builds, shows and
 * remembers a new one. onCreate binds the layout, observes the view model and loads data, and each
 * SUCCESS state stores the bean and refreshes the views. The companion state is shared by every
 * instance, and a persisted counter decides when confirm or take shows an ad to non-VIP users.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerRedPacketBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.answer.mvvm.viewmodel.AnswerRedPacketViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.AnswerRedPacketBean
import com.garrilix.common.network.HomeUiState
import com.garrilix.common.network.Status
import com.garrilix.common.utils.AppStateUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.BasePopupView
import unnamed.AdManager
import unnamed.LogUtil
import unnamed.SoundManager
import unnamed.SpUtils

/**
 * 答题红包弹窗
 */
@SuppressLint("ViewConstructor")
class AnswerRedPacketDialog(
    private val mActivity: Activity,
    private val actionListener: (Int) -> Unit
) : BaseCenterPopup(mActivity), HomeUiState {

    companion object {
        private const val KEY_CLOSE_ANSWER_RED_DIALOG_COUNT = "KEY_CLOSE_ANSWER_RED_DIALOG_COUNT"

        /**
         * Held only in memory, starting at 0. When continue_cp_num differs from it, the stored
         * count is ignored and counting restarts, so the first counted tap in a process always
         * restarts the cycle.
         */
        private var lastContinueCpNum = 0

        /**
         * One lazily created view model serves every dialog instance, so onRetry and onCreate
         * reload the same shared state.
         */
        private val vm by lazy { AnswerRedPacketViewModel() }

        /**
         * Lets show() close the popup it opened last before opening another, so it never leaves
         * two open at once.
         */
        private var currentPopup: BasePopupView? = null

        @JvmStatic
        @SuppressLint("UseRequireInsteadOfGet")
        fun show(mActivity: Activity, actionListener: (Int) -> Unit): BasePopupView? {
            if (currentPopup?.isShow == true) {
                currentPopup?.dismiss()
            }
            SoundManager.playAnswerRedLaila()

            val xPopup =
                DialogUtils.createBuilder(mActivity)
                    .maxHeight(ScreenUtils.getScreenHeight(mActivity))
                    .asCustom(AnswerRedPacketDialog(mActivity) { action ->
                        actionListener(action)
                    })
            xPopup.show()
            currentPopup = xPopup
            return currentPopup
        }
    }

    private var binding: DialogAnswerRedPacketBinding? = null

    private var bean: AnswerRedPacketBean? = null

    override fun getImplLayoutId() = R.layout.dialog_answer_red_packet

    override fun onRetry() {
        vm.loadData()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Checks identity, so a dismissed older popup cannot clear the reference to a newer one.
        if (currentPopup === this) {
            currentPopup = null
        }
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from getImplLayoutId.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            eventHandler = this@AnswerRedPacketDialog
            clickProxy = ClickProxy()
            this.includedBinding?.root?.setBackgroundColor(Color.GRAY)
            val animation = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            btnTake.animation = animation

            showAd = !AppConfig.instance.isVip()
        }
        // The observer is registered before the load starts, so this dialog receives the states
        // that load produces.
        observeViewModel()
        vm.loadData()
    }

    private fun observeViewModel() {
        vm.uiState.observe(this) { data ->
            if (!mActivity.isDestroyed && data != null) {
                binding?.setState(data)
                when (data.status) {
                    Status.SUCCESS -> {
                        bean = data.data
                        updateViews()
                    }

                    else -> {}
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        // For example, hight 8.8 gives "8.8元", and the 24dp span covers only the last character.
        val money = SpannableString("${bean?.hight}元").apply {
            val length = this.length
            setSpan(
                AbsoluteSizeSpan(24, true),
                length - 1,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding?.apply {
            tvMoney.text = money
            tvTip.text = Html.fromHtml(
                bean?.text_three ?: mActivity.getString(R.string.only_take_red),
                Html.FROM_HTML_MODE_COMPACT
            )
            tvTitle.text = bean?.text_one
            tvSubtitle.text = bean?.text_two
            val process = bean?.jin_du
            tvProgressText.text = Html.fromHtml(process?.str1 ?: "", Html.FROM_HTML_MODE_COMPACT);
            progressBar.max = process?.end ?: 0
            // start is parsed as a float and truncated, so "3.7" sets progress 3, and a missing
            // start counts as 0. With start 3 and end 10, the label reads "3/10".
            progressBar.progress = (process?.start ?: "0").toFloat().toInt()
            tvProgressCount.text = "${process?.start ?: 0}/${process?.end ?: 0}"
        }

    }

    /**
     * Action 3 is sent only for a take, and after any ad, once it is closed or skipped. Example
     * with continue_cp_num 3 and stored count 1: the count becomes 2 with no ad, then 3 shows a
     * video ad, then 4 shows an interstitial and resets the count to 0.
     */
    private fun isShowAD(isTakeSmall: Boolean? = false) {
        if (AppConfig.instance.isVip()) {
            // VIP users skip the ad cycle entirely.
            if (isTakeSmall == true) actionListener(3)
        } else {
            val continueCpNum = bean?.continue_cp_num ?: 0
            if (continueCpNum > 0) {
                // 计数达到 continueCpNum 与其后一次时分别展示广告，后者之后计数归零
                val count = SpUtils.getInt(KEY_CLOSE_ANSWER_RED_DIALOG_COUNT, 0)
                var showCount = if (continueCpNum != lastContinueCpNum) {
                    lastContinueCpNum = continueCpNum
                    0
                } else {
                    count
                }
                showCount = showCount + 1
                LogUtil.d("答题红包111", "$continueCpNum  $showCount")
                if (showCount == continueCpNum) {
                    AdManager.showVideoAd(mActivity, onAdClose = {
                        if (isTakeSmall == true) actionListener(3)
                    }, onSkip = {
                        if (isTakeSmall == true) actionListener(3)
                    }, posId = 10010)
                } else if (showCount == continueCpNum + 1) {
                    AdManager.showInsertAd(mActivity, onAdClose = {
                        if (isTakeSmall == true) actionListener(3)
                    }, onScreenJump = {
                        if (isTakeSmall == true) actionListener(3)
                    }, posId = 10010)
                } else {
                    if (isTakeSmall == true) actionListener(3)
                }
                // The count is saved after every counted tap and returns to 0 once the
                // interstitial step is reached.
                SpUtils.putInt(
                    KEY_CLOSE_ANSWER_RED_DIALOG_COUNT,
                    if (showCount == continueCpNum + 1) 0 else showCount
                )
            } else {
                // When continue_cp_num is zero or missing, no ad is shown and nothing is counted.
                if (isTakeSmall == true) actionListener(3)
            }
        }
    }

    inner class ClickProxy {
        fun onClose() {
            // Closing resets the persisted counter, so the ad cycle starts over.
            SpUtils.putInt(KEY_CLOSE_ANSWER_RED_DIALOG_COUNT, 0)
            actionListener(2)
        }

        fun onConfirm() {
            // A confirm advances the ad cycle but never sends action 3. Any ad starts before the
            // dialog dismisses.
            isShowAD()
            actionListener(1)
            dismiss()
        }

        fun onTake() {
            // When the user is not logged in, the tap is ignored. A take does not dismiss the
            // dialog.
            if (!AppStateUtils.isLoggedIn()) return
            isShowAD(true)
        }
    }

}
