/*
 * Room row in table sport_record; its five columns come from the constructor, and Room fills the
 * zero id on insert.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 一次运动的记录：类型、用时（秒）、公里数、卡路里、日期文字。
 */
@Entity(tableName = "sport_record")
class SportRecord(
    var countType: Int,
    var elapsedSeconds: Long,
    var kilometre: String,
    var calories: String,
    var formDate: String
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
