/*
 * Shows a short tip popup that closes itself after a fixed delay and then runs onFinish.
 */
package com.garrilix.common.dialog

import android.content.Context
import android.widget.TextView
import com.garrilix.common.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 播放广告前的过渡弹窗：显示提示文字，停留 TRANSITION_MILLIS 后关闭并执行 onFinish（例如播放激励视频）。
 */
class ADTransitionDialog(
    context: Context,
    private val tip: String? = null,
    private val onFinish: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_ad_transition

    override fun onCreate() {
        super.onCreate()
        // A null or empty tip keeps the layout's own text.
        if (!tip.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_ad_transition).text = tip
        }
    }

    override fun onShow() {
        super.onShow()
        postDelayed({
            // If the popup has already closed, onFinish is skipped, so callers get no callback in
            // that case.
            if (isShow) {
                dismiss()
                onFinish()
            }
        }, TRANSITION_MILLIS)
    }

    companion object {
        const val TRANSITION_MILLIS = 1500L
    }
}
