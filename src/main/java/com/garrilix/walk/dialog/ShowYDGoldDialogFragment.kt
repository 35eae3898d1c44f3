/*
 * Dialog showing a gold amount that newInstance puts in its arguments, reporting button taps to
 * one ResultListener. Each tap goes through report, which closes the dialog with state loss
 * allowed for the close and accept buttons but leaves it open for the double button.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garrilix.walk.R

/**
 * 运动金币弹窗：显示本次运动得到的金币。关闭报 0，“开心收下”报 1（都会关掉弹窗），
 * “开红包翻倍”报 2（弹窗留着，由结果监听去播激励视频）。
 */
class ShowYDGoldDialogFragment : BaseDialogFragment() {

    /** 弹窗按钮的结果：0 关闭，1 收下，2 开红包翻倍 */
    interface ResultListener {
        fun onResult(index: Int)
    }

    private var listener: ResultListener? = null

    companion object {
        @JvmStatic
        fun newInstance(gold: String): ShowYDGoldDialogFragment =
            ShowYDGoldDialogFragment().apply { arguments = Bundle().apply { putString("gold", gold) } }
    }

    fun setResultListener(listener: ResultListener) {
        this.listener = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_show_yd_gold

    override fun initViews(view: View) {
        // Without a gold argument the text reads +null 金币, since a null string joins as null.
        view.findViewById<TextView>(R.id.goldTv).text = "+" + arguments?.getString("gold") + " 金币"
        view.findViewById<View>(R.id.closeIv).setOnClickListener { report(0, true) }
        view.findViewById<View>(R.id.okBtn).setOnClickListener { report(1, true) }
        view.findViewById<View>(R.id.doubleBtn).setOnClickListener { report(2, false) }
    }

    private fun report(index: Int, close: Boolean) {
        if (close) dismissDialog(true)
        listener?.onResult(index)
    }
}
