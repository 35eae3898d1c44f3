/*
 * Posts a newcomer day sign-in to walk/newerSign with the uid taken from UserManager. On success
 * the presenter receives the SignRewardBean under NEW_NET_FLOW_MODEL_SIGN, followed by
 * onSignTipsReset.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import unnamed.UserManager

/**
 * 新人按天签到：成功后签到奖励按签到结果（HomeNetFlowModel 的签到类型）交给首页，弹出签到金币弹窗，
 * 再重置签到提示；失败交回提示。
 */
class SignInModel(private val listener: NewHomeStepPresenter) : NetworkClient.ApiCallback<SignRewardBean> {
    private val network = NetworkClient()

    fun sign(day: String) {
        network.call("walk/newerSign", mapOf("uid" to UserManager.getInstance().uid, "day" to day), SignRewardBean::class.java, this)
    }

    override fun onSuccess(data: SignRewardBean?, status: Int, msg: String?) {
        if (data != null) listener.onSuccess(data, ModelRequestType.NEW_NET_FLOW_MODEL_SIGN.ordinal)
        // Runs on every success, even when the body is null and no reward was delivered.
        listener.onSignTipsReset()
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onSignError(errMsg)
    }
}
