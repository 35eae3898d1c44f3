/*
 * Hosts a full-screen dialog with no dim, whose layout and extra setup come from a QueueParam.
 * setParam must run before the view is built. getImplLayoutId reads the param's layout, and
 * initViews prepares the window and then passes the dialog and view to onWindowReady.
 */
package com.garrilix.walk.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

class QueueDialogFragment : BaseDialogFragment() {
    private var param: QueueParam? = null
    /**
     * Set only by the two-argument setParam; the one-argument form leaves it unchanged.
     */
    var type: Int = 0
        private set

    fun setParam(param: QueueParam, type: Int) {
        this.param = param
        this.type = type
    }

    fun dismissAllowingState(allowStateLoss: Boolean) {
        dismissWithState(allowStateLoss)
    }

    /**
     * Falls back to 0 when no param has been set.
     */
    override fun getImplLayoutId(): Int = param?.getLayout() ?: 0

    override fun initViews(view: View) {
        val dialog = dialog ?: return
        val window: Window = dialog.window ?: return
        window.setDimAmount(0f)
        window.setFlags(1024, 1024)
        window.decorView.setPadding(0, 0, 0, 0)
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        val layoutParams = window.attributes
        layoutParams.width = -1
        layoutParams.height = -1
        // On API 28 and above, content may extend into the display cutout on short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = layoutParams
            window.decorView.systemUiVisibility = 1280
        }
        window.attributes = layoutParams
        // Any exception from the param's setup dismisses the dialog instead of propagating.
        val result = runCatching {
            param?.onWindowReady(dialog, view)
        }
        if (result.isFailure) {
            dismissAllowingState(false)
        }
    }

    fun setParam(param: QueueParam) {
        this.param = param
    }

    companion object {
        fun create(): QueueDialogFragment = QueueDialogFragment().apply {
            arguments = Bundle()
        }
    }
    interface QueueParam {
        fun getLayout(): Int
        fun onWindowReady(dialog: Dialog, view: View)
    }
}
