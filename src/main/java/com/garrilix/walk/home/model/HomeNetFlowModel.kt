/*
 * Sends sign-in and flow reward requests and forwards the typed results to a Callback2 presenter.
 * The mutable requestType records which request went out last. onSuccess forwards only when that
 * type matches the payload class, and onError reports under it.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetworkClient
import unnamed.Callback2
import unnamed.LogUtil

class HomeNetFlowModel(private val mHomeStepPresenter: Callback2<Any>) : NetworkClient.ApiCallback<Any> {
    /**
     * Set just before each send; if requests overlap, both responses are judged against the later
     * one.
     */
    private var requestType: Int = 0

    init {
        // Request types this model does not send
        ModelRequestType.NEW_NET_FLOW_MODEL_CAN_EXCHANGE_FLOW.ordinal
        ModelRequestType.NEW_NET_FLOW_MODEL_EXCHANGE_GOLD.ordinal
    }

    private val signType = ModelRequestType.NEW_NET_FLOW_MODEL_SIGN.ordinal
    private val flowRewardType = ModelRequestType.NEW_NET_FLOW_MODEL_FLOW_REWARD.ordinal
    private val network = NetworkClient()

    override fun onSuccess(
        data: Any?,
        status: Int,
        msg: String
    ) {
        // A null payload, or one whose class does not fit the current request type, is dropped
        // with no callback.
        if (data == null) return
        when {
            requestType == signType && data is SignRewardBean -> mHomeStepPresenter.onSuccess(
                data,
                signType
            )
            requestType == flowRewardType && data is FlowRewardBean -> mHomeStepPresenter.onSuccess(
                data,
                flowRewardType
            )
        }
    }

    override fun onError(
        serverError: Boolean,
        errCode: Int,
        errMsg: String
    ) {
        LogUtil.i(
            "HomeNetFlowModel",
            "serverError = $serverError errCode =  errMsg = $errMsg"
        )
        mHomeStepPresenter.onFail(errMsg, requestType)
    }


    fun getSignType(): Int {
        return signType
    }


    fun getFlowRewardType(): Int {
        return flowRewardType
    }

    fun requestFlowReward(uid: String?, type: String?) {
        requestType = flowRewardType
        // FlowRewardBean is given as the target class, which is the class the check in onSuccess
        // requires; a null uid or type is put in the map as an empty string.
        network.call("walk/flowReward", mapOf("uid" to (uid ?: ""), "type" to (type ?: "")), FlowRewardBean::class.java, this)
    }

    fun requestSign(uid: String?, type: String?) {
        if (null != network) {
            requestType = signType
            network?.sign(uid, type, this)
        }
    }

}
