/*
 * Asks the user to confirm an account deletion request. show() does not display this view. It
 * builds a separate XPopup confirm popup from the dialog_log_out_tips layout with a fixed title
 * and warning text, and only that popup's confirm button leads to confirmCallback.
 */
package com.garrilix.b_walk_jxjb.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.garrilix.b_walk_jxjb.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class LogOutTipsDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit

) : CenterPopupView(context) {


    private fun onConfirmClicked() {
        dismiss()
        confirmCallback.invoke()
    }

    // Shows a confirm popup with the custom layout instead of this view
    override fun show(): BasePopupView {
        with(XPopup.Builder(context)) {
            // Both button labels are empty, so the layout supplies the buttons. The cancel
            // listener is null, so cancelling only closes the popup, and the false keeps the
            // cancel button visible.
            return asConfirm("注销账号", "您正在操作账户注销申请，15天内您的账号将被注销成功。注销完成后，该设备无法再次注册使用App，账户内所有信息也将被一起清空，请您谨慎操作。",
                "", "", { onConfirmClicked() }, null, false, R.layout.dialog_log_out_tips)
                .show()
        }
    }
}
