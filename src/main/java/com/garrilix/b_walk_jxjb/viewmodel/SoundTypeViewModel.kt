/*
 * Requests the sound categories for the given px and ps values and posts the result into
 * soundTypeResult.
 */
package com.garrilix.b_walk_jxjb.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.callshow.SoundTypeBean
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResponseCallback

class SoundTypeViewModel : BaseViewModel() {

    val soundTypeResult: MutableLiveData<SoundTypeBean.Result> = MutableLiveData()

    init {
        MutableLiveData<SoundTypeBean.Result>()
    }

    /**
     * 铃声分类
     */
    fun requestSoundType(px: String, ps: String) {
        ApiRequest.create(this).soundType(px, ps, ResponseCallback {
            // A null response is dropped, so observers only ever receive non-null results.
            if (it != null) {
                soundTypeResult.value = it
            }
        })
    }
}
