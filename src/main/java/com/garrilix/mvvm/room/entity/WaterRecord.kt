/*
 * Room table water, with one auto-numbered row per water amount, carrying timestamps, type, note,
 * date and title.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "water")
class WaterRecord {
    @PrimaryKey(autoGenerate = true)
    var recordId: Int = 0

    var timestamp: Long = 0

    var updateTime: Long = 0

    var waterAmount: Int = 0

    var type: String = ""

    var note: String = ""

    var date: String = ""

    var title: String = ""
    /**
     * Defaults to -1, while the other numeric fields default to 0.
     */
    var alarmTime: Long = -1
}
