package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.network.NetworkClient
import unnamed.GoldListener
import unnamed.UserManager

/**
 * 新人按天签到：成功后首页重置签到提示，失败交回提示。
 */
class SignInModel(private val listener: GoldListener) : NetworkClient.ApiCallback<SignRewardBean> {
    private val network = NetworkClient()

    fun sign(day: String) {
        network.call("walk/newerSign", mapOf("uid" to UserManager.getInstance().uid, "day" to day), SignRewardBean::class.java, this)
    }

    override fun onSuccess(data: SignRewardBean?, status: Int, msg: String?) {
        listener.onSignTipsReset()
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onSignError(errMsg)
    }
}
