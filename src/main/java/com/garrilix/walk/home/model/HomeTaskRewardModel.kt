/*
 * Claims the reward for one home task by its rule_id. On success it reports back the task that was
 * claimed, not the response payload; failures go to onHomeDataError with the server message.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.network.NetworkClient
import unnamed.HomeTaskListener
import unnamed.LogUtil

class HomeTaskRewardModel(private var listener: HomeTaskListener):
    NetworkClient.ApiCallback<Any> {

    private val tag = HomeTaskRewardModel::class.java.simpleName

    private var network = NetworkClient()

    /**
     * Holds the task from the last request so onSuccess can return it; a later request overwrites
     * it.
     */
    private var task: HomeTask.DataBean.ListBean ?= null

    fun requestTaskReward(mListBean: HomeTask.DataBean.ListBean) {
        task = mListBean
        network.taskReward(mListBean.rule_id.toString(), this)
    }

    override fun onSuccess(data: Any?, status: Int, msg: String?) {
        LogUtil.i(tag, "status = $status msg = $msg")
        listener.onTaskClicked(task)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onHomeDataError(errMsg)
        LogUtil.i(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }
}
