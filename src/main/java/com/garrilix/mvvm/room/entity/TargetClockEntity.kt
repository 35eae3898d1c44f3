/*
 * Room table target_clock, with one auto-numbered row per clock entry. Most properties are stored
 * under column names that differ from the property name, for example enabled in todayIsClocked and
 * hour in historyClockDay. Any SQL written against this table must use the column names.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "target_clock")
class TargetClockEntity{

    /**
     * Left at 0 so that Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var clockId: Int = 0

    @ColumnInfo(name = "time")
    var createTime: Long = 0

    /**
     * 标题
     */
    var title = ""

    @ColumnInfo(name = "todayIsClocked")
    var enabled: Boolean = false

    @ColumnInfo(name = "weekTargetDay")
    var minute: Int = 0

    @ColumnInfo(name = "weekClockedDay")
    var cycle: Int = 0

    var alertTime: String = ""

    @ColumnInfo(name = "isAlert")
    var vibrate: Boolean = false

    @ColumnInfo(name = "historyClockDay")
    var hour: Int = 0

    @ColumnInfo(name = "clockTime")
    var triggerTime: Long = 0


    constructor()

    @Ignore
    constructor(title: String, enabled: Boolean, minute: Int, cycle: Int, alertTime: String, vibrate: Boolean) {
        // createTime is stamped from the device clock. clockId, hour and triggerTime keep their
        // default of 0.
        this.createTime = System.currentTimeMillis()
        this.title = title
        this.enabled = enabled
        this.minute = minute
        this.cycle = cycle
        this.alertTime = alertTime
        this.vibrate = vibrate
    }
}
