/*
 * Shows a centered popup whose buttons depend on dataBean.p and reports the user's choice through
 * callback as a string key. onCreate fills the title and subtitle from tip_obj as HTML, binds one
 * listener class per button, then shows either the cancel and continue pair or the single
 * acknowledge button. When p is 5, the first mm:ss in the title is parsed and an
 * AnswerCountDownTimer rewrites that text every second. The dialog owns this timer, and onDismiss
 * cancels it.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.utils.TimeUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Analytics
import unnamed.TrackedMethod

@SuppressLint("ViewConstructor")
class AnswerBackDialog(val activity: Activity, val dataBean: AnswerBackBean.Outres,private val callback: (type:String)->Unit) : BaseCenterPopupView(activity) {

    /**
     * Null until a p == 5 title with a parsable time starts it, and reset to null on dismiss.
     */
    private var countDownTimer: AnswerCountDownTimer? = null

    private class CloseClickListener(private val dialog: AnswerBackDialog) : View.OnClickListener {

        @TrackedMethod
        override fun onClick(it: View) {
            dialog.dismiss()
            Analytics.trackEvent(AppConfig.instance, "cycg-answer-save", "count-popup-click", "关闭")
        }

    }

    /**
     * Reports "finish" and then dismisses; unlike close and continue, it sends no analytics event.
     */
    private class CancelClickListener(private val dialog: AnswerBackDialog) : View.OnClickListener {

        @TrackedMethod
        override fun onClick(it: View) { dialog.callback.invoke("finish"); dialog.dismiss(); }

    }

    private class ContinueClickListener(private val dialog: AnswerBackDialog) : View.OnClickListener {

        @TrackedMethod
        override fun onClick(it: View) { dialog.apply {
            // Only p values 2, 3 and 4 map to a callback key; for any other value the button only
            // logs the event and dismisses.
            when(dataBean.p) {
                2 -> callback.invoke("qcj")
                3 -> callback.invoke("ksp")
                4 ->callback.invoke("qqd")
            }
            Analytics.trackEvent(AppConfig.instance, "cycg-answer-save", "count-popup-click", "继续")
            dismiss() }
        }

    }

    private class KnowClickListener(private val dialog: AnswerBackDialog) : View.OnClickListener {

        @TrackedMethod
        override fun onClick(it: View) {
            // Fires the callback only in the p == 5 layout, where this is the only visible button.
            if (dialog.dataBean.p == 5) dialog.callback.invoke("zdl")
            dialog.dismiss()
        }

    }

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_back

    override fun onCreate() {
        super.onCreate()
        val closeIv = findViewById<ImageView>(R.id.closeIv)

        closeIv?.setOnClickListener(CloseClickListener(this))
        if (!dataBean.tip_obj.title_msg.isNullOrEmpty()){
            val titleTv = findViewById<TextView>(R.id.titleTv)
            if (dataBean.p == 5){
                try {

                    val title = dataBean.tip_obj.title_msg
                    if (title != null) {
                        // the countdown time is the "mm:ss" around the first colon
                        val index = title.indexOf(":")
                        // Takes two characters on each side of the colon, so "left 05:30" gives
                        // str "05:30" and times 5 * 60 + 30 = 330. With no colon, index is -1 and
                        // substring throws; non-digits make toInt throw. Either way the catch
                        // shows the title without a countdown.
                        val str = title.substring(index - 2, index + 3)
                        val split = str.split(":")

                        val times = if (split.size > 1) {
                            split[0].toInt() * 60 + split[1].toInt()
                        } else {
                            split[0].toInt()
                        }

                        startCountDown(str, times, title,titleTv)
                    }
                }catch (e:Exception){
                    titleTv?.text = Html.fromHtml(dataBean.tip_obj.title_msg,Html.FROM_HTML_MODE_COMPACT)
                }
            }else{
                titleTv?.text = Html.fromHtml(dataBean.tip_obj.title_msg,Html.FROM_HTML_MODE_COMPACT )
            }

        }

        val desTv = findViewById<TextView>(R.id.desTv)
        // An empty subtitle hides the view so no blank row remains.
        if(!dataBean.tip_obj.title_msg_sub.isNullOrEmpty()){
            desTv.visible()
            desTv.text = Html.fromHtml(dataBean.tip_obj.title_msg_sub,Html.FROM_HTML_MODE_COMPACT )
        }else{
            desTv.gone()
        }


        val cancelBtn = findViewById<ImageView>(R.id.cancelBtnIv)
        val submitBtn = findViewById<ImageView>(R.id.submitBtnIv)
        val iKnow = findViewById<ImageView>(R.id.iv_i_known)

        cancelBtn.setOnClickListener(CancelClickListener(this))
        submitBtn.setOnClickListener(ContinueClickListener(this))
        iKnow.setOnClickListener(KnowClickListener(this))

        // p == 5 swaps both buttons for the acknowledge button; 0, 1 and unknown values share the
        // same continue image.
        when(dataBean.p) {
            0,1->{ submitBtn.setImageResource(R.mipmap.al_btn_jxcg); cancelBtn.visible();submitBtn.visible();iKnow.gone()}
            2->{ submitBtn.setImageResource(R.mipmap.al_btn_qcj);cancelBtn.visible();submitBtn.visible();iKnow.gone()}
            3->{ submitBtn.setImageResource(R.mipmap.al_btn_ksp);cancelBtn.visible();submitBtn.visible();iKnow.gone()}
            4->{ submitBtn.setImageResource(R.mipmap.al_btn_qqd);cancelBtn.visible();submitBtn.visible();iKnow.gone()}
            5->{ cancelBtn.gone();submitBtn.gone();iKnow.visible()}
            else->{submitBtn.setImageResource(R.mipmap.al_btn_jxcg);cancelBtn.visible();submitBtn.visible();iKnow.gone()}
        }
    }

    override fun onDismiss() {
        // Stops further onTick updates once the dialog is gone, and clearing the field lets
        // startCountDown create a timer again.
        countDownTimer?.cancel(); countDownTimer = null; super.onDismiss();
    }

    private fun startCountDown(title: String, times: Int, titleMsg: String, titleTv: TextView?) {
        // Keeps at most one timer per dialog; a second call leaves the running one alone.
        if (countDownTimer != null) return
        if (TextUtils.isEmpty(titleMsg)) return
        // Seconds become milliseconds, so 330 gives 330000, ticking every 1000 ms.
        countDownTimer = AnswerCountDownTimer(titleTv, title, titleMsg, times * 1000L)
        countDownTimer?.start()
    }

    private class AnswerCountDownTimer(
        private val textView: TextView?,
        private val timeText: String,
        private val fullText: String,
        millisInFuture: Long
    ) : CountDownTimer(millisInFuture, 1000) {
        override fun onFinish() {
            // Replaces every occurrence of the original time text with "00:00".
            val oldText = fullText.replace(timeText, "00:00")
            if (textView != null) {
                textView.text = Html.fromHtml(oldText, Html.FROM_HTML_MODE_COMPACT)
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            if (textView != null) {
                // Integer division truncates, so 329999 ms left counts as 329 seconds; the whole
                // title is re-parsed as HTML each tick.
                val time = millisUntilFinished / 1000
                val newTime = TimeUtils.formatTime(time)
                val oldText = fullText.replace(timeText, newTime)
                textView.text = Html.fromHtml(oldText, Html.FROM_HTML_MODE_COMPACT)
            }
        }

    }
}
