/*
 * Shows a centered confirmation popup for deleting a clock, created through the companion show()
 * so that at most one tracked instance is visible at a time. show() dismisses any earlier instance
 * that is still showing, builds the popup with a height cap equal to the screen height, and then
 * records it in currentView. Confirm dismisses and then calls the listener, while cancel only
 * dismisses.
 */
package com.garrilix.b_walk_jxjb.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.databinding.DialogConfirmDeleteClockBinding
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class ConfirmDeleteClockDialog(mContext: Context, private val confirmListener: () -> Unit) : CenterPopupView(mContext) {

    private var binding: DialogConfirmDeleteClockBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm_delete_clock
    }

    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind<DialogConfirmDeleteClockBinding>(popupImplView)
        binding?.listener = ClickHandler()
    }

    override fun onDismiss() {
        super.onDismiss()
        // The identity check makes sure a dismissal that finishes late on an older instance does
        // not clear the reference to a newer one that show() has already stored.
        if (currentView === this) currentView = null
    }

    inner class ClickHandler {

        fun onConfirm() {
            // dismiss() runs before the listener here, which is the opposite order to
            // AuthCalendarPermissionDialog.
            dismiss()
            confirmListener()
        }

        fun onCancel() {
            this@ConfirmDeleteClockDialog.dismiss()
        }
    }
    companion object {
        private var currentView: BasePopupView? = null
        fun show(mContext: Context, confirmListener: () -> Unit){
            // currentView is shared by all show() calls, so a second call while a popup is open
            // closes the first popup before it opens another.
            if(currentView != null && currentView!!.isShow()) {
                currentView!!.dismiss()
            }

            val builder = DialogUtils.createBuilder(mContext)
            builder.maxHeight(ScreenUtils.getScreenHeight(mContext))
            val view = ConfirmDeleteClockDialog(mContext) { confirmListener.invoke() }
            builder.asCustom(view)
            view.show()
            currentView = view
        }
    }
}
