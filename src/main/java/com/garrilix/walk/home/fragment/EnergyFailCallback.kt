/*
 * A request-failure handler that ignores its input, because invoke has an empty body.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RequestFailModel

internal object EnergyFailCallback : (RequestFailModel) -> Unit {
    override fun invoke(it: RequestFailModel) {
    }

}
