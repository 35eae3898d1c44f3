/*
 * Asks the server to clear the user and hands the reply to observers of userLiveData.
 */
package com.garrilix.b_walk_jxjb.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiRequestModel
import unnamed.ResultCallback
import java.util.Objects

class UserMeSettingModel : BaseViewModel() {
    val userLiveData = MutableLiveData<Any>()
    val dayStepTotal = MutableLiveData<Objects>()
    val monthStepTotal = MutableLiveData<Objects>()

    /**
     * The result is set, not posted, so the callback must run on the main thread.
     */
    fun requestClearUser() {
        ApiRequestModel().clearUser(ResultCallback {
            // Observers also receive null results.
            userLiveData.value = it
        })
    }
}
