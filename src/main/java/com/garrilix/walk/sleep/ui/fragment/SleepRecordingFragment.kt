/*
 * Shows a sleep recording screen with the current clock, a countdown to a wake time stored in
 * SpUtils (default 8:00) and a wake tip. On view setup it starts recording through an
 * activity-scoped RecordViewModel and sets a start time rounded down to the minute. While the
 * fragment is resumed, a TimeChangeReceiver feeds onTimeChanged, which redraws the display. When
 * the hour and minute match the wake time, onTimeChanged marks the alarm open, stops the timer and
 * sets a new start time. A later false record state then clears that mark and lowers a stored use
 * count by one.
 */
package com.garrilix.walk.sleep.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrilix.common.app.AppConfig
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentSleepRecordingBinding
import com.garrilix.walk.sleep.receiver.TimeChangeReceiver
import com.garrilix.walk.sleep.ui.dialog.SelectAlarmDialog
import com.garrilix.walk.sleep.viewmodel.RecordViewModel
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SpUtils
import unnamed.StatusBarHelper
import unnamed.ViewPaddingHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SleepRecordingFragment : BaseDbFragment<BaseViewModel, FragmentSleepRecordingBinding>() {

    /**
     * Values are read from SpUtils on every call, so a time saved by SelectAlarmDialog shows on
     * the next updateDisplay.
     */
    companion object WakeupTimeConfig {

        fun getWakeupHour() = SpUtils.getInt("WAKEUP_TIME_KEY", 8)

        fun getWakeupMinute() = SpUtils.getInt("WAKEUP_TIME_MINUTE_KEY", 0)
    }

    /**
     * Set by a wake-time match, an alarm long click or the dialog callback; onRecordStateChanged
     * clears it, so the use count drops only once for each time it is set.
     */
    private var isAlarmOpened = false

    private val timeReceiver by lazy {
        TimeChangeReceiver()
    }

    private val proxyClick by lazy {
        ProxyClick()
    }

    private lateinit var recordViewModel: RecordViewModel

    override fun layoutId(): Int {
        return R.layout.fragment_sleep_recording
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Scoped to the activity, so the recording state outlives this fragment's view.
        recordViewModel = ViewModelProvider(mActivity)[RecordViewModel::class.java]
        mDatabind.click = proxyClick
        mDatabind.viewModel = recordViewModel
        // Guarded by isRecording, so recreating the view does not start a second recording.
        proxyClick.startRecording()
        recordViewModel.initStartTime(Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
        }.timeInMillis)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
        updateDisplay()
        SpUtils.put("IS_OPEN_ALARM", true)
    }

    override fun createObserver() {
        recordViewModel.recordStateLiveData().observe(viewLifecycleOwner, ::onRecordStateChanged)
        mDatabind.alarmView.setOnLongClickListener(::onAlarmLongClick)
        timeReceiver.timeChangedLiveData().observe(viewLifecycleOwner, ::onTimeChanged)
    }

    override fun onDestroy() {
        super.onDestroy()
        recordViewModel.stopTimer()
    }

    override fun onPause() {
        super.onPause()
        timeReceiver.unregister(mActivity)
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            StatusBarHelper.setTransparent(it)
            StatusBarHelper.setLightMode(it)
            ViewPaddingHelper.setTopPadding(
                mDatabind.statusBar,
                StatusBarHelper.getStatusBarHeight(
                    it
                )
            )
        }

        timeReceiver.register(mActivity)
        AppConfig.instance.setSleepRecordingShown(true)
    }

    inner class ProxyClick {

        fun startRecording() {
            if (!recordViewModel.isRecording()) {
                recordViewModel.startRecording(mActivity)
            }
        }

        fun consumeUseTime() {
            // Each call lowers the stored count by exactly one, starting from a default of 0.
            recordViewModel.useStateLiveData().value = 2
            SpUtils.put("KEY_USE_TIMES_SLEEP_RECORD", SpUtils.getInt("KEY_USE_TIMES_SLEEP_RECORD", 0) - 1)
        }

        fun toAlarm() {
            XPopup.Builder(mActivity).asCustom(SelectAlarmDialog(mActivity) {
                updateDisplay()
                // If the picked time equals the current hour and minute, it counts as reached at
                // once.
                if (isWakeTimeReached()) {
                    isAlarmOpened = true
                    resetRecording()
                }
            }).show()
        }

        fun resetRecording() {
            // Does nothing when no recording is running.
            if (recordViewModel.isRecording()) {
                recordViewModel.stopTimer()
                recordViewModel.setStartTime(Calendar.getInstance().apply {
                    set(Calendar.SECOND, 0)
                }.timeInMillis)
            }
        }
    }

    private fun onAlarmLongClick(view: View): Boolean {
        isAlarmOpened = true
        SpUtils.put("IS_OPEN_ALARM", false)
        proxyClick.resetRecording()
        // Returning true consumes the long press, so no normal click follows it.
        return true
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun updateDisplay() {
        with(mDatabind) {
            val now = System.currentTimeMillis()
            tvTime.text = SimpleDateFormat("HH:mm").format(Date(now))
            // 计算起床倒计时
            val startTime = Calendar.getInstance().apply {
                set(Calendar.SECOND, 0)
            }.timeInMillis
            // Built as today at the wake time. If that is not after now, it moves to tomorrow. For
            // example, at 23:30 with a wake time of 8:00, the end is 8:00 next day. At exactly the
            // wake minute, the countdown becomes 24 hours.
            val endTime = Calendar.getInstance().apply {
                //获取另一天时间，减去当前时间
                set(Calendar.SECOND, 0)
                set(Calendar.MINUTE, WakeupTimeConfig.getWakeupMinute())
                set(Calendar.HOUR_OF_DAY, WakeupTimeConfig.getWakeupHour())
            }.run {
                if (timeInMillis <= startTime) {
                    add(Calendar.DAY_OF_YEAR, 1)
                }
                timeInMillis
            }

            // Worked example: a gap of 30600 s gives hours 8, minutes 30 and seconds 0, so the
            // text reads 8小时30分钟. Leftover seconds round the minute count up by one.
            val diff = ((endTime - startTime) / 1000)
            val minutes = (diff % 3600) / 60
            val hours = diff / 3600
            val seconds = diff % 60
            val text = StringBuilder()
            text.append("你还能休息：")
            if (hours > 0) {
                text.append("${hours}小时")
            }
            // endTime is always later than startTime, so this is always true and the minute part
            // is always shown, even as 0分钟.
            if (minutes >= 0) {
                text.append("${minutes + if (seconds > 0) 1 else 0}分钟")
            }
            tvRest.text = text.toString()

            // Zero-padded, so hour 7 and minute 5 show as 07:05.
            val hours1 = String.format("%02d", WakeupTimeConfig.getWakeupHour())
            val minutes1 = String.format("%02d", WakeupTimeConfig.getWakeupMinute())
            tvWakeTip.text = "将于${hours1}:${minutes1}唤醒你"
        }
    }

    private fun onTimeChanged(aBoolean: Boolean?) {
        updateDisplay()
        //唤醒时闹钟开启并结束检测
        if (isWakeTimeReached()) {
            isAlarmOpened = true
            proxyClick.resetRecording()
        }
    }

    private fun onRecordStateChanged(aBoolean: Boolean?) {
        // Only a stop reported after the alarm was marked open uses up a count. Null or true
        // states are ignored.
        if (aBoolean == false && isAlarmOpened) {
            isAlarmOpened = false
            proxyClick.consumeUseTime()
        }
    }

    /**
     * 是否已到设定的唤醒时间
     */
    private fun isWakeTimeReached(): Boolean {
        val calendar = Calendar.getInstance()
        // Compares only hour and minute, so this stays true for the whole wake minute on every
        // broadcast received in it.
        return WakeupTimeConfig.getWakeupHour() == calendar.get(Calendar.HOUR_OF_DAY) && WakeupTimeConfig.getWakeupMinute() == calendar.get(Calendar.MINUTE)
    }

}
