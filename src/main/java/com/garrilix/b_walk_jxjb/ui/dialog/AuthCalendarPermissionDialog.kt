package com.garrilix.b_walk_jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.databinding.DialogAuthCalendarPermissionBinding
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.DensityUtils

/**
 * Both callbacks run before dismiss() in ClickHandler. show() wraps goSetupListener so that dismiss() is also
 * called on currentView.
 */
@SuppressLint("ViewConstructor")
class AuthCalendarPermissionDialog(mContext: Context, private val goSetupListener: () -> Unit, private val cancel: () -> Unit) : CenterPopupView(mContext) {

    private var binding: DialogAuthCalendarPermissionBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_auth_calendar_permission
    }

    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind<DialogAuthCalendarPermissionBinding>(popupImplView)
        binding?.listener = ClickHandler()
    }

    override fun onDismiss() {
        super.onDismiss()
        if (currentView === this) currentView = null
    }

    inner class ClickHandler {

        fun onGoSetup() {
            goSetupListener()
            dismiss()
        }

        fun onCancel() {
            cancel()
            dismiss()
        }
    }
    companion object {
        /**
         * Shared by every show() call and holds only the most recent instance until it is dismissed.
         */
        private var currentView: BasePopupView? = null
        @SuppressLint("UseRequireInsteadOfGet")
        fun show(activity: Activity?, goSetupListener: () -> Unit, cancel: () -> Unit){
            // A null activity returns without touching currentView.
            if (activity == null) return
            // When the earlier instance reports isShow() as true, dismiss() runs on it before a new popup is
            // built.
            if(currentView != null && currentView!!.isShow()) {
                currentView!!.dismiss()
            }

            val builder = DialogUtils.createBuilder(activity)
            // The width is the screen width minus 82dp in pixels. For example, if 82dp comes to
            // 246px, a 1080px screen gives 834.
            builder.maxWidth(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPx(82))
            builder.dismissOnBackPressed(false)
            builder.dismissOnTouchOutside(false)

            val view = AuthCalendarPermissionDialog(
                activity, { goSetupListener(); currentView?.dismiss() }) { cancel() }
            builder.asCustom(view)
            view.show()
            currentView = view
        }
    }
}
