/*
 * Room table task, with one auto-numbered row per task. It holds a creation time, two counters, a
 * name, a description and a records list saved in a single column.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import unnamed.TagListConverter

@Entity(tableName = "task")
class TaskEntity{

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var taskId: Int = 0

    @ColumnInfo(name = "time")
    var createTime: Long = 0

    @ColumnInfo(name = "keepDay")
    var completedCount: Int = 0

    @ColumnInfo(name = "iconPos")
    var totalCount: Int = 0

    @ColumnInfo(name = "title")
    var taskName = ""

    @ColumnInfo(name = "dayCheck")
    var description = ""
    /**
     * Room cannot store a List column directly, so TagListConverter turns records into a value
     * that fits in the list column and back again.
     */
    @TypeConverters(TagListConverter::class)
    @ColumnInfo(name = "list")
    var records: List<Any> = ArrayList()



}
