/*
 * Shows a red-packet popup that sends a reward video request when its button is tapped or, if a
 * positive countdown was given, on its own once the countdown ends. Callers use showRewardPopup,
 * which stores the task id, position and countdown before showing. initViews then wires both
 * clickable views to onClick and starts the countdown. Each path ends in dismissDialog: closing
 * also posts a GoldCloseEvent, and opening first sends a RewardVideoParam built from the stored
 * fields.
 */
package com.garrilix.walk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.walk.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.AdConfig
import unnamed.Analytics
import unnamed.BaseRunnable
import unnamed.LogUtil
import unnamed.ThreadUtils
import unnamed.UserState

class NewLmkHongbaoDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private var taskId: String? = null
    private var position = 0
    /**
     * -1 means no countdown; initViews starts one only when this is above zero.
     */
    private var countdownMillis: Long = -1
    /**
     * Read by the countdown loop after each tick; once true, the loop stops and hides the text
     * instead of opening.
     */
    var isCancelled = false
        private set

    companion object {
        fun create(): NewLmkHongbaoDialogFragment {
            return NewLmkHongbaoDialogFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Uses whatever showRewardPopup last stored, or null and 0 if it was never called.
     */
    private fun submitOpenRequest() {
        val param = RewardVideoParam().apply {
            type = 23000
            taskId = this@NewLmkHongbaoDialogFragment.taskId
            position = this@NewLmkHongbaoDialogFragment.position
        }
        requestRewardVideo(param)
    }

    private fun dismissDialog() {
        super.dismissWithState(true)
    }

    private fun showCountdown(rootView: View) {
        val tv = rootView.findViewById<TextView>(R.id.descTv).apply {
            visibility = View.VISIBLE
        }
        // Truncates to whole seconds, so 3500 ms gives 3; under 1000 ms gives 0, yet the do-while
        // still runs one tick before opening.
        var times = countdownMillis / 1000
        tv.text = "${times}s后自动开启"
        // lifecycleScope ties the loop to this fragment, so it is cancelled when the fragment is
        // destroyed.
        tv.post {
            // Ticks once per second, then opens the red packet unless cancelled
            lifecycleScope.launch {
                // With 3000 ms it shows 3, 2 and 1, one second apart; after the third wait times
                // is 0, the loop ends and the button click runs.
                do {
                    tv.text = "${times}s后自动开启"
                    delay(1000)
                    times--
                } while (times > 0 && !isCancelled)
                if (!isCancelled) {
                    onClick(rootView.findViewById<TextView>(R.id.btnLay))
                } else {
                    tv.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> {
                Analytics.trackEvent(AppConfig.instance, "redpacket-click", "redpacket-popup-click", "零门槛红包弹窗-关闭")
                // Only this switch and state pair delays the dismissal by 1500 ms; the close event
                // below is posted at once either way.
                if (AdConfig.config.xxlWrongClickSwitch == 1 && UserState.getState() == 111) {
                    ThreadUtils.runDelayed(object : BaseRunnable() {
                        override fun run() {
                            dismissDialog()
                        }
                    }, 1500)
                } else {
                    dismissDialog()
                }
                EventBus.getDefault().post(GoldCloseEvent("零门槛红包领取", false))
            }
            R.id.btnLay -> {
                Analytics.getInstance().logEvent(AppConfig.instance, "Redpacket-open")
                submitOpenRequest()
                dismissDialog()
                Analytics.getInstance().logEvent(mContext, "homepg_flowhbopen_click")
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_new_lmk_hong_bao

    override fun initViews(view: View) {
        logTag = "NewLmkHongbaoDialogFragment"
        val btnLay = view.findViewById<View>(R.id.btnLay)
        view.findViewById<ImageView>(R.id.closeIv).also { closeIv = it }.setOnClickListener(this)

        btnLay.setOnClickListener(this)
        btnLay.visibility = View.VISIBLE
        btnLay.animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_double_btn_anim)

        if (countdownMillis > 0) {
            showCountdown(view)
        }
        Analytics.getInstance().trackPageShow(null, "lingmenkantc_view")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Analytics.getInstance().trackPageDismiss(null, "lingmenkantc_view")
    }

    fun showRewardPopup(manager: FragmentManager?, tag: String?, taskId: String?, position: Int, countdownMillis: Long) {
        this.taskId = taskId
        this.position = position
        title = "零门槛红包弹窗"
        this.countdownMillis = countdownMillis
        // Throws if manager is null; the fields are set first so initViews can read the countdown.
        super.show(manager!!, tag)
        LogUtil.i(logTag, "taskId = $taskId")
        Analytics.trackEvent(AppConfig.instance, "redpacket-click", "redpacket-popup-show", "开启零门槛红包弹窗")
    }
}
