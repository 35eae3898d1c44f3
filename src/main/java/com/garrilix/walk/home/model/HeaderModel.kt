/*
 * Claims header task rewards through requestGold and saves user info to walk/userInfo. Each
 * uid/json pair is remembered before its save and cleared only when that exact pair succeeds.
 * onStart then resends it after a failure or an interrupted request.
 */
package com.garrilix.walk.home.model

import android.os.Bundle
import com.garrilix.common.network.NetworkClient
import unnamed.ConfigProvider
import unnamed.LogUtil

/**
 * 头部任务领奖；保存用户资料（失败的保存在下次 onStart 时重发）。
 */
class HeaderModel(private val listener: ConfigProvider) {
    private val network = NetworkClient()

    /** 还没保存成功的资料：uid 与 json。 */
    private var pendingUserInfo: Pair<String, String>? = null

    fun requestReward(uid: String, taskId: String) {
        network.requestGold("walk/taskReward", mapOf("uid" to uid, "rule_id" to taskId), listener, taskId)
    }

    /** 旧首页的头部任务：领 data 指定的任务的金币 */
    fun request(uid: String, data: String) = requestReward(uid, data)

    fun saveUserInfo(uid: String, json: String) {
        // Set before the call, so a save still in flight at the next onStart is sent again.
        pendingUserInfo = uid to json
        network.call("walk/userInfo", mapOf("uid" to uid, "info" to json), Any::class.java, object : NetworkClient.ApiCallback<Any> {
            override fun onSuccess(data: Any?, status: Int, msg: String?) {
                // Compares by value: if a newer saveUserInfo replaced the pending pair meanwhile,
                // this older success leaves the newer pair pending.
                if (pendingUserInfo == uid to json) pendingUserInfo = null
            }

            override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
                // Failure only logs, and the pending pair stays for the next onStart.
                LogUtil.e("HeaderModel", "saveUserInfo $errCode $errMsg")
            }
        })
    }

    fun onStart() {
        pendingUserInfo?.let { saveUserInfo(it.first, it.second) }
    }

    fun onSaveInstanceState(outState: Bundle?) {
        // Only the json is written, not the uid.
        pendingUserInfo?.let { outState?.putString("HomeMePendingUserInfo", it.second) }
    }

    fun onDestroy() {
        network.cancelAll()
    }
}
