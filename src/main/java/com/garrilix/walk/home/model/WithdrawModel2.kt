/*
 * Submits an ATM withdrawal and relays the outcome to WithdrawPresenter. The model is its own
 * NetworkClient callback, so onSuccess and onError here are the two ends of withdraw.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.home.presenter.WithdrawPresenter

/**
 * ATM 提现：type 为支付方式，account/name 为收款账户与姓名，amount 为金额，code 为短信验证码。
 */
class WithdrawModel2(private val presenter: WithdrawPresenter) : NetworkClient.ApiCallback<WithdrawResult> {
    private val network = NetworkClient()

    fun withdraw(uid: String, type: String, account: String, name: String, amount: String, code: String) {
        // The parameter names differ from the argument names: type is sent as "pay_type" and
        // amount as "money". All values are strings, so amount goes out exactly as the caller
        // formatted it.
        network.call("walk/withdraw", mapOf("uid" to uid, "pay_type" to type, "account" to account, "name" to name,
            "money" to amount, "code" to code), WithdrawResult::class.java, this)
    }

    override fun onSuccess(data: WithdrawResult?, status: Int, msg: String?) {
        // Passes the server status along with the result.
        presenter.onSuccess(data, status)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        presenter.onFailure(errMsg, errCode)
    }
}
