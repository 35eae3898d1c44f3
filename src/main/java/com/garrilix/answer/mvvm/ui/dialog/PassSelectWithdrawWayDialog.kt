/*
 * A centered popup that lets the user pick WeChat or Alipay as the withdraw target, then submits
 * the withdraw through the shared AnswerWinHomeViewModel. The choice lives in selectedWay (-1
 * none, else WITHDRAW_WAY_WX or WITHDRAW_WAY_ALI) and is copied into the binding's wayState for
 * the layout. onCreate registers on EventBus, starts observing the view model's bind-status
 * LiveData, then binds the layout and preselects a way. Tapping an unbound way starts its bind
 * flow. WeChat's auth code returns as a BindWXEvent that is forwarded to viewModel.bindWx, and
 * both bind results come back through the observers.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogPassSelectWithdrawWayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.CommonEventHub
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class PassSelectWithdrawWayDialog(
    mContext: Context,
    private val viewModel: AnswerWinHomeViewModel
) :
    BaseCenterPopupView(mContext) {

    private var binding: DialogPassSelectWithdrawWayBinding? = null
    /**
     * -1 means no way is chosen yet; onConfirmClick refuses to submit in that state.
     */
    private var selectedWay = -1

    override fun getImplLayoutId(): Int = R.layout.dialog_pass_select_withdraw_way

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        // Events without an auth code are ignored, so bindWx is never called with a null or empty
        // code.
        if (event == null || event.code.isNullOrEmpty()) {
            return
        }
        // The event position is a string, so the int constant is concatenated into text before
        // comparing; events for other positions are left alone.
        if (TextUtils.equals(
                event.position,
                "" + CommonEventHub.BIND_WX_POSITION
            )
        ) {
            viewModel.bindWx(event.code)
        }
    }

    override fun onDestroy() {
        // Pairs with the register in onCreate, so the bus no longer delivers BindWXEvent to a
        // destroyed dialog.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        // binding is still null here, so any update the observers make before the bind below
        // changes only selectedWay, which the when expression then overwrites.
        observeBindStatus()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            clickHandler = ClickHandler()
            // WeChat wins when both are bound. For example, bind_wx false, wxBindStatus unset and
            // bind_ali true gives WITHDRAW_WAY_ALI (1); nothing bound gives -1.
            selectedWay = when {
                viewModel.homeData.value?.data()?.bind_wx == true ||
                        viewModel.wxBindStatus.value == true
                -> WITHDRAW_WAY_WX

                viewModel.homeData.value?.data()?.bind_ali == true ||
                        viewModel.aliBindStatus.value == true
                -> WITHDRAW_WAY_ALI

                else -> -1
            }
            wayState = selectedWay
        }
    }

    inner class ClickHandler {
        fun onCloseClick() {
            dismiss()
        }

        fun onWxClick() {
            // selectedWay changes before the bound check, so a confirm tap sends this way even
            // while its bind is pending. wayState changes only once the way is bound or the bind
            // observer reports success.
            selectedWay = WITHDRAW_WAY_WX
            if (viewModel.homeData.value?.data()?.bind_wx == true ||
                viewModel.wxBindStatus.value == true
            ) {
                binding?.wayState = WITHDRAW_WAY_WX
            } else {
                viewModel.startWxBind(context)
            }
        }

        fun onAliClick() {
            selectedWay = WITHDRAW_WAY_ALI
            if (viewModel.homeData.value?.data()?.bind_ali == true ||
                viewModel.aliBindStatus.value == true
            ) {
                binding?.wayState = WITHDRAW_WAY_ALI
            } else {
                viewModel.startAliBind()
            }
        }

        fun onConfirmClick() {
            if (selectedWay == -1) {
                ToastHelper.show("请选择提现方式授权绑定")
                return
            }
            // A null accountNumber is sent as an empty string. WX maps to "1"; any other selected
            // value maps to "2".
            viewModel.requestWithdraw(
                viewModel.accountNumber.value.orEmpty(),
                if (selectedWay == WITHDRAW_WAY_WX) WITHDRAW_WAY_WX_STRING else WITHDRAW_WAY_ALI_STRING
            )
        }
    }

    private fun observeBindStatus() {
        // On failure the selection falls back to WeChat if it is bound, otherwise it clears to -1.
        // A toast follows in both cases.
        viewModel.aliBindStatus.observe(this) { success ->
            if (success) {
                selectedWay = WITHDRAW_WAY_ALI
                binding?.wayState = selectedWay
            } else {
                // Fall back to WeChat when it is already bound
                selectedWay =
                    if (viewModel.homeData.value?.data()?.bind_wx == true
                        || viewModel.wxBindStatus.value == true
                    ) {
                        WITHDRAW_WAY_WX
                    } else {
                        -1
                    }
                binding?.wayState = selectedWay
            }
            ToastHelper.show(if (success) "绑定支付宝成功" else "绑定支付宝失败")
        }

        viewModel.wxBindStatus.observe(this) { success ->
            if (success) {
                selectedWay = WITHDRAW_WAY_WX
                binding?.wayState = selectedWay
            } else {
                // Fall back to Alipay when it is already bound
                selectedWay =
                    if (viewModel.homeData.value?.data()?.bind_ali == true
                        || viewModel.aliBindStatus.value == true
                    ) {
                        WITHDRAW_WAY_ALI
                    } else {
                        -1
                    }
                binding?.wayState = selectedWay
                // This observer shows a toast only on failure.
                ToastHelper.show("绑定微信失败")
            }
        }
    }

    companion object {
        /**
         * The int codes drive the layout's wayState, while the string codes are what
         * requestWithdraw receives.
         */
        const val WITHDRAW_WAY_WX = 0
        const val WITHDRAW_WAY_ALI = 1
        const val WITHDRAW_WAY_WX_STRING = "1"
        const val WITHDRAW_WAY_ALI_STRING = "2"
    }

}
