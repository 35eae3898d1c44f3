/*
 * Shows a centred withdrawal popup whose image, message, title and button text are chosen by
 * tipType in initViews. The user's choice goes back through callback: 0 for close and 1 for
 * confirm. The close icon routes to onDismissClick, while the main button and clTop route to
 * onConfirmClick. Type 8 is a blocking case: closing does nothing, and confirming exits the app
 * through AppRouter after the callback runs.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppRouter
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawBinding

/**
 * 提现提示弹窗
 */
@SuppressLint("ViewConstructor")
class WithdrawTipDialog(
    private val ownerActivity: Activity,
    private val tipType: Int,
    private val tipMsg: String,
    private val callback: (Int) -> Unit
) : BaseCenterPopup(ownerActivity) {

    // 取消
    private fun onDismissClick(view: View) {
        // Type 8 ignores the close icon, so the popup stays up until the user confirms. Every
        // other type dismisses and reports 0.
        if (tipType != 8) {
            dismiss()
            callback(0)
        }
    }

    // 确认
    private fun onConfirmClick(view: View) {
        // confirm() runs for every type; type 8 ("退出App") then also leaves the app.
        confirm()
        // The callback runs before exitApp, so the caller receives 1 even when the app is about to
        // exit.
        callback(1)
        if (tipType == 8) {
            AppRouter.getInstance().exitApp()
        }
    }

    fun setChecked(isChecked: Boolean) {

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        super.initViews()
        // Everything below, including both click listeners, runs only when bind yields a non-null
        // binding.
        DataBindingUtil.bind<DialogWithdrawBinding>(contentView)?.apply {
            // The button and clTop confirm; of the branches below, only type 7 makes clTop visible.
            clTop.setOnClickListener { view: View -> onConfirmClick((view)) }
            threeBeiBtn.setOnClickListener { view: View -> onConfirmClick((view)) }

            // Views are reached both through the binding fields and through findViewById on the
            // popup. Any type not listed here, such as 1 or 3, falls to the else branch and gets
            // the success layout.
            when (tipType) {
                2 -> {
                    findViewById<Button>(R.id.three_bei_btn).text = "知道了"
                    findViewById<TextView>(R.id.tv_msg).text = "提交失败，请稍后再试"
                    findViewById<ImageView>(R.id.iv_type).setBackgroundResource(R.mipmap.shibai)
                }

                6 -> {
                    tvTitle.visibility = View.VISIBLE
                    tvTitle.text = "温馨提示"
                    findViewById<Button>(R.id.three_bei_btn).text = "好的"
                    // A null or empty tipMsg falls back to the built-in text; otherwise tipMsg is
                    // shown unchanged.
                    findViewById<TextView>(R.id.tv_msg).text =
                        if (TextUtils.isEmpty(tipMsg)) {
                            "今日提现次数超过限制！请明日再来"
                        } else {
                            tipMsg
                        }
                    findViewById<ImageView>(R.id.iv_type).setBackgroundResource(R.mipmap.shibai)
                }

                7 -> {
                    // clTop already has the confirm listener, so showing it here gives type 7 a
                    // second confirm target.
                    clTop.visibility = View.VISIBLE
                    tvTitle.visibility = View.VISIBLE
                    tvTitle.text = "温馨提示"
                    findViewById<Button>(R.id.three_bei_btn).text = "视频教程"
                    findViewById<TextView>(R.id.tv_msg).text = "提款机资产不足，请参与天天提款机活动。如需了解天天提款机活动详情，请点击下方视频查看活动介绍。"
                }

                8 -> {
                    tvTitle.visibility = View.VISIBLE
                    tvTitle.text = "温馨提示"
                    findViewById<Button>(R.id.three_bei_btn).text = "退出App"
                    findViewById<Button>(R.id.three_bei_btn).setBackgroundResource(R.drawable.bg_shape_896433_r30)
                    findViewById<TextView>(R.id.tv_msg).textSize = 14f
                    // As in type 6, a null or empty tipMsg uses the default text; the smaller 14f
                    // size applies to either text.
                    findViewById<TextView>(R.id.tv_msg).text =
                        if (TextUtils.isEmpty(tipMsg)) {
                            "系统检测账号状态异常"
                        } else {
                            tipMsg
                        }
                    findViewById<ImageView>(R.id.iv_type).setBackgroundResource(R.mipmap.tx_icon_remind)
                }

                else -> {
                    findViewById<Button>(R.id.three_bei_btn).text = "知道了"
                    findViewById<TextView>(R.id.tv_msg).text = "提交成功"
                    findViewById<ImageView>(R.id.iv_type).setBackgroundResource(R.mipmap.tijiaochenggong)
                }

            }

            // The close icon is wired after the type-specific setup, and only here, so it is the
            // only path to onDismissClick.
            ivClose.setOnClickListener { view: View -> onDismissClick((view)) }
        }
    }


}
