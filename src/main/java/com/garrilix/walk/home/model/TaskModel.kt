/*
 * Fetches the old home page's header task list for a user and hands it to
 * HomePresenter2.showTasks, while failures are only logged. The NetworkClient is owned here, so
 * release or onDestroy cancels any request still in flight.
 */
package com.garrilix.walk.home.model

import android.os.Bundle
import com.garrilix.common.bean.walk.MainBatteryHeaderTaskBeanList
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.home.presenter.HomePresenter2
import unnamed.LogUtil

/**
 * 旧首页的任务列表：交给 presenter.showTasks。
 */
class TaskModel(private val presenter: HomePresenter2) {
    private val network = NetworkClient()
    private var lastUserId = ""

    fun request(uid: String) {
        lastUserId = uid
        network.call("walk/headerTasks", mapOf("uid" to uid), MainBatteryHeaderTaskBeanList::class.java,
            object : NetworkClient.ApiCallback<MainBatteryHeaderTaskBeanList> {
                override fun onSuccess(data: MainBatteryHeaderTaskBeanList?, status: Int, msg: String?) {
                    // The uid captured by this call goes back with the result, not lastUserId, so
                    // each response is tagged with the user it was asked for. A null body or list
                    // becomes an empty list.
                    presenter.showTasks(data?.getList() ?: emptyList(), uid)
                }

                // The presenter hears nothing on failure.
                override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
                    LogUtil.i("TaskModel", "errCode = $errCode errMsg = $errMsg")
                }
            })
    }

    fun restoreState(savedInstanceState: Bundle?) {
        // A null bundle or a missing "task_uid" keeps the current lastUserId.
        lastUserId = savedInstanceState?.getString("task_uid", lastUserId) ?: lastUserId
    }

    fun release() {
        network.cancelAll()
    }

    fun onDestroy() {
        network.cancelAll()
    }
}
