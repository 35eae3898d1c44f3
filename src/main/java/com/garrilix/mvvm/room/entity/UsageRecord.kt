/*
 * Room row in table app_usage; Room sets the id on insert while it is still 0.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 一段应用使用时长：开始时间与时长（毫秒）。
 */
@Entity(tableName = "app_usage")
class UsageRecord {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    var startTime: Long = 0

    var duration: Long = 0
}
