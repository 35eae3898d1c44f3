/*
 * Loads or saves one target clock record through the Room clock DAO on the IO dispatcher and
 * publishes the outcome through LiveData fields. saveOneTargetClock picks update or insert from
 * isEdit: the update result goes to count and the insert result goes to ids. getOneTargetClock
 * posts either the stored record or a default entity into oneTargetClock. A failure in either
 * method is only logged, so no LiveData is posted for that call.
 */
package com.garrilix.b_walk_jxjb.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.mvvm.room.entity.TargetClockEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.LogUtil

class ToolTargetClockDetailModel : BaseViewModel() {

    val selectedIndex = MutableLiveData<Int>(1)
    val oneTargetClock = MutableLiveData<TargetClockEntity>()
    val title = MutableLiveData("")
    val checked = MutableLiveData(false)
    val name = MutableLiveData("")
    val enabled = MutableLiveData(false)
    val ids = MutableLiveData<List<Long>>()
    val count = MutableLiveData<Int>()


    fun saveOneTargetClock(isEdit: Boolean?, bean: TargetClockEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null or false isEdit takes the insert branch, so only an explicit true updates
                // an existing row.
                if (isEdit == true){
                    val  res= DatabaseManager.database.clockDao().update(bean)
                    // postValue is used because this runs on the IO dispatcher, and setValue would
                    // throw off the main thread.
                    count.postValue(res)
                    withContext(Dispatchers.Main) {
                        LogUtil.log("保存结果111",res.toString())
                    }
                }else{
                    // The insert result goes to ids, not count, so observers must watch the
                    // LiveData that matches the mode they called with.
                    val  res= DatabaseManager.database.clockDao().insert(bean)
                    ids.postValue(res)
                    withContext(Dispatchers.Main) {
                        LogUtil.log("保存结果222",res.toString())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.localizedMessage?.let { Log.d("数据库错误", it) }
            }
        }
    }

    fun getOneTargetClock(id: Int?) {
        // An id of -1 starts no query and leaves oneTargetClock unchanged.
        if (id != null && id == -1) {

        } else {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val clockDao = DatabaseManager.database.clockDao()
                    // A null id is queried as -1.
                    val targetClock = clockDao.findById(id ?: -1)
                    // When no row matches, a fresh TargetClockEntity() is posted, so observers
                    // always get a non-null value after a successful query.
                    val targetClock2 = targetClock?.let {
                        it
                    } ?: TargetClockEntity()
                    oneTargetClock.postValue(targetClock2)
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.localizedMessage?.let { Log.d("数据库错误", it) }
                }
            }
        }
    }


}
