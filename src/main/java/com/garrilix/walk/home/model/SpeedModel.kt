/*
 * Requests walk/home but decodes only the header data bean. The Callback2 gets a one-item list
 * holding a NewHomeMainUserInfo. Success and failure are both tagged with the type passed to
 * request. lastType records that type and can be restored from a Bundle.
 */
package com.garrilix.walk.home.model

import android.os.Bundle
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.network.NetworkClient
import unnamed.Callback2

/**
 * 旧首页的页面数据：列表第一项是头部用户信息，结果带着请求的 type。
 */
class SpeedModel(private val listener: Callback2<Any>) {
    private val network = NetworkClient()
    private var lastType = 0

    fun request(uid: String, type: Int) {
        lastType = type
        network.call("walk/home", mapOf("uid" to uid), NewHomeMainUserInfo.NewHomeMainUserInfoDataBean::class.java,
            object : NetworkClient.ApiCallback<NewHomeMainUserInfo.NewHomeMainUserInfoDataBean> {
                override fun onSuccess(data: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean?, status: Int, msg: String?) {
                    val info = NewHomeMainUserInfo()
                    info.data = data
                    // Uses the captured type argument, not lastType, so overlapping requests each
                    // report their own type.
                    listener.onSuccess(listOf<Any>(info), type)
                }

                override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
                    listener.onFail(errMsg, type)
                }
            })
    }

    /** 页面重建：记着上次请求的 type */
    fun restoreState(savedInstanceState: Bundle?) {
        // A null bundle or a missing key keeps the current lastType.
        lastType = savedInstanceState?.getInt("speed_type", lastType) ?: lastType
    }

    fun release() {
        network.cancelAll()
    }

    fun onDestroy() {
        network.cancelAll()
    }
}
