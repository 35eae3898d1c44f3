/*
 * Centre popup with cancel and confirm buttons whose subtitle is the withdraw_privacy string
 * formatted with the app's name. Cancel only dismisses. Confirm calls confirmCallback with true
 * and then dismisses, so this dialog never passes false to the callback.
 */
package com.garrilix.b_walk_jxjb.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.NonNull
import com.hjq.shape.view.ShapeTextView
import com.garrilix.b_walk_jxjb.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AppUtils

class WithdrawPrivacyDialog(
    @NonNull context: Context,
    private val confirmCallback: (Boolean) -> Unit
) : CenterPopupView(context) {

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        confirmCallback(true)
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_confirm
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener { onCancelClick(it) }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener { onConfirmClick(it) }
        // AppUtils.getAppName supplies the format argument for R.string.withdraw_privacy. The
        // views have to exist, so this runs after super.onCreate has inflated the layout.
        findViewById<TextView>(R.id.tv_sub_title).text =
            resources.getString(R.string.withdraw_privacy, AppUtils.getAppName(context))
    }
}
