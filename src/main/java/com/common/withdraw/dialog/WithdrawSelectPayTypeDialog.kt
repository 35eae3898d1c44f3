/*
 * Shows a centered popup for choosing a payout method and reports the result through callback: 0
 * for cancel, or 1 or 2 for the confirmed method. payType holds the current choice and starts at
 * 2. Only the two option listeners change it, and they also swap which option is selected and
 * which account view is visible. The confirm listener reads payType at click time, so the last
 * option tapped wins. onDestroy and onDismiss only log after calling their super methods.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeCommonBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog(activity: Activity,
                                  money: Double,
                                  private val callback: ((Int) -> Unit)) :
    CenterPopupView(activity) {
    // No-op.
    fun setChecked(checked: Boolean) {}
    /**
     * 1 is the wx option and 2 the zfb option.
     */
    var payType = 2;
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_select_pay_type_common
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("xiaoming", "onDestroy---")
    }

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<DialogWithdrawSelectPayTypeCommonBinding>(contentView)?.apply {
            cancelButton.setOnClickListener {
                // Dismiss runs before the callback, so the popup is already closing when the
                // caller reacts.
                dismiss()
                callback.invoke(0)
            }
            // These three assignments end with zfbOption selected and wxOption unselected, which
            // matches the default payType of 2. The zfb account view is shown.
            wxOption.isSelected = true
            zfbOption.isSelected = true
            wxOption.isSelected = false
            zfbAccountView.visibility = View.VISIBLE
            wxOption.setOnClickListener {
                payType = 1
                wxOption.isSelected = true
                zfbOption.isSelected = false
                wxAccountView.visibility = View.VISIBLE
                zfbAccountView.visibility = View.GONE
            }
            zfbOption.setOnClickListener {
                payType = 2
                zfbOption.isSelected = true
                wxOption.isSelected = false
                zfbAccountView.visibility = View.VISIBLE
                wxAccountView.visibility = View.GONE
            }
            confirmButton.setOnClickListener {
                 // Any payType other than 2 is reported as 1. For example, tapping wxOption and
                 // then confirming sends 1.
                 if (payType == 2) {
                     dismiss()
                     callback.invoke(2)
                 } else {
                     dismiss()
                     callback.invoke(1)
                 }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("xiaoming", "onDismiss---")
    }
}
