/*
 * Runs a live workout screen: a 2, 1, GO countdown, then a once-a-second clock driven by a chain
 * of Handler messages, while step-sensor callbacks update steps, distance and calories in the view
 * model that the data-bound layout shows. Pause and resume from the layout go through
 * SportControlProxy, which removes or re-posts the tick message. When the progress button
 * finishes, the shown values are saved as a SportRecord on the IO dispatcher and passed, with
 * start and end times, to the result screen before the activity closes. onDestroyView clears
 * pending ticks and unregisters the step listener.
 */
package com.garrilix.b_walk_jxjb.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.lifecycle.lifecycleScope
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.databinding.FragmentToolStartSportBinding
import com.garrilix.b_walk_jxjb.ui.activity.SportResultReplaceActivity
import com.garrilix.b_walk_jxjb.viewmodel.ToolStartSportViewModel
import com.garrilix.b_walk_jxjb.widget.HJProgressButton
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.room.entity.SportRecord
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DistanceFormatter
import unnamed.SportDataListener
import unnamed.StatusBarHelper
import unnamed.StepCounter
import unnamed.TimeUtils
import unnamed.ViewPaddingHelper

class ToolStartSportFragment : BaseDbFragment<ToolStartSportViewModel, FragmentToolStartSportBinding>(),
    SportDataListener {

    /*时*/
    private var hours = 0

    //秒
    private var seconds = 0

    //步数
    private var steps = 0.0

    //距离
    private var distance = 0.0

    //卡路里
    private var calories = 0.0

    //分
    private var minutes = 0

    //总秒数
    private var totalSec = 0L

    //运动类型
    private var sportType = "0"

    /**
     * Message code for the clock tick; pause, resume and tick post or remove only messages with
     * this what value.
     */
    private val tickMessageWhat = 1208

    /**
     * Stays "0" until the countdown reaches GO in initData; then it is passed to the result
     * screen.
     */
    private var startTime = "0"

    /**
     * Set only when the progress button finishes, just before saving and opening the result
     * screen.
     */
    private var endTime = "0"


    inner class SportControlProxy {

        //暂停
        fun pause() {
            // Dropping the queued tick freezes the clock; totalSec and the h:m:s fields keep their
            // values, so resume carries on from them.
            handler.removeMessages(tickMessageWhat)
            mViewModel!!.enabledFlag.setValue(true)
            mViewModel!!.statusText.setValue("暂停中…")
        }

        //继续
        fun resume() {
            // The status text returns to the sport name plus the running suffix, and the first
            // tick after resuming comes 500 ms later.
            handler.sendEmptyMessageDelayed(tickMessageWhat, 500)
            mViewModel!!.enabledFlag.setValue(false)
            mViewModel!!.statusText.setValue(sportType + "中…")
        }

    }

    //计时器
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each tick posts the next one, so the clock runs as a self-renewing chain until its
            // messages are removed.
            if (msg.what == tickMessageWhat) {
                tick()
            }
        }
    }

    /**计时逻辑 */
    @SuppressLint("SetTextI18n")
    private fun tick() {
        // totalSec never rolls over and is the value saved; the h:m:s fields serve only the
        // display.
        totalSec++
        if (seconds < 59) {
            seconds++
        } else {
            minutes++
            seconds = 0
        }
        // At 0:59:59 the else branch gives minutes 60 and seconds 0, and this check turns that
        // into 1:00:00, shown as 01:00:00.
        if (minutes >= 60) {
            //单位小时
            minutes = 0
            hours++
        }
        val hoursStr: String = "$hours"
        // Values below 10 get a leading zero; hours of 100 or more print with three digits.
        val hoursTemp = if (hours<10) "0$hours"  else hoursStr
        val minutesStr: String = "$minutes"
        val minutesTemp = if (minutes<10) "0$minutes"  else minutesStr
        val secondsStr: String = "$seconds"
        val secondsTemp = if (seconds<10) "0$seconds"  else secondsStr
        mViewModel!!.durationText.value = "${hoursTemp}:${minutesTemp}:${secondsTemp}"
        handler.sendEmptyMessageDelayed(tickMessageWhat, 1000)
    }



    private fun saveDataBase() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Any name other than these three, including the "跑步" fallback from initView, is
            // stored as type 3.
            val sportTypeInt = when (sportType) {
                "步行" -> 0
                "户外跑步" -> 1
                "室内跑步" -> 2
                else -> 3
            }
            // Distance, calories and steps are taken as the text currently shown in the bound
            // views, not from the numeric fields.
            val sportRecord = SportRecord(
                sportTypeInt,
                totalSec,
                mDatabind!!.tvDistance.text.toString(),
                mDatabind!!.tvCalories.text.toString(),
                mDatabind!!.tvSteps.text.toString()
            )
            // A failed insert is only printed; the result screen still opens with the same values.
            try {
                DatabaseManager.database.sportRecordDao().insert(sportRecord)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    override fun initData() {
        mViewModel!!.statusText.value = sportType + "中…"
        // This fragment becomes the step listener; onStepChanged then fills the step, distance and
        // calorie texts.
        StepCounter.register(getActivity(), this)
        // The delays of 700, 950, 950 and 400 ms add up to 3 s before finishFlag is set and
        // startTime stamped, while initView posts the first tick 4 s out.
        lifecycleScope.launch {
            delay(700)
            mViewModel!!.countdownText.value = "2"
            delay(950)
            mViewModel!!.countdownText.value = "1"
            delay(950)
            mViewModel!!.countdownText.value = "GO"
            delay(400)
            mViewModel!!.finishFlag.setValue(true)
            startTime = TimeUtils.getStringByFormat(System.currentTimeMillis(), TimeUtils.FORMAT_YMD_HMS_MS)
        }

    }


    override fun layoutId(): Int {
        return R.layout.fragment_tool_start_sport
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind!!.setSportControlProxy(SportControlProxy())
        mDatabind!!.setViewModel(mViewModel)
        StatusBarHelper.setTranslucent(mActivity)
        StatusBarHelper.setLightMode(mActivity)
        ViewPaddingHelper.setTopPadding(
            mDatabind!!.flContainer,
            StatusBarHelper.getStatusBarHeight(mActivity)
        )
        // If the arguments exist, sportType takes TYPE, or "跑步" when that key is absent.
        arguments?.getString("TYPE", "跑步")?.let {
            sportType = it
        }

        // The first tick is posted 4 s after view setup.
        handler.sendEmptyMessageDelayed(tickMessageWhat, 4000)
        mDatabind!!.progressButton.setListener(object : HJProgressButton.ProgressListener {
            override fun onFinish() {
                val activity = activity
                // With no attached activity, nothing is saved or launched.
                if (activity != null) {
                    endTime =
                        TimeUtils.getStringByFormat(System.currentTimeMillis(), TimeUtils.FORMAT_YMD_HMS_MS)
                    saveDataBase()
                    SportResultReplaceActivity.start(
                        ToolSportResultFragment(),
                        activity,
                        sportType,
                        mDatabind!!.tvSteps.text.toString(),
                        mDatabind!!.tvDistance.text.toString(),
                        mDatabind!!.tvElapsed.text.toString(),
                        mDatabind!!.tvCalories.text.toString(),
                        startTime,
                        endTime
                    )
                    // Finishing the host tears this fragment down, and its onDestroyView stops the
                    // clock.
                    activity.finish()
                }

            }

            override fun onCancel() {}
        })
    }

    override fun createObserver() {}

    /**
     * Clearing every pending message ends the tick loop, so tick() cannot run against a destroyed
     * view; the step sensor registered in initData is released with it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //移除消息
        handler.removeCallbacksAndMessages(null)
        StepCounter.unregister(mActivity)
    }

    override fun onStepChanged(stepCount: Int, extra: Int) {
        // For 1000 steps, distance is 1000 × 0.00278 = 2.78 and calories are 61 × 2.78 = 169.58,
        // shown as 169 because toInt truncates.
        steps = stepCount.toDouble()
        //步数转换成距离
        distance = steps * 0.00278
        calories = 61 * distance //卡路里

        mViewModel!!.stepText.value = steps.toInt().toString()
        mViewModel!!.distanceText.value = DistanceFormatter.format(distance)
        mViewModel!!.calorieText.value = calories.toInt().toString()
    }
}
