/*
 * Fetches the random TX data, which takes no user argument, and passes the raw payload or the
 * error message to a Callback2 listener under the NEW_RANDOM_TX_MODEL ordinal.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetworkClient
import unnamed.Callback2
import unnamed.LogUtil

class RandomTxModel(private val listener: Callback2<Any>) :
    NetworkClient.ApiCallback<Any> {
    private val requestType = ModelRequestType.NEW_RANDOM_TX_MODEL.ordinal
    private val network = NetworkClient()
    fun request() {
        network.randomTx(this)
    }

    fun getRequestType(): Int {
        return requestType
    }

    override fun onSuccess(data: Any?, status: Int, msg: String) {
        // Logs under the fixed tag TiXianModel rather than the class name, so filter logs by that
        // string.
        LogUtil.i("TiXianModel", "status = $status msg = $msg")
        listener.onSuccess(data, requestType)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onFail(errMsg, requestType)
        LogUtil.i("TiXianModel", "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }
}
