/*
 * Sends a request keyed by a type string and passes the BaseRequestModel result and status to a
 * ResultCallback, or the error message and errCode. Whether the failure came from the server is
 * not passed on.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.network.NetworkClient
import unnamed.ResultCallback

class TypeRequestModel(private val listener: ResultCallback<BaseRequestModel>) :
    NetworkClient.ApiCallback<BaseRequestModel> {
    private val network = NetworkClient()
    fun request(type: String) {
        network.requestType(type, this)
    }

    override fun onSuccess(
        model: BaseRequestModel?,
        status: Int,
        msg: String?
    ) {
        listener.onSuccess(model, status)
    }

    override fun onError(serverError: Boolean, errCode: Int, msg: String?) {
        listener.onFailure(msg, errCode)
    }

}
