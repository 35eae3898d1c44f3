/*
 * Loads paged lists of sounds for a category id and page size and posts each page as a ListState.
 * The page counter lives here, and a refresh resets it.
 */
package com.garrilix.b_walk_jxjb.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.b_walk_jxjb.R
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.network.ApiRequest
import com.garrilix.common.utils.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppResources
import unnamed.ListState
import unnamed.ResponseCallback

class SoundTypeListViewModel : BaseViewModel() {

    /**
     * The page index sent with the next request. It grows by one after a page with data and goes
     * back to 0 on a refresh.
     */
    private var pageNum = 0
    /**
     * True only when the first page (pageNum 0) came back with an empty list.
     */
    private var empty = false

    val soundTypeListResult: MutableLiveData<ListState<SoundTypeListBean.Result.Data.Data_2>> = MutableLiveData()

    /**
     * 铃声分类列表
     */
    fun getSoundTypeList(isRefresh: Boolean, id: String, ps: String) {
        // A refresh restarts at page 0. Otherwise the current pageNum is requested.
        if (isRefresh) pageNum = 0
        ApiRequest.create(this).soundTypeList(id, pageNum.toString(), ps, ResponseCallback {
            if (it != null) {
                // With retcode "2000", the list is posted with its first flag false and pageNum is
                // not advanced. A toast is shown for non-refresh loads.
                if (it.data.retcode == "2000") {
                    soundTypeListResult.value = ListState(false, isRefresh, empty, pageNum, it.data.data)
                    if (!isRefresh) {
                        ToastUtils.showToast(AppResources.getString(R.string.no_mo_data))
                    }
                } else {
                    it.data.data?.let {
                        // For example, an empty list at pageNum 0 sets empty to true, while an
                        // empty list at pageNum 2 sets it to false.
                        empty = it.isEmpty() && pageNum == 0
                        // The state holds pageNum before the increment, so it carries the index of
                        // the page just loaded.
                        val data = ListState(true, isRefresh, empty, pageNum, it)
                        pageNum++
                        soundTypeListResult.value = data
                    }

                }
            }
        })
    }

}
