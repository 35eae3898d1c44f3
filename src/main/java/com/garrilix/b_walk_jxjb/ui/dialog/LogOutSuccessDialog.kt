package com.garrilix.b_walk_jxjb.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.garrilix.b_walk_jxjb.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {
    // Shows a confirm popup built on the custom layout instead of this view itself.
    override fun show(): BasePopupView {
        val builder = XPopup.Builder(context).apply {
            dismissOnTouchOutside(false)
            dismissOnBackPressed(false)
        }
        // Only the title is non-empty. The body comes from dialog_log_out_success.
        return builder.asConfirm(
            "注销成功",
            "",
            "",
            "",
            {
                dismissAndConfirm()
            },
            null,
            true,
            R.layout.dialog_log_out_success
        )
            .apply {
                // This show() runs on the popup returned by asConfirm, not on this override.
                show()
            }
    }

    private fun dismissAndConfirm() {
        // dismiss() runs on this LogOutSuccessDialog, not on the popup that asConfirm returned.
        dismiss()
        confirmCallback()
    }
}
