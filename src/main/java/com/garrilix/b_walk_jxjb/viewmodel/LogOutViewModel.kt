/*
 * Sends the request to clear the user's account and posts the server's response into
 * clearUserResult for the screen to observe.
 */
package com.garrilix.b_walk_jxjb.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResponseCallback

class LogOutViewModel:BaseViewModel() {
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val finished: MutableLiveData<Boolean> = MutableLiveData()
    var clearUserResult = MutableLiveData<BaseRequestModel>()

    /**
     * 请求注销用户
     */
    fun requestClearUser() {
        // Whatever the ResponseCallback delivers is posted as it is, with no null check.
        ApiRequest.create(this).clearUser(ResponseCallback {
            clearUserResult.value = it
        })
    }
}
