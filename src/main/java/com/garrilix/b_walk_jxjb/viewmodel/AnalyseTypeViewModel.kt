/*
 * Requests analysis data for a run type and time type and exposes the page state through
 * analyseResult as loading and then as the result.
 */
package com.garrilix.b_walk_jxjb.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.HomeAnalyse
import com.garrilix.common.network.ApiRequest
import com.garrilix.common.network.DefaultPageState
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback

class AnalyseTypeViewModel:BaseViewModel() {

    val analyseResult:MutableLiveData<DefaultPageState<HomeAnalyse>> = MutableLiveData()

    fun getData(runType:String,timeType:String){
        // Posted before the request so observers can show progress until the callback replaces it.
        analyseResult.value =  DefaultPageState.loading(null)
        ApiRequest.create(this).analyse(runType,timeType,ResultCallback({
            analyseResult.value = DefaultPageState.success(it)
        },{
            // The second callback also posts a success state, but with null data.
            analyseResult.value = DefaultPageState.success(null)

        }))
    }

}
