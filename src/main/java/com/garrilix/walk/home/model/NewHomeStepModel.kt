/*
 * Fetches walk/home as a raw JsonObject and parses that same object twice. The first pass fills
 * the header data bean, and the second fills the private Sections class for the other blocks. The
 * list is built header first, then the single task, lottery, every task and the video task. It
 * goes to the Callback2 under homeDataCode.
 */
package com.garrilix.walk.home.model

import com.google.gson.JsonObject
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetworkClient
import unnamed.Callback2
import unnamed.LogUtil

/**
 * 首页步数数据：列表第一项是头部用户信息 NewHomeMainUserInfo，其后是 walk/home 的各栏：
 * 单任务卡片、抽抽乐、任务列表项、视频任务。
 */
class NewHomeStepModel(private val listener: Callback2<Any>) :
    NetworkClient.ApiCallback<JsonObject> {
    private val network = NetworkClient()

    fun homeDataCode(): Int = ModelRequestType.NEW_HOME_STEP_MODEL_DATA.ordinal

    fun timerCode(): Int = ModelRequestType.NEW_HOME_STEP_MODEL_TIME.ordinal

    fun requestSteps(uid: String) {
        network.call("walk/home", mapOf("uid" to uid), JsonObject::class.java, this)
    }

    override fun onSuccess(data: JsonObject?, status: Int, msg: String?) {
        val gson = NetworkClient.gson()
        val info = NewHomeMainUserInfo()
        // Gson returns null for a null JsonElement, so with no body the header item is still
        // added, holding null data.
        info.data = gson.fromJson(data, NewHomeMainUserInfo.NewHomeMainUserInfoDataBean::class.java)
        val items = mutableListOf<Any>(info)
        // Each missing block stays null and is skipped. For example, a body with only three tasks
        // yields [header, t1, t2, t3].
        val sections = gson.fromJson(data, Sections::class.java)
        sections?.single_task?.let { items.add(it) }
        sections?.lottery_task?.let { items.add(it) }
        sections?.tasks?.let { items.addAll(it) }
        sections?.video_task?.let { items.add(it) }
        listener.onSuccess(items, homeDataCode())
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        LogUtil.i("NewHomeStepModel", "errCode = $errCode errMsg = $errMsg")
        listener.onFail(errMsg, homeDataCode())
    }

    /** walk/home 里头部字段之外的各栏 */
    private class Sections {
        var single_task: NewHomeSingleTask? = null
        var lottery_task: HomeLotteryTask? = null
        var tasks: List<HomeTask.DataBean.ListBean>? = null
        var video_task: VideoTaskInfo? = null
    }
}
