/*
 * Sends four kinds of requestGold calls to two endpoints. They differ in their parameters and in
 * the type tag handed to ConfigProvider.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient
import unnamed.ConfigProvider

/**
 * 任务完成与任务进度的金币。
 */
class SignRewardModel(private val listener: ConfigProvider) {
    private val network = NetworkClient()

    fun finish(taskId: String) {
        // No uid is sent here, unlike HeaderModel.requestReward.
        network.requestGold("walk/taskReward", mapOf("rule_id" to taskId), listener, taskId)
    }

    fun report(taskId: String, type: String) {
        // Tagged by type rather than taskId, so a listener cannot tell apart two tasks reported
        // with the same type.
        network.requestGold("walk/taskReward", mapOf("rule_id" to taskId, "type" to type), listener, type)
    }

    /** 旧首页按天签到：领第 day 天的签到金币 */
    fun request(day: String) {
        network.requestGold("walk/newerSign", mapOf("day" to day), listener, day)
    }

    /** 旧首页签到提交，type 为签到方式 */
    fun submit(day: String, type: String) {
        network.requestGold("walk/newerSign", mapOf("day" to day, "type" to type), listener, type)
    }
}
