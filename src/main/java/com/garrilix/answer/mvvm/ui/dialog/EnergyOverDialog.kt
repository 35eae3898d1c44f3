package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/**
 * 体力（能量）用完弹窗。有免费体力可领时显示“免费领取”，点了关闭弹窗并交给 onFreeReceiveEnergy；
 * hideFreeReceive 为 true（今日没有免费体力）时只告知并提供“知道了”。
 */
@SuppressLint("ViewConstructor")
class EnergyOverDialog(
    activity: Activity,
    private val hideFreeReceive: Boolean = false,
    private val onFreeReceiveEnergy: () -> Unit
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_energy_over

    override fun onCreate() {
        super.onCreate()
        val freeBtn = findViewById<TextView>(R.id.tvFreeReceive)
        val tip = findViewById<TextView>(R.id.tvEnergyTip)
        if (hideFreeReceive) {
            freeBtn.visibility = View.GONE
            tip.text = "今日免费体力已领完，明天再来吧"
        } else {
            tip.text = "体力已用完，免费领取体力继续闯关"
            freeBtn.setOnClickListener {
                dismiss()
                onFreeReceiveEnergy()
            }
        }
        findViewById<View>(R.id.tvKnown).setOnClickListener { dismiss() }
    }
}
