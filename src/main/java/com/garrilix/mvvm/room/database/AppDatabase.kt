/*
 * Room database that declares eight entity tables at schema version 1 and the five DAOs used to
 * reach them; AppDatabase_Impl supplies the table SQL, the schema checks and the DAO instances.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.dao.HistoryDao
import com.garrilix.mvvm.room.dao.SportRecordDao
import com.garrilix.mvvm.room.dao.UsageDao
import com.garrilix.mvvm.room.entity.BmiEntity
import com.garrilix.mvvm.room.entity.HistoryRecord
import com.garrilix.mvvm.room.entity.SportRecord
import com.garrilix.mvvm.room.entity.TargetClockEntity
import com.garrilix.mvvm.room.entity.TaskEntity
import com.garrilix.mvvm.room.entity.UsageRecord
import com.garrilix.mvvm.room.entity.WaterClockEntity
import com.garrilix.mvvm.room.entity.WaterRecord
import unnamed.ClockDao
import unnamed.TaskDao

/**
 * 应用的 Room 数据库；实现类 AppDatabase_Impl 按 Room 生成代码的形式手写。
 */
@Database(
    entities = [TargetClockEntity::class, TaskEntity::class, BmiEntity::class, WaterRecord::class,
        WaterClockEntity::class, SportRecord::class, UsageRecord::class, HistoryRecord::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each DAO getter is implemented in AppDatabase_Impl, which builds one instance on the first
     * call and returns it afterwards.
     */
    abstract fun clockDao(): ClockDao
    abstract fun taskDao(): TaskDao
    abstract fun sportRecordDao(): SportRecordDao
    abstract fun usageDao(): UsageDao
    abstract fun historyDao(): HistoryDao
}
