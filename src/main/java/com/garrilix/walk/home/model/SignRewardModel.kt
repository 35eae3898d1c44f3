package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient
import unnamed.ConfigProvider

/**
 * 任务完成与任务进度的金币。
 */
class SignRewardModel(private val listener: ConfigProvider) {
    private val network = NetworkClient()

    fun finish(taskId: String) {
        network.requestGold("walk/taskReward", mapOf("rule_id" to taskId), listener, taskId)
    }

    fun report(taskId: String, type: String) {
        network.requestGold("walk/taskReward", mapOf("rule_id" to taskId, "type" to type), listener, type)
    }
}
