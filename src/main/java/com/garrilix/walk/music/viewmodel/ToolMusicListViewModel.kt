/*
 * Fetches the music list on each loadMusicList call and publishes it through musicList for the
 * fragment's observer.
 */
package com.garrilix.walk.music.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.NetworkClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.MusicListResponse

class ToolMusicListViewModel : BaseViewModel() {

    /** 音乐列表，由接口返回 */
    val musicList = MutableLiveData<MusicListResponse>()

    /** 拉取音乐列表，结果写入 musicList */
    fun loadMusicList() {
        NetworkClient().fetch(object : NetworkClient.ApiCallback<MusicListResponse> {
            override fun onSuccess(data: MusicListResponse?, code: Int, message: String?) {
                // A successful call with null data leaves the previous value in place.
                data?.let { musicList.value = it }
            }

            override fun onError(isNetworkError: Boolean, code: Int, message: String?) {
                // Failures are only logged, so observers get no update and the screen keeps
                // whatever it showed.
                Log.d("serverError", "createObserver: $isNetworkError,$code,$message")
            }
        })
    }

}
