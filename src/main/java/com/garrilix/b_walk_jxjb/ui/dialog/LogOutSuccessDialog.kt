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
    override fun ሺ(): BasePopupView {
        val builder = XPopup.Builder(context).apply {
            ธ(false)
            ϸ(false)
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
                // This ሺ() runs on the popup returned by asConfirm, not on this override.
                ሺ()
            }
    }

    private fun dismissAndConfirm() {
        // ຫ() runs on this LogOutSuccessDialog, not on the popup that asConfirm returned.
        ຫ()
        confirmCallback()
    }
}
