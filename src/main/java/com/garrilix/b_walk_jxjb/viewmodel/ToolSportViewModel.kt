/*
 * Keeps the live readouts for a walk in progress and submits the finished record through the same
 * recordTargetWalk call as the result screen. init seeds the display strings with zero-style
 * values and an interval of "3", so bound views show defaults before any tracking data arrives.
 * countValue and countDisplay start at 0 through the LiveData constructor instead. The screen
 * observes recordResult to react once the server replies.
 */
package com.garrilix.b_walk_jxjb.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback

class ToolSportViewModel: BaseViewModel() {
    val flagState = MutableLiveData<Boolean>()
    val statusText = MutableLiveData<String>()
    val countValue = MutableLiveData(0)
    val countDisplay = MutableLiveData(0)
    private val unusedLiveData = MutableLiveData<String>()
    private val intervalText = MutableLiveData<String>()
    val speedText = MutableLiveData<String>()
    private val durationText = MutableLiveData<String>()
    val distanceText = MutableLiveData<String>()
    val calorieText = MutableLiveData<String>()
    private val stepText = MutableLiveData<String>()
    private val secondUnusedLiveData = MutableLiveData<String>()
    private val thirdUnusedLiveData = MutableLiveData<String>()
    private val fourthUnusedLiveData = MutableLiveData<String>()

    var recordResult = MutableLiveData<BaseRequestModel>()
        private set

    init {
        stepText.value = "0"
        speedText.value = "0"
        intervalText.value = "3"
        durationText.value = "00:00:00"
        distanceText.value = "0.00"
        calorieText.value = "0"
    }

    /**
     * The arguments are passed on unchanged and in the same order, so any formatting of the values
     * must happen before this call.
     */
    fun requestTargetWalk(type:String,st_time:String,en_time:String,x_ka:String,len:String,all_time:String,bu_shu:String){
        ApiRequest.of(this).recordTargetWalk(type,st_time,en_time,x_ka,len,all_time,bu_shu,ResultCallback {
            recordResult.value = it
        })
    }
}
