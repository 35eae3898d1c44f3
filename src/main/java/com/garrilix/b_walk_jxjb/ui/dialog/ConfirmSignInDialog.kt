/*
 * Declares a centered popup that inflates dialog_confirm_sign_in and binds it in onCreate. It sets
 * no listener or variables on the binding, so nothing in the layout is driven by this class.
 */
package com.garrilix.b_walk_jxjb.ui.dialog

import android.annotation.SuppressLint
import androidx.databinding.DataBindingUtil
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.databinding.DialogConfirmSignInBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class ConfirmSignInDialog protected constructor() : CenterPopupView(null) {

    private var binding: DialogConfirmSignInBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm_sign_in
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind<DialogConfirmSignInBinding>(popupImplView)
    }
}
