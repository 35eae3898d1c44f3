/*
 * Room table bmi, holding one auto-numbered row per BMI value with its timestamp and remark.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName ="bmi")
class BmiEntity{
    @PrimaryKey(autoGenerate = true)
    var recordId: Int = 0

    var timestamp: Long = 0

    var bmiValue: Float = 0f

    var remark = ""
}
