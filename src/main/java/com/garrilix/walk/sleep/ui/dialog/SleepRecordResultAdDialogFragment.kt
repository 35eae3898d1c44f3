/*
 * An unlock dialog shown before a sleep recording is played; setListener supplies a tracking tag
 * and a callback. The button's label and callback code depend on membership, read when the view is
 * created: code 1 for members and 2 otherwise. A tap sends a tracking event named after the tag
 * plus "-click", dismisses the dialog and then calls back; the close icon only dismisses.
 */
package com.garrilix.walk.sleep.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garrilix.common.app.AppConfig
import com.garrilix.walk.R
import unnamed.Analytics

/**
 * 播放睡眠录音前的解锁弹窗：会员点“直接解锁”回调 1，其他用户点“看视频解锁”回调 2（由页面播放激励视频）；关闭不回调。
 */
class SleepRecordResultAdDialogFragment : DialogFragment() {

    /**
     * Set through setListener rather than through arguments, so after the fragment is recreated
     * the tag is empty and the listener is null; a tap then still tracks and dismisses but calls
     * nothing back.
     */
    private var from: String = ""
    private var listener: ((Int) -> Unit)? = null

    fun setListener(from: String, listener: (Int) -> Unit) {
        this.from = from
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_sleep_record_unlock, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vip = AppConfig.instance.isVip()
        view.findViewById<TextView>(R.id.tvUnlock).apply {
            text = if (vip) "直接解锁" else "看视频解锁"
            setOnClickListener {
                Analytics.getInstance().trackEvent(AppConfig.instance, "$from-click")
                // Allowing state loss keeps a tap that lands after the state is saved from
                // throwing.
                dismissAllowingStateLoss()
                listener?.invoke(if (vip) 1 else 2)
            }
        }
        view.findViewById<View>(R.id.ivUnlockClose).setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        @JvmStatic
        fun newInstance() = SleepRecordResultAdDialogFragment()
    }
}
