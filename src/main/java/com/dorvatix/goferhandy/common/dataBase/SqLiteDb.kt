/*
 * Keeps a one-table SQLite store that maps each text key to a JSON string. insertWithUpdate writes
 * a row or overwrites the existing one, and getLocalRiderData reads the row back as a cursor.
 */
package com.dorvatix.goferhandy.common.dataBase

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.dorvatix.goferhandy.common.network.AppController

/** Local cache of API answers (JSON text) by key, so screens can show the last data at once. */
class SqLiteDb : SQLiteOpenHelper(AppController.context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE ($KEY TEXT PRIMARY KEY, $VALUE TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any schema version change drops every cached row and recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS $TABLE")
        onCreate(db)
    }

    /**
     * The cursor holds at most one row, since the key is the primary key, and none for an unknown
     * key; the caller must close it.
     */
    fun getLocalRiderData(key: String): Cursor =
            readableDatabase.rawQuery("SELECT $VALUE FROM $TABLE WHERE $KEY = ?", arrayOf(key))

    fun insertWithUpdate(key: String, json: String) {
        val values = ContentValues()
        values.put(KEY, key)
        values.put(VALUE, json)
        // CONFLICT_REPLACE removes any row with the same key before inserting, so a second save
        // for a key replaces the first.
        writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    companion object {
        private const val DATABASE_NAME = "rider_cache.db"
        private const val DATABASE_VERSION = 1
        private const val TABLE = "local_data"
        private const val KEY = "data_key"
        private const val VALUE = "data_value"
    }
}
