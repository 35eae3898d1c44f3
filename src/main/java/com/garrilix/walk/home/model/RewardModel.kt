/*
 * Serves two callers, set by the constructor. A ResultCallback gets the randomTx request through
 * this class's own onSuccess/onError. A DataCallback gets walk/dpReward through an anonymous
 * callback. pendingTaskId marks a dpReward still awaiting its answer so onSaveInstanceState can
 * persist it.
 */
package com.garrilix.walk.home.model

import android.os.Bundle
import com.garrilix.common.bean.walk.DpRewardData
import com.garrilix.common.network.NetworkClient
import unnamed.DataCallback
import unnamed.ResultCallback

/**
 * 随机提现额度（request）；每日奖励（DP）的领取（reward，taskType "1" 直接领、"2" 看视频领）。
 */
class RewardModel private constructor(
    private val callback: ResultCallback<Any>?,
    private val rewardCallback: DataCallback<DpRewardData>?
) : NetworkClient.ApiCallback<Any> {
    private val network = NetworkClient()
    private var pendingTaskId: String? = null

    constructor(callback: ResultCallback<Any>) : this(callback, null)

    constructor(rewardCallback: DataCallback<DpRewardData>) : this(null, rewardCallback)

    fun request() {
        // randomTx answers through this object's onSuccess/onError, which forward status or
        // errCode to callback.
        network.randomTx(this)
    }

    fun reward(uid: String, taskId: String, taskType: String) {
        // A second reward call overwrites this value, and whichever answer arrives first clears
        // it.
        pendingTaskId = taskId
        network.call("walk/dpReward", mapOf("uid" to uid, "task_id" to taskId, "task_type" to taskType), DpRewardData::class.java,
            object : NetworkClient.ApiCallback<DpRewardData> {
                override fun onSuccess(data: DpRewardData?, status: Int, msg: String?) {
                    pendingTaskId = null
                    // Passes the taskId captured for this call rather than pendingTaskId, so the
                    // callback sees the id it asked for.
                    rewardCallback?.onSuccess(data, taskId)
                }

                override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
                    pendingTaskId = null
                    rewardCallback?.onFail(errMsg)
                }
            })
    }

    override fun onSuccess(data: Any?, status: Int, msg: String?) {
        callback?.onSuccess(data, status)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        callback?.onFailure(errMsg, errCode)
    }

    fun onDestroy() {
        network.cancelAll()
    }

    /** 还在领取中的任务 id */
    fun onSaveInstanceState(outState: Bundle) {
        pendingTaskId?.let { outState.putString("dp_reward_task", it) }
    }
}
