/*
 * Claims a double red packet by the did identifier through ApiRequestModel. It passes the
 * resulting TakeDoubleRedBean, which may be null, to onDoubleRedPacket; errors reach
 * onRewardToastError.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.xyjb.TakeDoubleRedBean
import unnamed.ApiRequestModel
import unnamed.LogUtil
import unnamed.TakeDoubleRedListener

class TakeDoubleRedModel(private var listener: TakeDoubleRedListener):
    ApiRequestModel.ApiCallback<TakeDoubleRedBean>() {

    private val tag = TakeDoubleRedModel::class.java.simpleName

    private var network = ApiRequestModel()

    fun requestTakeDoubleRed(did: String) {
        network.takeDoubleRed(did, this)
    }

    override fun onSuccess(
        bean: TakeDoubleRedBean?,
        status: Int,
        msg: String?
    ) {
        LogUtil.i(tag, "status = $status msg = $msg")
        // Status and message are only logged; the listener receives the bean alone.
        listener.onDoubleRedPacket(bean)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onRewardToastError(errMsg)
        LogUtil.i(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }
}
