package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.helper.ToastHelper

/**
 * 提现前的安全验证弹窗：手机号 + 短信验证码，经 AnswerHomeViewModel.sendCode/verifyPhone 验证；
 * 通过后首页的 bindPhone 观察者关闭本弹窗并打开选择提现方式弹窗。
 */
@SuppressLint("ViewConstructor", "SetTextI18n")
class SecurityVerificationDialog(mContext: Context, private val mVm: AnswerHomeViewModel) : BaseCenterPopupView(mContext) {

    private var countDownTimer: CountDownTimer? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_security_verification

    private fun phone() = findViewById<EditText>(R.id.et_phone).text.toString().trim()

    override fun onCreate() {
        super.onCreate()
        val getCode = findViewById<TextView>(R.id.tv_get_code)
        findViewById<android.view.View>(R.id.iv_security_close).setOnClickListener { dismiss() }
        getCode.setOnClickListener {
            if (!phone().matches(Regex("1\\d{10}"))) {
                ToastHelper.showToast("手机号不正确")
                return@setOnClickListener
            }
            getCode.isEnabled = false
            mVm.sendCode(phone())
        }
        findViewById<android.view.View>(R.id.tv_submit).setOnClickListener {
            val code = findViewById<EditText>(R.id.et_code).text.toString().trim()
            if (!phone().matches(Regex("1\\d{10}"))) {
                ToastHelper.showToast("手机号不正确")
            } else if (code.isEmpty()) {
                ToastHelper.showToast("短信验证码不能为空")
            } else {
                mVm.verifyPhone(phone(), code)
            }
        }
        mVm.sendCodeResult.observe(this) { ok ->
            countDownTimer?.cancel()
            if (ok != true) {
                getCode.isEnabled = true
                return@observe
            }
            // 60 秒内不能重发
            countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    getCode.text = "${millisUntilFinished / 1000}S"
                }

                override fun onFinish() {
                    getCode.isEnabled = true
                    getCode.text = "获取验证码"
                }
            }.start()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        countDownTimer?.cancel()
    }
}
