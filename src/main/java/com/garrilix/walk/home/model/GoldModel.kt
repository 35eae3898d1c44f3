/*
 * Fetches walk/dpGold and hands the DpRewardGoldData to the DataCallback together with its taskId.
 * The latest result is cached so onSaveInstanceState can store its gold count.
 */
package com.garrilix.walk.home.model

import android.os.Bundle
import com.garrilix.common.bean.walk.DpRewardGoldData
import com.garrilix.common.network.NetworkClient
import unnamed.DataCallback

/**
 * 每日奖励（DP）可领的金币与任务 id。
 */
class GoldModel(private val callback: DataCallback<DpRewardGoldData>) : NetworkClient.ApiCallback<DpRewardGoldData> {
    private val network = NetworkClient()
    private var gold: DpRewardGoldData? = null

    fun loadGold(uid: String) {
        network.call("walk/dpGold", mapOf("uid" to uid), DpRewardGoldData::class.java, this)
    }

    override fun onSuccess(data: DpRewardGoldData?, status: Int, msg: String?) {
        // The result is cached even when null, in which case onSaveInstanceState writes nothing.
        gold = data
        // data?.taskId passes null as the id when the body is null.
        callback.onSuccess(data, data?.taskId)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        callback.onFail(errMsg)
    }

    fun onDestroy() {
        network.cancelAll()
    }

    /** 记下最近一次的金币数，页面重建后可先显示 */
    fun onSaveInstanceState(outState: Bundle) {
        gold?.let { outState.putInt("dp_gold", it.gold) }
    }
}
