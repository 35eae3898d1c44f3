/*
 * Submits a newer sign-in withdrawal through ApiRequestModel. It passes the typed result bean to
 * the listener with a true flag, or the error message to onNewerSignError.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean
import unnamed.ApiRequestModel
import unnamed.LogUtil
import unnamed.NewerSignInWithdrawListener

class NewerSignInWithdrawModel(private var listener: NewerSignInWithdrawListener): ApiRequestModel.ApiCallback<NewerSignInWithdrawResultBean>() {

    private val tag = NewerSignInWithdrawModel::class.java.simpleName

    private var network = ApiRequestModel()

    fun requestWithdraw(money: String, type: String, withdraw_id: String, prepay: String, pay_type: String) {
        network.withdraw(money, type, withdraw_id, prepay, pay_type, this)
    }

    override fun onSuccess(
        bean: NewerSignInWithdrawResultBean?,
        status: Int,
        msg: String?
    ) {
        LogUtil.i(tag, "status = $status msg = $msg")
        // The flag is true on every success, even when bean is null; failures never reach
        // onNewerSignWithdrawResult.
        listener.onNewerSignWithdrawResult(true, bean)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onNewerSignError(errMsg)
        LogUtil.i(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }
}
