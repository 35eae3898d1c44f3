/*
 * Fetches the home header task list for a user and gives the presenter either the parsed list or
 * an empty ArrayList, so every successful response ends in a list-shaped onSuccess. The untyped
 * payload becomes MainBatteryHeaderTaskBeanList through a Gson round trip. Errors go to onFail
 * under the same request type.
 */
package com.garrilix.walk.home.model

import android.text.TextUtils
import com.google.gson.Gson
import com.garrilix.common.bean.walk.MainBatteryHeaderTaskBeanList
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetworkClient
import unnamed.Callback2
import unnamed.LogUtil

/**
 * 首页Header任务
 */
class HomeHeaderTaskModel(private val mHomeStepPresenter: Callback2<Any>) :
    NetworkClient.ApiCallback<Any> {
    private val requestType = ModelRequestType.NEW_HEADER_TASK_MODEL_DATA.ordinal
    private val network = NetworkClient()

    private fun notifyEmpty() {
        mHomeStepPresenter.onSuccess(ArrayList<List<Any>>(), requestType)
    }

    fun requestTasks(uid: String) {
        // An empty uid sends nothing, and the presenter gets no callback at all.
        if (uid.isNotEmpty()) {
            network.tasks(uid, this)
        }
    }

    fun getRequestType(): Int {
        return requestType
    }

    override fun onSuccess(data: Any?, status: Int, msg: String) {
        if (data == null) {
            notifyEmpty()
            return
        }
        val gson = Gson()
        // Serializing and then parsing again turns whatever object the client produced into the
        // typed bean.
        val jsonString = gson.toJson(data)
        if(TextUtils.isEmpty(jsonString)){
            notifyEmpty()
            return
        }
        val list = gson.fromJson(jsonString, MainBatteryHeaderTaskBeanList::class.java)
        if (list == null || list.getList() == null) {
            notifyEmpty()
        } else {
            mHomeStepPresenter.onSuccess(list.getList(), requestType)
        }
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        LogUtil.i("HomeMainHeaderTaskModel", "errMsg = $errMsg")
        mHomeStepPresenter.onFail(errMsg, requestType)
    }

}
