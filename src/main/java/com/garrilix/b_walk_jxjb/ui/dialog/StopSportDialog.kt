/*
 * Asks the user to confirm ending a workout. show() builds a separate XPopup confirm popup from
 * the dialog_stop_sport layout with only a title. Touching outside and pressing back are turned
 * off, so only the buttons close it. Cancel just dismisses, and confirm dismisses and then runs
 * confirmCallback.
 */
package com.garrilix.b_walk_jxjb.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.garrilix.b_walk_jxjb.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class StopSportDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit

) : CenterPopupView(context) {

    private fun onCancelClicked() {
        dismiss()
    }

    private fun onConfirmClicked() {
        dismiss()
        confirmCallback.invoke()
    }

    // Shows a confirm popup with the custom layout instead of this view
    override fun show(): BasePopupView {
        with(XPopup.Builder(context)) {
            dismissOnTouchOutside(false)
            dismissOnBackPressed(false)
            return asConfirm("确认结束运动？", "",
                "", "", { onConfirmClicked() }, { onCancelClicked() }, false, R.layout.dialog_stop_sport)
                .show()
        }


    }
}
