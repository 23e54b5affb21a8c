/*
 * Keeps each push connector instance's Web Push keys in a SQLite table, one row per instance name.
 * onCreate makes the table on first open, and getWebPushKeys reads a row back into a
 * WebPushKeysRecord. saveWebPushKeys writes a row, replacing any existing row with the same
 * instance.
 */
package org.symevik.android.connector.internal

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.symevik.android.connector.internal.data.WebPushKeysRecord

/**
 * The push connector's database: the Web Push keys of each connector instance
 * (see data.WebPushKeysRecord).
 */
class DBStore(context: Context) : SQLiteOpenHelper(context, "symevik_connector.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE web_push_keys (instance TEXT PRIMARY KEY NOT NULL, auth TEXT NOT NULL, " +
                "pub_key TEXT NOT NULL, priv_key TEXT NOT NULL, iv TEXT)",
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /** Creates the database, or brings it to the current version. */
    fun migrate(context: Context) {
        // Opening the writable database is what makes SQLiteOpenHelper run onCreate or onUpgrade;
        // the returned database is not kept.
        writableDatabase
    }

    internal fun getWebPushKeys(instance: String): WebPushKeysRecord? =
        readableDatabase.rawQuery("SELECT auth, pub_key, priv_key, iv FROM web_push_keys WHERE instance = ?", arrayOf(instance)).use {
            // Columns are read by their position in the SELECT, so reordering the query would
            // shift the record's fields. When no row matches, the result is null.
            if (it.moveToFirst()) WebPushKeysRecord(instance, it.getString(0), it.getString(1), it.getString(2), it.getString(3)) else null
        }

    internal fun saveWebPushKeys(record: WebPushKeysRecord) {
        val values = ContentValues().apply {
            put("instance", record.instance)
            put("auth", record.auth)
            put("pub_key", record.pubKey)
            put("priv_key", record.privKey)
            put("iv", record.iv)
        }
        // A second save for the same instance replaces the first row, so the latest keys win.
        writableDatabase.insertWithOnConflict("web_push_keys", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    companion object {
        @Volatile
        var instance: DBStore? = null
    }
}
