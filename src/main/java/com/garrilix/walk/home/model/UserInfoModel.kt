/*
 * Wraps two separate user requests behind one NetworkClient. The GoldListener constructor serves
 * the home page's newer second-day sign-in withdraw info, and the WithdrawPresenter constructor
 * serves the withdraw page's user info. The private constructor keeps both targets nullable, and
 * each public constructor fills exactly one, so an instance reports for only one of the two flows.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.UserInfo
import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.home.presenter.WithdrawPresenter
import unnamed.GoldListener

/**
 * 用户信息。首页：load 取新人第二天签到提现信息；提现页：request 取用户信息，以 111 回报。
 */
class UserInfoModel private constructor(private val listener: GoldListener?, private val presenter: WithdrawPresenter?) {
    constructor(listener: GoldListener) : this(listener, null)
    constructor(presenter: WithdrawPresenter) : this(null, presenter)

    private val network = NetworkClient()

    /**
     * Reaches a listener only when the instance was built with the GoldListener constructor;
     * otherwise both outcomes are dropped by the safe call.
     */
    fun load() {
        network.call("walk/newerSecondSign", emptyMap(), NewerSecondSignInWithdrawInfoBean::class.java,
            object : NetworkClient.ApiCallback<NewerSecondSignInWithdrawInfoBean> {
                override fun onSuccess(data: NewerSecondSignInWithdrawInfoBean?, status: Int, msg: String?) {
                    // Forwards the body even when it is null.
                    listener?.onNewerSecondSignInfo(data)
                }

                override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
                    listener?.onRewardError(errMsg)
                }
            })
    }

    /**
     * uid and type go out as request parameters. On an instance built with a GoldListener, nothing
     * is reported.
     */
    fun request(uid: String, type: String) {
        network.call("user/info", mapOf("uid" to uid, "type" to type), UserInfo::class.java,
            object : NetworkClient.ApiCallback<UserInfo> {
                override fun onSuccess(data: UserInfo?, status: Int, msg: String?) {
                    // Success is reported with the fixed code 111 rather than the server status.
                    presenter?.onUserInfo(data, 111)
                }

                override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
                    // Errors carry the server message and code to the presenter.
                    presenter?.onFailure(errMsg, errCode)
                }
            })
    }
}
