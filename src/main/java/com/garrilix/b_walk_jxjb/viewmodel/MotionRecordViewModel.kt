/*
 * Loads the sport history from the server and posts it into historyData.
 */
package com.garrilix.b_walk_jxjb.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.SportHistory
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResponseCallback

//运动记录
class MotionRecordViewModel:BaseViewModel() {

    val historyData:MutableLiveData<SportHistory> = MutableLiveData()


    fun getData(){
        // Each call sends a new request and overwrites the previous value.
        ApiRequest.create(this).sportHistory(ResponseCallback {
            historyData.value = it
        })
    }

}
