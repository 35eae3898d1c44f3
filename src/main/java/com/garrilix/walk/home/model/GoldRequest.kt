/*
 * Extension on NetworkClient shared by the gold-granting models. It posts to path and expects a
 * GoldBean. The bean goes to ConfigProvider.onGoldReceived with the caller's type tag, and an
 * error message goes to onError.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.NetworkClient
import unnamed.ConfigProvider

/** 领金币请求的共同部分：GoldBean 交给 ConfigProvider，失败交回提示。 */
internal fun NetworkClient.requestGold(path: String, params: Map<String, String>, listener: ConfigProvider, type: String) {
    call(path, params, GoldBean::class.java, object : NetworkClient.ApiCallback<GoldBean> {
        override fun onSuccess(data: GoldBean?, status: Int, msg: String?) {
            // data may be null here and is forwarded unchanged.
            listener.onGoldReceived(data, type)
        }

        override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
            listener.onError(errMsg)
        }
    })
}
