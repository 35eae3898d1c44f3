/*
 * Room DAO that inserts one SportRecord into sport_record.
 */
package com.garrilix.mvvm.room.dao

import androidx.room.Dao
import androidx.room.Insert
import com.garrilix.mvvm.room.entity.SportRecord

@Dao
interface SportRecordDao {
    @Insert
    fun insert(record: SportRecord)
}
