package io.element.android.libraries.matrix.session

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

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
    fun selectLatest(): Query<SelectLatest> = Query(
        2_001,
        arrayOf("SessionData"),
        driver,
        "SessionData.sq",
        "selectLatest",
        "SELECT userId, deviceId, isTokenValid FROM SessionData ORDER BY lastUsageIndex DESC LIMIT 1",
    ) { cursor -> SelectLatest(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getLong(2)!!) }
}
