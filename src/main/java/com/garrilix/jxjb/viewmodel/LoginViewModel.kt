/*
 * Fetches a target withdrawal result through ApiRequest and publishes it on targetWithdrawResult
 * for observers to read.
 */
package com.garrilix.jxjb.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestCallback

class LoginViewModel : BaseViewModel() {

    val targetWithdrawResult = MutableLiveData<TargetWithdrawResultBean?>()

    fun requestTargetWithdrawResult() {
        val apiRequest = ApiRequest.create(this)
        // Both outcomes set the LiveData: success posts the bean and failure posts null. Observers
        // must therefore treat null as failure or as no data.
        apiRequest.subscribe(RequestCallback({ bean: TargetWithdrawResultBean? ->
            targetWithdrawResult.value = bean
        }, { _: RequestFailModel ->
            targetWithdrawResult.value = null
        }))
    }


}
