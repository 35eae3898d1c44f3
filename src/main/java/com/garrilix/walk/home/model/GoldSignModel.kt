/*
 * Requests walk/goldSign for a uid and reports the GoldBean or the error message to a Callback2,
 * both tagged with requestType.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetworkClient
import unnamed.Callback2

/**
 * 签到提醒金币补贴：每天一次。
 */
class GoldSignModel(private val listener: Callback2<Any>) : NetworkClient.ApiCallback<GoldBean> {
    /**
     * The SIGN_REMIND_SUBSIDY_MODEL ordinal lets a listener shared across models route this
     * result.
     */
    val requestType = ModelRequestType.SIGN_REMIND_SUBSIDY_MODEL.ordinal
    private val network = NetworkClient()

    fun request(uid: String) {
        network.call("walk/goldSign", mapOf("uid" to uid), GoldBean::class.java, this)
    }

    override fun onSuccess(data: GoldBean?, status: Int, msg: String?) {
        // Null data is passed through as is.
        listener.onSuccess(data, requestType)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onFail(errMsg, requestType)
    }
}
