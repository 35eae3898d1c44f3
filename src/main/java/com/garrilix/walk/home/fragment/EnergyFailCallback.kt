package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RequestFailModel
import unnamed.Callback1

/**
 * Failures are ignored.
 */
internal object EnergyFailCallback : Callback1<RequestFailModel, Unit> {
    override fun invoke(it: RequestFailModel) {
    }

}
