/*
 * Room DAO for the history table: it reads rows whose time lies within an inclusive range and
 * deletes one row by id.
 */
package com.garrilix.mvvm.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.garrilix.mvvm.room.entity.HistoryRecord

@Dao
interface HistoryDao {
    @Query("select * from history where time between :start and :end")
    fun getBetween(start: Long, end: Long): List<HistoryRecord>

    @Query("delete from history where id=:id")
    fun delete(id: Int): Int
}
