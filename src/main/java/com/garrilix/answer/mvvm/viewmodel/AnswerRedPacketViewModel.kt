/*
 * Loads the red-packet details for the answer countdown and publishes them through uiState. Each
 * loadData call first posts a loading state, then a success or error state when the client calls
 * back. The client belongs to this model, and onCleared cancels its calls.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.AnswerRedPacketBean
import com.garrilix.common.network.DefaultPageState
import com.garrilix.common.network.NetworkClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** 答题倒计时红包：红包金额、文案与连续闯关进度 */
class AnswerRedPacketViewModel : BaseViewModel() {

    private val client = NetworkClient()

    val uiState = MutableLiveData<DefaultPageState<AnswerRedPacketBean>>()

    override fun onCleared() {
        client.cancelAll()
    }

    fun loadData() {
        // The loading state carries no data. A second call made while one is pending posts loading
        // again, and both callbacks later write uiState.
        uiState.value = DefaultPageState.loading(null)
        client.call("answer/redPacketInfo", NetworkClient.params(), AnswerRedPacketBean::class.java,
            object : NetworkClient.ApiCallback<AnswerRedPacketBean> {
                override fun onSuccess(data: AnswerRedPacketBean?, status: Int, msg: String?) {
                    uiState.value = DefaultPageState.success(data)
                }

                override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
                    uiState.value = DefaultPageState.error(errMsg)
                }
            })
    }
}
