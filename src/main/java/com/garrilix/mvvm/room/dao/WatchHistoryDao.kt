/*
 * Reads and writes the watch history table through the given SQLiteOpenHelper, with the table's
 * schema held in CREATE. Rows are keyed by drama id and read back ordered by time, latest first.
 */
package com.garrilix.mvvm.room.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.garrilix.mvvm.room.entity.WatchHistoryEntity

/** The watch_history table: one row per drama, newest first. */
class WatchHistoryDao(private val helper: SQLiteOpenHelper) {

    fun queryAll(): List<WatchHistoryEntity> =
        helper.readableDatabase.query(TABLE, null, null, null, null, null, "time DESC").use { c ->
            val list = ArrayList<WatchHistoryEntity>(c.count)
            while (c.moveToNext()) {
                // Columns are read by index, so they rely on the column order in CREATE: drama_id,
                // time, drama_json. The cursor is closed by use.
                list.add(WatchHistoryEntity(c.getString(0), c.getLong(1), c.getString(2)))
            }
            list
        }

    /** Adds the drama, or moves it to the top with its new time and data. */
    fun insert(entity: WatchHistoryEntity) {
        val values = ContentValues().apply {
            put("drama_id", entity.dramaId)
            put("time", entity.time)
            put("drama_json", entity.dramaJson)
        }
        // REPLACE on the drama_id key removes the old row first, so watching A at 100, B at 200,
        // then A at 300 leaves two rows, read back as A(300), B(200).
        helper.writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    companion object {
        const val TABLE = "watch_history"
        const val CREATE = "CREATE TABLE $TABLE (drama_id TEXT PRIMARY KEY, time INTEGER NOT NULL, drama_json TEXT NOT NULL)"
    }
}
