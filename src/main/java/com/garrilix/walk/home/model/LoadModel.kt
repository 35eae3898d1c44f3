/*
 * Posts walk/takeRedPacket with no parameters. The TakeRedPacketBean, possibly null, goes to
 * GoldListener.onTakeRedPacket, and the error message goes to onRewardToastError.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.xyjb.TakeRedPacketBean
import com.garrilix.common.network.NetworkClient
import unnamed.GoldListener

/**
 * 领新人红包：成功交回红包（首页随后弹出提现提示），失败只提示。
 */
class LoadModel(private val listener: GoldListener) : NetworkClient.ApiCallback<TakeRedPacketBean> {
    private val network = NetworkClient()

    fun load() {
        network.call("walk/takeRedPacket", emptyMap(), TakeRedPacketBean::class.java, this)
    }

    override fun onSuccess(data: TakeRedPacketBean?, status: Int, msg: String?) {
        listener.onTakeRedPacket(data)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onRewardToastError(errMsg)
    }
}
