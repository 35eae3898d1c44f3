package com.garrilix.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.garrilix.common.R
import com.garrilix.common.databinding.DialogFinishTaskBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Lint's view-constructor check is suppressed because this popup is built in code with its type
 * (1 微信, else 支付宝) and the confirm callback.
 */
@SuppressLint("ViewConstructor")
class FinishTaskDialog(context: Context, private var taskType: Int, private var callback: (() -> Unit)?) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_finish_task
    }

    private var binding: DialogFinishTaskBinding? = null

    /**
     * 弹窗创建时绑定布局数据
     */
    override fun onCreate() {
        // type is copied from taskType once, here. A later change to taskType does not reach the
        // layout unless the view is bound again.
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            listener = ActionHandler()
            type = taskType
        }
    }

    inner class ActionHandler {
        fun onCloseClick() {
            dismiss()
        }

        fun onConfirmClick() {
            callback!!.invoke()
        }
    }
}
