/*
 * Sends one withdraw/coin request per requestCoin call through its own NetworkClient. Success and
 * failure land in separate LiveData fields, and the result is exposed read-only through
 * getCoinLiveData.
 */
package com.garrilix.jxjb.withdraw.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrilix.common.network.NetworkClient
import com.google.gson.annotations.SerializedName

/**
 * 提现页金币：按提现类型与金额领取提现金币，结果发到 coinLiveData；失败只记下提示。
 */
class WithdrawCoinViewModel : ViewModel() {

    /** 提现金币的结果 */
    class CoinBean(
        val gold: Int? = null,
        @SerializedName("user_gold") val userGold: Int? = null,
        @SerializedName("user_money") val userMoney: Double? = null,
        val detx_text: String? = null,
        val btn_text: String? = null,
        val reward_text: String? = null,
        @SerializedName("is_finish") val isFinish: Boolean? = null
    )

    private val network = NetworkClient()
    private val coinLiveData = MutableLiveData<CoinBean>()
    val errorLiveData = MutableLiveData<String>()

    fun getCoinLiveData(): LiveData<CoinBean> = coinLiveData

    fun requestCoin(type: String, money: String) {
        network.call("withdraw/coin", mapOf("type" to type, "money" to money), CoinBean::class.java,
            object : NetworkClient.ApiCallback<CoinBean> {
                override fun onSuccess(data: CoinBean?, status: Int, msg: String?) {
                    // A successful response without data publishes nothing on either LiveData, so
                    // observers see no change.
                    if (data != null) coinLiveData.value = data
                }

                override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
                    // Each failure overwrites the previous message, and a later success does not
                    // clear it.
                    errorLiveData.value = errMsg
                }
            })
    }
}
