/*
 * A centered popup with hour (0–23) and minute (0–59) pickers for a wake-up time, preset from the
 * stored values or 8:00 when nothing is stored. Confirm writes both values back under the same
 * keys, dismisses the popup and then calls onConfirm; cancel only dismisses.
 */
package com.garrilix.walk.sleep.ui.dialog

import android.content.Context
import android.widget.NumberPicker
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.SpUtils

/** 选择唤醒时间：时、分两个滚轮，确定后存进 WAKEUP_TIME_KEY / WAKEUP_TIME_MINUTE_KEY 并回调 onConfirm。 */
class SelectAlarmDialog(context: Context, private val onConfirm: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_select_alarm

    override fun onCreate() {
        super.onCreate()
        val hour = findViewById<NumberPicker>(R.id.npHour).apply {
            minValue = 0
            maxValue = 23
            value = SpUtils.getInt("WAKEUP_TIME_KEY", 8)
        }
        val minute = findViewById<NumberPicker>(R.id.npMinute).apply {
            minValue = 0
            maxValue = 59
            value = SpUtils.getInt("WAKEUP_TIME_MINUTE_KEY", 0)
        }
        findViewById<android.view.View>(R.id.tvAlarmCancel).setOnClickListener { dismiss() }
        findViewById<android.view.View>(R.id.tvAlarmOk).setOnClickListener {
            SpUtils.put("WAKEUP_TIME_KEY", hour.value)
            SpUtils.put("WAKEUP_TIME_MINUTE_KEY", minute.value)
            dismiss()
            // Called after both values are saved, so the callback can already read the new time.
            onConfirm()
        }
    }
}
