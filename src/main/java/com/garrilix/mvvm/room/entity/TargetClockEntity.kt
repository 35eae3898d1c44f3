package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "target_clock")
class TargetClockEntity{

    @PrimaryKey(autoGenerate = true)
    var clockId: Int = 0

    var createTime: Long = 0

    /**
     * 标题
     */
    var title = ""

    var enabled: Boolean = false

    var minute: Int = 0

    var cycle: Int = 0

    var alertTime: String = ""

    var vibrate: Boolean = false

    var hour: Int = 0

    var triggerTime: Long = 0


    /**
     * Room builds rows through this no-argument constructor.
     */
    constructor()

    @Ignore
    constructor(title: String, enabled: Boolean, minute: Int, cycle: Int, alertTime: String, vibrate: Boolean) {
        this.createTime = System.currentTimeMillis()
        this.title = title
        this.enabled = enabled
        this.minute = minute
        this.cycle = cycle
        this.alertTime = alertTime
        this.vibrate = vibrate
    }
}
