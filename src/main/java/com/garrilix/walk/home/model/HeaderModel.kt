package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient
import unnamed.ConfigProvider

/**
 * 头部任务领奖。
 */
class HeaderModel(private val listener: ConfigProvider) {
    private val network = NetworkClient()

    fun requestReward(uid: String, taskId: String) {
        network.requestGold("walk/taskReward", mapOf("uid" to uid, "rule_id" to taskId), listener, taskId)
    }
}
