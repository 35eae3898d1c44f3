/*
 * Keeps daily target clock-ins in the Room database and publishes them through targetClocks.
 * Loading disables each clock whose trigger time is not today by server time, clears every cycle
 * count once the stored last time is over seven days old, then posts the list. Clocking in updates
 * one entry and then reloads through the same loading path. All database work runs on the IO
 * dispatcher in viewModelScope.
 */
package com.garrilix.b_walk_jxjb.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.room.entity.TargetClockEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.util.Date
import unnamed.ServerTime

class ToolTargetViewModel : BaseViewModel() {
    val clockState: MutableLiveData<Boolean> = MutableLiveData()
    val targetClocks: MutableLiveData<List<TargetClockEntity>> = MutableLiveData()

    init {
        clockState.value = true
    }

    /**
     * 从数据库获取目标计步列表
     * */
    fun getTargetClockFromDataBase() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var localTargetClockList = DatabaseManager.database.clockDao().getAll()
                var serverTimeIsToday: Boolean
                if (localTargetClockList.isNotEmpty()) {
                    localTargetClockList = DatabaseManager.database.clockDao().getAll()
                    for (clock in localTargetClockList) {
                        serverTimeIsToday = ServerTime.isToday(clock.triggerTime)
                        if (!serverTimeIsToday) {
                            // A clock from an earlier day loses its trigger time and enabled flag,
                            // so each day starts with nothing clocked in.
                            clock.triggerTime = 0
                            clock.enabled = false
                        }
                    }
                    //更新
                    DatabaseManager.database.clockDao().update(*localTargetClockList.toTypedArray())
                }
                //初始化
                val lastTime = DatabaseManager.database.clockDao().lastTime()
                val nowTime = System.currentTimeMillis()
                val result = TimeUtils.daysBetween(Date(lastTime), Date(nowTime))
                //七天清理1次数据
                if (result > 7 && TimeUtils.nowMillis() > lastTime) {
                    for (clock in localTargetClockList) {
                        clock.cycle = 0
                    }
                    DatabaseManager.database.clockDao().update(*localTargetClockList.toTypedArray())
                }
                // postValue is used because this runs off the main thread; observers get the list
                // after the resets above.
                targetClocks.postValue(localTargetClockList)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                e.localizedMessage?.let { Log.d("数据库错误", it) }
            }
        }//协程
    }

    /**
     * 打卡
     */
    fun updateClockInDataBase(position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val localTargetClockList = DatabaseManager.database.clockDao().getAll()

                // position indexes the list from getAll, which must match the order of the posted
                // list; an out-of-range index throws and is only logged below.
                val statusList = localTargetClockList[position]
                statusList.enabled = true
                statusList.triggerTime = ServerTime.getServerTimeMillis()
                statusList.hour += 1
                statusList.cycle += 1
                //更新
                DatabaseManager.database.clockDao().update(statusList)

                // After the 200 ms pause, the reload launches a separate coroutine, which
                // reapplies the daily check and posts the updated list.
                delay(200)
                getTargetClockFromDataBase()
                ToastUtils.showShort("打卡成功")
            } catch (e: Exception) {
                e.printStackTrace()
                e.localizedMessage?.let { Log.d("数据库错误", it) }
            }
        }//协程
    }


}
