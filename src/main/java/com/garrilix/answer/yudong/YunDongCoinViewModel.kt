/*
 * Requests a random coin amount and publishes the outcome through LiveData. requestRandomCoin
 * hands onData and onRequestFailed to the request as its callbacks, and these set withdrawCoinData
 * or requestFailed.
 */
package com.garrilix.answer.yudong

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.tx.WithdrawCoinBean
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.Callback2

class YunDongCoinViewModel : BaseViewModel() {

    val withdrawCoinData = MutableLiveData<WithdrawCoinBean>()
    val requestFailed = MutableLiveData<Boolean>()


    private fun onRequestFailed(requestFailModel: RequestFailModel) {
        // The failure details are dropped, so observers only learn that a request failed.
        requestFailed.value = true
    }


    fun requestRandomCoin(type: Int, changjing: String) {
        ApiRequest.create(this)
                .fetchRandomCoin(type, changjing, Callback2(::onData, ::onRequestFailed))

    }

    private fun onData(withdrawCoinBean: WithdrawCoinBean?) {
        // A null bean is published as it is. setValue must run on the main thread.
        withdrawCoinData.value = withdrawCoinBean
    }
}
