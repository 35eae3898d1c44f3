/*
 * Room table water_clock, holding auto-numbered entries with a type string, title, content and
 * creation time.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "water_clock")
class WaterClockEntity{

    @PrimaryKey(autoGenerate = true)
    var clockId: Int = 0
    var type :String = ""
    var title = ""
    var content = ""
    var createTime: Long = 0
}
