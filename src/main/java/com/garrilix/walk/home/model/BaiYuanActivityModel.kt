/*
 * Requests the BaiYuan data for a user through NetworkClient and passes the raw payload or the
 * error message to a Callback2 listener. Each callback carries the fixed request type, so a
 * listener shared by several models can tell which response arrived.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetworkClient
import unnamed.Callback2
import unnamed.LogUtil

class BaiYuanActivityModel(private val listener: Callback2<Any>) :
    NetworkClient.ApiCallback<Any> {
    private val tag = BaiYuanActivityModel::class.java.simpleName
    /**
     * getRequestType exposes this enum ordinal so the listener can match incoming callbacks
     * against it.
     */
    private val requestType = ModelRequestType.BAI_YUAN_HUO_DONG_MODEL.ordinal
    private val network = NetworkClient()

    fun request(uid:String) {
        network.baiYuan(uid,this)
    }


    fun getRequestType(): Int {
        return requestType
    }

    override fun onSuccess(data: Any?, status: Int, msg: String) {
        LogUtil.i(tag, "status = $status msg = $msg")
        listener.onSuccess(data, requestType)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onFail(errMsg, requestType)
        LogUtil.i(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }
}
