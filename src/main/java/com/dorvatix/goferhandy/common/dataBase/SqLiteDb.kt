package com.dorvatix.goferhandy.common.dataBase

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Local cache of server responses, one JSON text per key (e.g. past jobs, emergency contacts).
 */
class SqLiteDb(context: Context) : SQLiteOpenHelper(context, "gofer_rider.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE ($KEY TEXT PRIMARY KEY, $VALUE TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE")
        onCreate(db)
    }

    /** The stored value is column 0 of the first row; no row when nothing is cached. */
    fun getLocalRiderData(key: String): Cursor =
        readableDatabase.rawQuery("SELECT $VALUE FROM $TABLE WHERE $KEY = ?", arrayOf(key))

    fun insertWithUpdate(key: String, value: String) {
        val values = ContentValues()
        values.put(KEY, key)
        values.put(VALUE, value)
        writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    companion object {
        private const val TABLE = "rider_data"
        private const val KEY = "data_key"
        private const val VALUE = "data_value"
    }
}
