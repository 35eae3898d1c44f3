/*
 * Bottom sheet that lets the user pick a weight or a height on a ruler and returns the chosen
 * number. onCreate binds the layout, attaches ButtonHandler to the buttons and then configures the
 * ruler. Each ruler move updates currentValue and the label, and confirming passes currentValue to
 * selectListener.
 */
package com.garrilix.b_walk_jxjb.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.databinding.DialogSelectAmountBinding
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class SelectAmountDialog(

    mContext: Context,
    private val type: Int = 0, //0=体重 1=身高
    private val initialValue: Float,
    private val minValue: Float = 200.0f,
    private val maxValue: Float = 10.0f,
    private val selectListener: (Float) -> Unit,
) : BottomPopupView(mContext) {

    /**
     * Last value from the ruler, seeded with initialValue in setupRuler. It keeps the full float
     * even when the height label shows a truncated number.
     */
    private var currentValue: Float = 0.0f
    private var binding: DialogSelectAmountBinding? = null

    override fun getImplLayoutId(): Int {

        return R.layout.dialog_select_amount
    }

    override fun onCreate() {
        super.onCreate()
        // The binding has to exist before setupRuler runs. When it is null, setupRuler returns
        // early, the ruler stays unconfigured and currentValue stays 0.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { it.setListener(ButtonHandler()) }
        setupRuler()

    }

    @SuppressLint("SetTextI18n")
    private fun setupRuler() {
        fun onWeightChanged(binding: DialogSelectAmountBinding, value: Float) {
            currentValue = value
            binding.tvAmount.text = "${value}kg"
        }

        fun onHeightChanged(binding: DialogSelectAmountBinding, value: Float) {
            currentValue = value
            // toInt truncates toward zero, so 172.9 is shown as 172cm while currentValue keeps
            // 172.9.
            binding.tvAmount.text = "${value.toInt()}cm"
        }
        val binding = this.binding ?: return
        binding.apply {
            // Any type other than 1 falls into the weight branch. That branch steps by 0.1 and
            // prints the raw float, for example 65.5kg, while height steps by 1.
            if (type == 1) {
                tvAmount.text = "${initialValue.toInt()}cm"
                tvIndexName.text = "身高"
                currentValue = initialValue
                rulerView.apply {
                    setup(initialValue, maxValue, minValue, 1f)
                    setOnValueChangeListener { onHeightChanged(binding, it) }
                }
            } else {
                tvAmount.text = "${initialValue}kg"
                tvIndexName.text = "体重"
                currentValue = initialValue
                rulerView.apply {
                    setup(initialValue, maxValue, minValue, 0.1f)
                    setOnValueChangeListener { onWeightChanged(binding, it) }
                }
            }
        }
    }



    inner class ButtonHandler {

        fun onConfirm() {
            dismiss()
            selectListener(currentValue)
        }

        fun onCancel() {
            dismiss()
        }
    }
}
