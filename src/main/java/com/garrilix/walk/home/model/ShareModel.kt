/*
 * Records share events to Analytics and posts task share status to walk/taskReport. The report's
 * outcome is ignored apart from a log line. The last reported task id is kept for
 * onSaveInstanceState.
 */
package com.garrilix.walk.home.model

import android.os.Bundle
import com.garrilix.common.network.NetworkClient
import unnamed.Analytics
import unnamed.LogUtil
import unnamed.ShareEvent

/**
 * 分享：记下分享行为（统计），把任务的分享状态报给服务端。
 */
class ShareModel {
    private val network = NetworkClient()
    private var lastTaskId: String? = null

    fun record(event: ShareEvent) {
        // A null channel yields the event name "share_".
        Analytics.getInstance().reportEvent(null, "share_" + (event.channel ?: ""))
    }

    fun report(uid: String, taskId: String, status: String) {
        // Set as soon as the report is issued, whether or not it later succeeds.
        lastTaskId = taskId
        network.call("walk/taskReport", mapOf("uid" to uid, "task_id" to taskId, "status" to status), Any::class.java,
            object : NetworkClient.ApiCallback<Any> {
                override fun onSuccess(data: Any?, status: Int, msg: String?) {}

                override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
                    LogUtil.i("ShareModel", "report failed: $errMsg")
                }
            })
    }

    fun onDestroy() {
        network.cancelAll()
    }

    fun onSaveInstanceState(outState: Bundle) {
        lastTaskId?.let { outState.putString("share_task_id", it) }
    }
}
