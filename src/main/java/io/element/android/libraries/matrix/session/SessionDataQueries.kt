/*
 * Reads and writes the SessionData table through a SqlDriver. selectLatest and selectByUserId are
 * SQLDelight Queries that listen on the SessionData table. insertSessionData notifies that table
 * after writing, so both queries re-run. Values are bound by column position, 17 per row, so the
 * table's column order must match the bindings.
 */
package io.element.android.libraries.matrix.session

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import io.element.android.libraries.sessionstorage.api.SessionData

/** The row of SessionDataQueries.selectLatest: the owner of the most recently used session. */
data class SelectLatest(
    val userId: String,
    val deviceId: String,
    val isTokenValid: Long,
)

/**
 * The queries of the SessionData table that the app reads, as SQLDelight's generator would write
 * them from the schema in SessionDatabaseImpl.
 */
class SessionDataQueries(driver: SqlDriver) : TransacterImpl(driver) {
    /**
     * Returns the row with the highest lastUsageIndex: given rows with indexes 3 and 7, it returns
     * the one with 7. An empty table yields no row, and for ties SQLite picks one of them.
     * isTokenValid is read back as the stored Long 0 or 1.
     */
    fun selectLatest(): Query<SelectLatest> = Query(
        2_001,
        arrayOf("SessionData"),
        driver,
        "SessionData.sq",
        "selectLatest",
        "SELECT userId, deviceId, isTokenValid FROM SessionData ORDER BY lastUsageIndex DESC LIMIT 1",
    ) { cursor -> SelectLatest(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getLong(2)!!) }

    /**
     * The caller supplies the mapper, so it decides the row shape; listeners re-run the query
     * whenever SessionData changes.
     */
    fun <T : Any> selectByUserId(userId: String, mapper: (SqlCursor) -> T): Query<T> = object : Query<T>(mapper) {
        override fun addListener(listener: Listener) = driver.addListener("SessionData", listener = listener)

        override fun removeListener(listener: Listener) = driver.removeListener("SessionData", listener = listener)

        // 2_002 is this statement's identifier, and 1 is the number of bound parameters.
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(2_002, "SELECT * FROM SessionData WHERE userId = ?", mapper, 1) { bindString(0, userId) }
    }

    fun insertSessionData(data: SessionData) {
        // Seventeen placeholders, bound below in the table's column order; a row that conflicts on
        // a unique key is replaced.
        driver.execute(2_003, "INSERT OR REPLACE INTO SessionData VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 17) {
            bindString(0, data.userId)
            bindString(1, data.deviceId)
            bindString(2, data.accessToken)
            bindString(3, data.refreshToken)
            bindString(4, data.homeserverUrl)
            bindString(5, data.oAuthData)
            // A null loginTimestamp binds NULL; otherwise it binds milliseconds since the epoch.
            bindLong(6, data.loginTimestamp?.time)
            // The Boolean is stored as 1 or 0, the value selectLatest reads back as isTokenValid.
            bindLong(7, if (data.isTokenValid) 1L else 0L)
            bindString(8, data.loginType.name)
            bindString(9, data.passphrase)
            bindString(10, data.sessionPath)
            bindString(11, data.cachePath)
            // position, and next lastUsageIndex, which is the column selectLatest orders by.
            bindLong(12, data.position)
            bindLong(13, data.lastUsageIndex)
            bindString(14, data.userDisplayName)
            bindString(15, data.userAvatarUrl)
            bindString(16, data.accountPolicy)
        }
        // Notifies listeners on SessionData, so observers of selectLatest and selectByUserId query
        // again.
        notifyQueries(2_003) { emit -> emit("SessionData") }
    }
}
