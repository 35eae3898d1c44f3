/*
 * Manages the full list of target clocks: it loads them, normalises stale state, writes the
 * changes back and posts the list, and it also deletes by id. On loading, any clock whose
 * triggerTime is not today gets triggerTime 0 and is switched off. If the last update is more than
 * 7 days old, every clock's cycle is also set to 0. Each step runs on the IO dispatcher, and an
 * exception only logs, so targetClocks or deleteResult is then left unposted.
 */
package com.garrilix.b_walk_jxjb.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.utils.TimeUtils
import com.garrilix.mvvm.room.entity.TargetClockEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DateUtils
import java.util.Date

class ToolTargetManageModel : BaseViewModel() {

    val targetClocks = MutableLiveData<List<TargetClockEntity>>()
    val deleteResult = MutableLiveData<Int>()

    fun deleteOneTargetClock(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val clockDao = DatabaseManager.database.clockDao()
                val deleteRes = clockDao.deleteById(id)
                // The raw DAO result is passed on unchanged; nothing here checks whether a row was
                // actually removed.
                deleteResult.postValue(deleteRes)
            } catch (e: Exception) {
                e.printStackTrace()
                e.localizedMessage?.let { Log.d("数据库错误", it) }
            }
        }
    }

    fun getTargetClockFromDataBase() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var clocks: List<TargetClockEntity> =
                    DatabaseManager.database.clockDao().getAll()
                // When the table is empty, the first write-back is skipped.
                if (clocks.isNotEmpty()) {
                    // The second getAll replaces the first list, and the resets below are applied
                    // to this new list.
                    clocks = DatabaseManager.database.clockDao().getAll() //再次获取结果
                    clocks.forEach() {
                        // For example, a clock triggered yesterday is reset, while one triggered
                        // earlier today keeps its time and switch.
                        if (!DateUtils.isToday(it.triggerTime)) {
                            it.triggerTime = 0 //重置触发时间
                            it.enabled = false //关闭开关
                        }
                    }
                    // The spread operator passes the whole list as the DAO's vararg in a single
                    // update call.
                    DatabaseManager.database.clockDao().update(*clocks.toTypedArray())
                }

                // 距上次更新超过7天时重置cycle
                val lastUpdateTime = DatabaseManager.database.clockDao().getLastUpdateTime()
                val interval = TimeUtils.daysBetween(
                    Date(lastUpdateTime),
                    Date(System.currentTimeMillis())
                )
                // Both checks must hold: more than 7 days since the last update, and that update
                // before today's start. For example, 9 days ago passes.
                if (interval > 7 && TimeUtils.getTodayStartMillis() > lastUpdateTime) {
                    // Runs on the same list already reset above, so both kinds of change are saved
                    // and posted together.
                    for (bean in clocks) {
                        bean.cycle = 0
                    }
                    DatabaseManager.database.clockDao().update(*clocks.toTypedArray())
                }
                // The posted list holds the in-memory edits, so it matches what was written back
                // without reading the table again.
                targetClocks.postValue(clocks)
            } catch (e: Exception) {
                e.printStackTrace()
                e.localizedMessage?.let { Log.d("数据库错误", it) }
            }
        }
    }
}
