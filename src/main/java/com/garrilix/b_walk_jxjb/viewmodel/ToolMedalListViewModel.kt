package com.garrilix.b_walk_jxjb.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolMedalListModel
import com.garrilix.common.network.ApiRequest
import com.garrilix.common.utils.AppStateUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AdConfig
import unnamed.ResultCallback

class ToolMedalListViewModel: BaseViewModel(){
    val rankText = MutableLiveData<String>()
    val medalNumText = MutableLiveData<String>()
    /**
     * The private setter keeps the LiveData instance fixed, so observers attached once keep
     * receiving every later result.
     */
    var medalResult = MutableLiveData<ToolMedalListModel.Result>()
        private set

    init {
        rankText.value = "0"
        // 登录用户显示服务器配置里的用户名（与运动结果页相同），未登录为游客
        val name = AdConfig.getUserData().uname
        medalNumText.value = if (AppStateUtils.isLogin() && !name.isNullOrEmpty()) name else "游客"
    }

    fun requestMyMedal(){
        // A null result is dropped, so the last values, or the defaults from init, stay on screen.
        ApiRequest.of(this).getMyMedal(ResultCallback {
            if(it != null){
                medalResult.value = it
                rankText.value = it.medalNum.toString()
            }
        })
    }
}
