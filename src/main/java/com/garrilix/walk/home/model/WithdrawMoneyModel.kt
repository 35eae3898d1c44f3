/*
 * Fetches the withdraw-money data, with no arguments, and forwards the untyped payload or the
 * error message to a Callback2 listener. Callbacks are tagged with the NEW_WITHDRAW_MONEY_MODEL
 * ordinal, which getRequestType exposes for matching.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetworkClient
import unnamed.Callback2
import unnamed.LogUtil

class WithdrawMoneyModel(private val listener: Callback2<Any>) :
    NetworkClient.ApiCallback<Any> {
    private val tag = WithdrawMoneyModel::class.java.simpleName
    private val requestType = ModelRequestType.NEW_WITHDRAW_MONEY_MODEL.ordinal
    private val network = NetworkClient()

    fun request() {
        network.withdrawMoney(this)
    }


    fun getRequestType(): Int {
        return requestType
    }

    override fun onSuccess(data: Any?, status: Int, msg: String) {
        LogUtil.i(tag, "status = $status msg = $msg")
        // The payload is passed on unparsed, so the listener must cast or convert it itself and
        // may receive null.
        listener.onSuccess(data, requestType)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onFail(errMsg, requestType)
        LogUtil.i(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }
}
