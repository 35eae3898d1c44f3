/*
 * Sends a finished walk's record to the server and exposes the reply as LiveData for the screen to
 * observe.
 */
package com.garrilix.b_walk_jxjb.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback

class ToolSportResultViewModel: BaseViewModel() {
    val typeText = MutableLiveData<String>()
    val startTimeText = MutableLiveData<String>()
    val endTimeText = MutableLiveData<String>()
    val kaText = MutableLiveData<String>()
    val lengthText = MutableLiveData<String>()
    private val costText = MutableLiveData<String>()

    var recordResult = MutableLiveData<BaseRequestModel>()
        /**
         * Only this class can swap the LiveData instance, while outside code can still observe it.
         */
        private set

    fun requestTargetWalk(type:String,st_time:String,en_time:String,x_ka:String,len:String,all_time:String,bu_shu:String){
        ApiRequest.of(this).recordTargetWalk(type,st_time,en_time,x_ka,len,all_time,bu_shu,ResultCallback {
            // Assigning value directly means the callback must run on the main thread, because
            // LiveData.setValue throws on any other thread.
            recordResult.value = it
        })
    }
}
