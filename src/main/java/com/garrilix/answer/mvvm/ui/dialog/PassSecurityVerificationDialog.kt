/*
 * Runs an SMS verification popup that collects a phone number and a code and passes them to
 * `AnswerWinHomeViewModel`. Tapping "get code" validates the phone number, swaps the button for a
 * "获取中" label and calls `sendCode`. The view model's send result arrives through a LiveData
 * observer. A non-null result starts a 60-second countdown, and a null result restores the button.
 * `submit` checks login, the phone number and a non-empty code before it calls `verify`.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogPassSecurityVerificationBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.AppStateUtils
import com.garrilix.common.utils.KeyboardHelper
import com.garrilix.common.utils.PhoneValidator
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 *
 * 过安全验证
 */
@SuppressLint("ViewConstructor")
class PassSecurityVerificationDialog(
    private val mActivity: Activity,
    private val mVm: AnswerWinHomeViewModel
) :
    BaseCenterPopupView(mActivity) {

    /**
     * Stays null until `onCreate` binds the layout, so every UI update goes through `?.`.
     */
    private var binding:DialogPassSecurityVerificationBinding?=null
    private var countDownTimer: CountDownTimer?=null


    private fun startCountDown() {
        // Cancels any running timer first, so repeated successful sends never leave two timers
        // updating the label.
        cancelCountDown()
        countDownTimer=object:CountDownTimer(60000, 1000){
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds rounded down, for example 59999 ms left shows "59S".
                binding?.tvCountDownNum?.text = (millisUntilFinished / 1000).toString() + "S"
            }

            override fun onFinish() {
             cancelCountDown()
                binding?.also {
                    it.tvCountDownNum.gone()
                    // Brings back the get-code button once the countdown ends, so the user can
                    // request a new code.
                    it.stvGetCode.visible()
                }
            }

        }

        countDownTimer?.start()
    }

    private fun observeSendCodeResult() {
        // Uses the popup as the lifecycle owner, so results are delivered only while the popup's
        // lifecycle is active.
        mVm.sendCodeResult().observe(this) { result -> onSendCodeResult(result) }
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    private fun onSendCodeResult(result: SendCodeBean.Result?) {
        if (result != null) {
            ToastHelper.showToast("获取成功")
            startCountDown()
        } else {
            binding?.also {
                it.stvGetCode.visible()
                it.tvCountDownNum.gone()
            }

        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pass_security_verification
    }

    override fun onCreate() {
        super.onCreate()
        // The observer is registered before `binding` is assigned, and any result delivered in
        // between changes no views because of the null checks.
        observeSendCodeResult()
        binding = DataBindingUtil.bind<DialogPassSecurityVerificationBinding>(popupImplView)
        binding?.also {
            it.clickHandler = ClickHandler()
            it.viewModel = mVm
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so it no longer ticks against the popup's views after the popup is
        // destroyed.
        cancelCountDown()


    }

    inner class ClickHandler {
        fun submit() {
            // When the user is not logged in, the method returns silently with no toast.
            if (!AppStateUtils.isLoggedIn()) {
                return
            }
            // `code` holds the phone input, not the SMS code, and is checked with `PhoneValidator`
            // before use.
            val code = mVm.phoneInput().value
            if (TextUtils.isEmpty(code) || !PhoneValidator.isValidPhone(code!!)) {
                ToastHelper.showToast("手机号不正确")
                return
            }
            if (TextUtils.isEmpty(mVm.codeInput().value)) {
                ToastHelper.showToast("短信验证码不能为空")
                return
            }
            KeyboardHelper.hideKeyboard(mActivity)
            // The SMS code was already checked as non-empty, so the `?: ""` fallback only
            // satisfies nullability.
            mVm.verify(code, mVm.codeInput().value ?: "")
        }

        fun dismiss() {
            this@PassSecurityVerificationDialog.dismiss()
        }

        fun sendCode(view: View) {
            if (!AppStateUtils.isLoggedIn()) {
                return
            }
            val code = mVm.phoneInput().value
            if (TextUtils.isEmpty(code) || !PhoneValidator.isValidPhone(code!!)) {
                ToastHelper.showToast("手机号不正确")
                return
            }
            // The placeholder stays until `onSendCodeResult` either starts the countdown or
            // restores the button.
            binding?.also {
                it.tvCountDownNum.text = "获取中"
                it.tvCountDownNum.visible()
                it.stvGetCode.gone()
            }
            mVm.sendCode(code)

        }
    }
}
