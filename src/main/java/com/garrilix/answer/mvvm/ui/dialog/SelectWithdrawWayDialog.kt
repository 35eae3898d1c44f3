/*
 * Shows a dialog where the user picks WeChat or Alipay as the withdrawal target, binds that
 * account if needed, then requests the withdrawal. The choice is kept in withdrawType and copied
 * into the binding's mType, so the layout shows it. An account counts as bound if the home
 * result's flag says so or if the view model's bind LiveData holds true. WeChat binding goes
 * through the event bus: the auth code arrives as a BindWXEvent, is passed to viewModel.bindWx,
 * and the result returns through the wxBindResult observer.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.CommonEventHub
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 选择提现方式弹窗
 */
@SuppressLint("ViewConstructor")
class SelectWithdrawWayDialog(mContext: Context, mVm: AnswerHomeViewModel) : BaseCenterPopupView(mContext) {

    private val viewModel: AnswerHomeViewModel = mVm
    private var binding: DialogSelectWithdrawWayBinding? = null
    /**
     * Selection state: -1 means none, 0 means WeChat, 1 means Alipay.
     */
    private var withdrawType: Int = -1

    override fun getImplLayoutId(): Int = R.layout.dialog_select_withdraw_way

    override fun onCreate() {
        super.onCreate()
        // Must be registered before WeChat auth starts so that onBindWxEvent receives the code;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this)

        // The handlers reach the view through binding?., so they do no harm if they run before the
        // binding is set below.
        observeViewModel()

        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            click = WithdrawClickHandler()
            // 初始化提现类型和绑定状态
            withdrawType = if (viewModel.answerHomeResult().value?.data?.bind_wx == true || 
                            viewModel.wxBindResult().value == true) {
                // WeChat wins when both are bound. For example, bind_wx false with aliBindResult
                // true falls through to 1; neither bound, or home data still null, gives -1.
                0 // 默认选择微信
            } else if (viewModel.answerHomeResult().value?.data?.bind_ali == true ||
                     viewModel.aliBindResult().value == true) {
                1 // 如果微信未绑定但支付宝已绑定，选择支付宝
            } else {
                -1 // 都未绑定时不选择
            }
            mType = withdrawType
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun observeViewModel() {
        viewModel.aliBindResult().observe(this, Observer { bound ->
            handleAliBindResult(bound)
        })

        viewModel.wxBindResult().observe(this, Observer { bound ->
            handleWxBindResult(bound)
        })
    }

    /**
     * 处理微信绑定结果
     */
    private fun handleWxBindResult(bound: Boolean) {
        // On failure the selection falls back to Alipay if Alipay is bound; otherwise it is
        // cleared, so confirm is blocked.
        if (bound) {
            // 绑定成功时选中微信
            withdrawType = 0
            binding?.mType = withdrawType
        } else {
            // 如果绑定微信失败，判断支付宝是否已绑定
            val hasAliBinding = viewModel.answerHomeResult().value?.data?.bind_ali == true || 
                             viewModel.aliBindResult().value == true
            withdrawType = if (hasAliBinding) 1 else -1
            binding?.mType = withdrawType
            // Only the WeChat failure shows a toast here, while the Alipay handler shows one for
            // both outcomes.
            ToastHelper.showToast("绑定微信失败")
        }
    }

    /**
     * 处理支付宝绑定结果
     */
    private fun handleAliBindResult(bound: Boolean) {
        if (bound) {
            // 绑定成功时选中支付宝
            withdrawType = 1
            binding?.mType = withdrawType
        } else {
            // 如果绑定支付宝失败，判断微信是否已绑定
            val hasWxBinding = viewModel.answerHomeResult().value?.data?.bind_wx == true || 
                            viewModel.wxBindResult().value == true
            // Mirrors the WeChat handler: fall back to WeChat if it is bound, else -1.
            withdrawType = if (hasWxBinding) 0 else -1
            binding?.mType = withdrawType
        }
        ToastHelper.showToast(if (bound) "绑定支付宝成功" else "绑定支付宝失败")
    }

    /**
     * MAIN thread mode keeps the view model call and the UI updates that follow on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        event?.let {
            // Events with an empty code, or with a position other than POSITION_WITHDRAW_BIND
            // (compared as a string), are ignored.
            if (!TextUtils.isEmpty(it.code) && TextUtils.equals(it.position, "" + CommonEventHub.POSITION_WITHDRAW_BIND)) {
                viewModel.bindWx(it.code)
            }
        }
    }

    /**
     * 点击事件处理类
     */
    inner class WithdrawClickHandler {
        fun onCloseClick() {
            dismiss()
        }

        fun onBindWxClick() {
            // withdrawType changes at once, but mType changes only when the account is already
            // bound; otherwise the view updates when wxBindResult reports.
            withdrawType = 0
            // 如果微信未绑定，且没有微信绑定结果，则发起绑定请求
            val hasWxBinding = viewModel.answerHomeResult().value?.data?.bind_wx == true || 
                            viewModel.wxBindResult().value == true
            if (!hasWxBinding) {
                // The resulting auth code comes back through onBindWxEvent.
                viewModel.requestWxAuth(context)
            } else {
                binding?.mType = 0
            }
        }

        fun onBindAliClick() {
            withdrawType = 1
            // 如果支付宝未绑定，且没有支付宝绑定结果，则发起绑定请求
            val hasAliBinding = viewModel.answerHomeResult().value?.data?.bind_ali == true || 
                             viewModel.aliBindResult().value == true
            if (!hasAliBinding) {
                // The outcome is delivered through the aliBindResult observer.
                viewModel.requestAliAuth()
            } else {
                binding?.mType = 1
            }
        }

        fun onConfirmClick() {
            // -1 remains after failed binds or when nothing was chosen.
            if (withdrawType == -1) {
                ToastHelper.showToast("请选择提现方式授权绑定")
                return
            }
            // Passes the amount from withdrawMoney, or an empty string if it is null, and maps 0
            // to "1" and everything else to "2".
            viewModel.withdraw(
                viewModel.withdrawMoney().value ?: "",
                if (withdrawType == 0) "1" else "2"  // 1-微信，2-支付宝
            )
        }
    }
}
