/*
 * A single process-wide SQLiteOpenHelper for the app's database file, holding the one
 * WatchHistoryDao that works through it.
 */
package com.garrilix.mvvm.room.manager

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.garrilix.common.app.EventKeys
import com.garrilix.mvvm.room.dao.WatchHistoryDao

/** The app's local database. */
class DatabaseManager private constructor(context: Context) : SQLiteOpenHelper(context, "app.db", null, 1) {
    private val historyDao = WatchHistoryDao(this)

    fun historyDao(): WatchHistoryDao = historyDao

    /**
     * Runs only when the database file is first created, at version 1.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(WatchHistoryDao.CREATE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        @Volatile
        private var instance: DatabaseManager? = null

        @JvmStatic
        fun getInstance(): DatabaseManager =
            instance ?: synchronized(this) { instance ?: DatabaseManager(EventKeys.appContext).also { instance = it } }
    }
}
