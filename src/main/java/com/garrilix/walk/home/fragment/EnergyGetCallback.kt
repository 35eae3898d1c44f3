/*
 * After a successful energy claim, this closes the fragment's energy popup if there is one, shows
 * a success toast and then reruns the fragment's current home task.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.helper.ToastHelper

internal class EnergyGetCallback(private val fragment: NewHomeStepFragment) : (TakeLivesBean.Result?) -> Unit {
    override fun invoke(bean: TakeLivesBean.Result?) {
        fragment.energyPopupView?.dismiss()
        ToastHelper.showToast("免费领能量成功！")
        fragment.handleHomeTask(fragment.currentTask)
    }

}
