/*
 * Holds the observable state for a medal list screen: two display strings seeded in init, and the
 * medal result that requestMyMedal fills in from a single API call.
 */
package com.garrilix.b_walk_jxjb.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolMedalListModel
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback

class ToolMedalListViewModel: BaseViewModel(){
    val rankText = MutableLiveData<String>()
    val medalNumText = MutableLiveData<String>()
    var medalResult = MutableLiveData<ToolMedalListModel.Result>()
        private set

    init {
        rankText.value = "0"
        medalNumText.value = "游客"
    }

    fun requestMyMedal(){
        ApiRequest.of(this).getMyMedal(ResultCallback {
            // A null result is ignored, so the previous result and the seeded text values stay in
            // place.
            if(it != null){
                medalResult.value = it
                rankText.value = it.medalNum.toString()
            }
        })
    }
}
