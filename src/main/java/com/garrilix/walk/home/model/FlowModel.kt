/*
 * Turns the accumulated motion seconds into a flow reward request. It reads them from SpUtils
 * under KEY_FLOW_COUNT and sends them to walk/flowReward. A non-null FlowRewardBean goes to
 * presenter.showFlowReward, and any error is shown as a toast directly.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.home.presenter.HomePresenter2
import unnamed.SpUtils

/**
 * 旧首页的运动流量奖励：把累计的运动秒数（KEY_FLOW_COUNT）换成金币，结果交给 presenter.showFlowReward。
 */
class FlowModel(private val presenter: HomePresenter2) {
    private val network = NetworkClient()

    fun request(uid: String, status: String) {
        // Defaults to 0 when nothing is stored. The count is read at request time and is not
        // cleared here.
        val seconds = SpUtils.getLong("KEY_FLOW_COUNT", 0L)
        // The seconds travel under the key type; for example, 125 stored seconds become
        // type="125".
        network.call("walk/flowReward", mapOf("uid" to uid, "type" to "$seconds", "status" to status), FlowRewardBean::class.java,
            object : NetworkClient.ApiCallback<FlowRewardBean> {
                override fun onSuccess(data: FlowRewardBean?, status: Int, msg: String?) {
                    // A null body on success is ignored, so the presenter is never handed null.
                    if (data != null) presenter.showFlowReward(data)
                }

                override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
                    ToastHelper.showToast(errMsg)
                }
            })
    }
}
