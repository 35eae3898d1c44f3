package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetworkClient
import unnamed.Callback2
import unnamed.LogUtil

/**
 * 首页步数数据：列表第一项是头部用户信息 NewHomeMainUserInfo。
 */
class NewHomeStepModel(private val listener: Callback2<Any>) :
    NetworkClient.ApiCallback<NewHomeMainUserInfo.NewHomeMainUserInfoDataBean> {
    private val network = NetworkClient()

    fun homeDataCode(): Int = ModelRequestType.NEW_HOME_STEP_MODEL_DATA.ordinal

    fun timerCode(): Int = ModelRequestType.NEW_HOME_STEP_MODEL_TIME.ordinal

    fun requestSteps(uid: String) {
        network.call("walk/home", mapOf("uid" to uid), NewHomeMainUserInfo.NewHomeMainUserInfoDataBean::class.java, this)
    }

    override fun onSuccess(data: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean?, status: Int, msg: String?) {
        val info = NewHomeMainUserInfo()
        info.data = data
        listener.onSuccess(listOf<Any>(info), homeDataCode())
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        LogUtil.i("NewHomeStepModel", "errCode = $errCode errMsg = $errMsg")
        listener.onFail(errMsg, homeDataCode())
    }
}
