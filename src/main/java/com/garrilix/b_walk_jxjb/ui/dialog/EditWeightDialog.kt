/*
 * Collects a weight and a height through two picker popups, then on confirm works out a BMI and
 * stores it. The picker callbacks fill both the text fields and the weight and height fields, and
 * onConfirm reads those fields. onConfirm also saves the new values and the change in weight from
 * the previous save, then passes weight and height to confirmListener.
 */
package com.garrilix.b_walk_jxjb.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.databinding.DialogEditWeightBinding
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import unnamed.SpUtils
import unnamed.setOnClick

@SuppressLint("ViewConstructor")
class EditWeightDialog(
    mContext: Context,
    private val mode: Int,
    private val confirmListener: (Float, Float) -> Unit
) : CenterPopupView(
    mContext
) {
    private var binding: DialogEditWeightBinding? = null
    /**
     * Both fields stay 0f until a picker returns a value, and onConfirm computes from these
     * fields, not from the field text.
     */
    private var weight = 0f
    private var height = 0f
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showHeightPicker(){
        if (context == null) return
        val s = binding?.etHeight?.text
        // An empty field opens the picker at 170; otherwise the picker starts from the shown text.
        val curPrice = if(TextUtils.isEmpty(s)) 170f else  s.toString().toFloat()
        val builder = XPopup.Builder(context)
        builder.popupAnimation(PopupAnimation.TranslateFromBottom)
        builder.animationDuration(500)
        builder.maxWidth(ScreenUtils.getScreenWidth(context))

        val view = SelectAmountDialog(context!!, 1, curPrice, 250f, 120f
        ) { value ->
            height = value
            // Height is shown as a whole number, so a picked 172.6 displays as 172 while the
            // height field keeps 172.6.
            binding?.etHeight?.setText(value.toInt().toString())
        }
        builder.asCustom(view)
        view.show()
    }
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWeightPicker(){
        if (context == null) return
        val s = binding?.etWeight?.text
        val curPrice = if(TextUtils.isEmpty(s)) 50f else  s.toString().toFloat()
        val builder = XPopup.Builder(context)
        builder.popupAnimation(PopupAnimation.TranslateFromBottom)
        builder.animationDuration(500)
        builder.maxWidth(ScreenUtils.getScreenWidth(context))

        val view = SelectAmountDialog(context!!, 0, curPrice
        ) { value ->
            weight = value
            binding?.etWeight?.setText(value.toString())
            x
        }
        builder.asCustom(view)
        view.show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_weight
    }

    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind(popupImplView)
        binding?.listener = ClickHandler()
        binding?.type = mode
        binding?.etWeight?.setOnClick { showWeightPicker() }
        binding?.etHeight?.setOnClick { showHeightPicker() }
    }

    inner class ClickHandler {

        fun onConfirm() {
            if(TextUtils.isEmpty(binding?.etWeight?.text)){
                ToastHelper.showToast("请选择你的体重")
                return
            }
            if(TextUtils.isEmpty(binding?.etHeight?.text)){
                ToastHelper.showToast("请选择你的身高")
                return
            }
            // Height is converted to metres and divided twice, for example 65 kg at 170 cm gives
            // 65 / 1.7 / 1.7 ≈ 22.49.
            val bmiStard = height/100
            val bmi = weight/bmiStard/bmiStard
            // The previous weight is read before it is overwritten. A stored 0f means nothing has
            // been saved yet, so no difference is written; a previous 68 with a new 65 stores -3.
            val con = SpUtils.getFloat("KEY_CURREN_BODY_WEIGHT", 0f)
            if(con!=0f) SpUtils.putFloat("KEY_CONTRAST_BODY_WEIGHT", weight-con)
            SpUtils.putFloat("KEY_CURREN_BODY_WEIGHT", weight)
            SpUtils.putFloat("KEY_CURRENT_BODY_HEIGHT", height)
            SpUtils.putFloat("KEY_CURRENT_BODY_BMI", bmi)
            confirmListener(weight,height)
            dismiss()
        }

        fun onCancel() {
            dismiss()
        }
    }
}
