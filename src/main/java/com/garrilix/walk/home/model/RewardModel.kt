package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient
import unnamed.ResultCallback

/**
 * 随机提现额度。
 */
class RewardModel(private val callback: ResultCallback<Any>) : NetworkClient.ApiCallback<Any> {
    private val network = NetworkClient()

    fun request() {
        network.randomTx(this)
    }

    override fun onSuccess(data: Any?, status: Int, msg: String?) {
        callback.onSuccess(data, status)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        callback.onFailure(errMsg, errCode)
    }
}
