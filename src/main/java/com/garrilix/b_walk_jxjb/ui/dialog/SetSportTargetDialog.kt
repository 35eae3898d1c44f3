/*
 * Lets the user choose a daily step, running or calorie target from a scrolling number picker and
 * saves it through SpUtils. The type chooses the title, the picker's list and the storage key: 0
 * for steps, 1 for running, and any other value for calories. Each picker selection updates the
 * matching field. Confirming writes only that field and then notifies the caller.
 */
package com.garrilix.b_walk_jxjb.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.appcompat.widget.AppCompatImageView
import com.hjq.shape.view.ShapeTextView
import com.garrilix.b_walk_jxjb.R
import com.lxj.xpopup.core.CenterPopupView
import me.simple.picker.widget.TextPickerView
import unnamed.SpUtils

class SetSportTargetDialog(
    @NonNull context: Context,
    private val type: Int,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    /**
     * These defaults match the values the picker scrolls to in onCreate. Confirming without
     * scrolling therefore saves 10000 steps, 1.0 or 100.
     */
    private var stepTarget = 10000
    private var runTarget = 1.0
    private var calorieTarget = 100

    /**
     * The value is written before confirmCallback runs, and the dialog is dismissed last.
     */
    private fun onConfirmClick(view: View) {
        when (type) {
            0 -> {
                SpUtils.putInt("KEY_DAY_TARGET_STEP", stepTarget)

            }
            1 -> {
                SpUtils.putDouble("KEY_DAY_TARGET_RUN", runTarget)
            }
            else -> {
                SpUtils.putInt("KEY_DAY_TARGET_CALORIE", calorieTarget)
            }
        }
        confirmCallback()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_set_sport_target
    }

    override fun onCreate() {
        super.onCreate()
        val textPickerView = findViewById<TextPickerView>(R.id.textPickerView)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = when (type) {
            0 -> {
                "步行目标管理"
            }
            1 -> {
                "跑步目标管理"
            }
            else -> {
                "千卡目标管理"
            }
        }
        findViewById<AppCompatImageView>(R.id.ivCancel).setOnClickListener { onCancelClick(it) }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener { onConfirmClick(it) }

        when (type) {
            0 -> {
                val dataList = arrayListOf<String>()
                // Builds 50 entries, from 1000 to 50000 in steps of 1000. The listener receives an
                // index into this list, so index 9 gives 10000.
                for (i in 1000..50000 step 1000) {
                    dataList.add(i.toString())
                }
                textPickerView.apply {
                    setData(dataList)
                    scrollToValue("10000")
                    setOnSelectedListener {
                        stepTarget = dataList[it].toInt()
                    }
                }
            }
            1 -> {
                val dataList = arrayListOf<String>()
                // Builds 100 whole-number entries. The chosen string is parsed as a Double, so 5
                // becomes 5.0.
                for (i in 1..100) {
                    dataList.add(i.toString())
                }
                textPickerView.apply {
                    setData(dataList)
                    scrollToValue("1")
                    setOnSelectedListener {
                        runTarget = dataList[it].toDouble()
                    }
                }
            }
            else -> {
                val dataList = arrayListOf<String>()
                // Builds 500 entries, from 10 to 5000 in steps of 10, and the default 100 sits at
                // index 9.
                for (i in 10..5000 step 10) {
                    dataList.add(i.toString())
                }
                textPickerView.apply {
                    setData(dataList)
                    scrollToValue("100")
                    setOnSelectedListener {
                        calorieTarget = dataList[it].toInt()
                    }
                }
            }
        }
    }
}
