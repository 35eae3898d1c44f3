/*
 * Submits a withdrawal through NetworkClient and reports the WithdrawResult or the error message
 * to a WithdrawListener, logging status and errors under the class name.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.NetworkClient
import unnamed.LogUtil
import unnamed.WithdrawListener

class WithdrawModel(private var listener: WithdrawListener):
    NetworkClient.ApiCallback<WithdrawResult> {

    private val tag = WithdrawModel::class.java.simpleName

    private var network = NetworkClient()

    fun requestWithdraw(pay_type: String, prepay: String, rule_id: String, money: String, withdraw_id: String, type: String) {
        // The six strings are forwarded in the order they were received and are not checked here,
        // so empty values reach the network layer unchanged.
        network.withdraw(pay_type, prepay, rule_id, money, withdraw_id, type, this)
    }

    override fun onSuccess(
        result: WithdrawResult?,
        status: Int,
        msg: String?
    ) {
        LogUtil.i(tag, "status = $status msg = $msg")
        listener.onWithdrawSuccess(result)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onWithdrawError(errMsg)
        LogUtil.i(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }
}
