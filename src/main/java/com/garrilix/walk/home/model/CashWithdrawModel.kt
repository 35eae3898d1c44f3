/*
 * Posts a withdrawal to walk/cashWithdraw and relays the outcome to a Callback2. Success and
 * failure both carry withdrawCode, so a listener shared by several models can tell which request
 * answered.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetworkClient
import unnamed.Callback2

/**
 * 按预支付单提现：prepay 为预支付单号，type 为发起提现的位置。
 */
class CashWithdrawModel(private val listener: Callback2<Any>) : NetworkClient.ApiCallback<WithdrawResult> {
    /**
     * Ordinal of NEW_MONEY_TI_XIAN_MODEL, which is the code listeners match on, so reordering that
     * enum changes the value.
     */
    val withdrawCode = ModelRequestType.NEW_MONEY_TI_XIAN_MODEL.ordinal
    private val network = NetworkClient()

    fun withdraw(uid: String, prepayId: String?, from: String?) {
        // A null prepayId or from is sent as an empty string rather than left out, so the request
        // always carries all three keys.
        network.call("walk/cashWithdraw", mapOf("uid" to uid, "prepay" to (prepayId ?: ""), "type" to (from ?: "")),
            WithdrawResult::class.java, this)
    }

    override fun onSuccess(data: WithdrawResult?, status: Int, msg: String?) {
        listener.onSuccess(data, withdrawCode)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onFail(errMsg, withdrawCode)
    }
}
