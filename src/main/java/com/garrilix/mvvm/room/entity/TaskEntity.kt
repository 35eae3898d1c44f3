package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import unnamed.TagListConverter

@Entity(tableName = "task")
class TaskEntity{

    @PrimaryKey(autoGenerate = true)
    var taskId: Int = 0

    var createTime: Long = 0

    var completedCount: Int = 0

    var totalCount: Int = 0

    var taskName = ""

    var description = ""
    /**
     * Room cannot store a List column directly; TagListConverter maps records to a storable column
     * value.
     */
    @TypeConverters(TagListConverter::class)
    var records: List<Any> = ArrayList()



}
