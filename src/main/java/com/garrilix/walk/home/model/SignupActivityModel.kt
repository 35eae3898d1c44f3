/*
 * Requests signup activity data and forwards the typed result and status code to a ResultCallback,
 * or on error the message with errCode. The serverError flag and the success message are not
 * passed on.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.network.NetworkClient
import unnamed.ResultCallback

class SignupActivityModel(private val listener: ResultCallback<SignupActivityBean.Result>) :
    NetworkClient.ApiCallback<SignupActivityBean.Result> {
    private val network = NetworkClient()
    fun request() {
        network.signup(this)
    }

    override fun onSuccess(
        result: SignupActivityBean.Result?,
        status: Int,
        msg: String?
    ) {
        listener.onSuccess(result, status)
    }

    override fun onError(serverError: Boolean, errCode: Int, msg: String?) {
        listener.onFailure(msg, errCode)
    }

}
