/*
 * Calls NetworkClient.sign for a uid with the fixed second argument "0". The result and status, or
 * the error message and code, go to the ResultCallback.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient
import unnamed.ResultCallback

/**
 * 提现页签到。
 */
class SignModel(private val callback: ResultCallback<Any>) : NetworkClient.ApiCallback<Any> {
    private val network = NetworkClient()

    fun request(uid: String) {
        network.sign(uid, "0", this)
    }

    override fun onSuccess(data: Any?, status: Int, msg: String?) {
        callback.onSuccess(data, status)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        callback.onFailure(errMsg, errCode)
    }
}
