/*
 * Room row in table history; while id is 0, Room assigns one on insert.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 一条历史记录，按时间查询与删除。
 */
@Entity(tableName = "history")
class HistoryRecord {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    var time: Long = 0
}
