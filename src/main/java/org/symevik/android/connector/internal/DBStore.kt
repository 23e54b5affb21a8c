package org.symevik.android.connector.internal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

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
        writableDatabase
    }

    companion object {
        @Volatile
        var instance: DBStore? = null
    }
}
