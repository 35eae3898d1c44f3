/*
 * Room DAO for app_usage: it inserts a record and reads rows whose startTime lies in an inclusive
 * range.
 */
package com.garrilix.mvvm.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.garrilix.mvvm.room.entity.UsageRecord

@Dao
interface UsageDao {
    @Query("select * from app_usage where startTime between :start and :end")
    fun queryBetween(start: Long, end: Long): List<UsageRecord>

    @Insert
    fun insert(record: UsageRecord)
}
