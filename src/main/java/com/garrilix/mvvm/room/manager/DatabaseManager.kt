/*
 * Builds the Room AppDatabase file app_database.db on first use and returns that one object, under
 * a lock, until AppConfig.instance becomes a different object.
 */
package com.garrilix.mvvm.room.manager

import android.content.Context
import androidx.room.Room
import com.garrilix.common.app.AppConfig
import com.garrilix.mvvm.room.database.AppDatabase

/**
 * 数据库入口：DatabaseManager.database 返回当前 Application 的 AppDatabase。
 */
object DatabaseManager {
    private const val DB_NAME = "app_database.db"
    private var context: Context? = null
    private var db: AppDatabase? = null

    val database: AppDatabase
        @Synchronized get() {
            val app: Context = AppConfig.instance
            // Identity check: a new AppConfig.instance object, even an equal one, forces a
            // rebuild.
            if (db == null || context !== app) {
                db = Room.databaseBuilder(app, AppDatabase::class.java, DB_NAME).build()
                context = app
            }
            return db!!
        }
}
