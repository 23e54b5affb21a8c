/*
 * Reads and writes signed-in sessions in the SQLDelight session database, running its queries on
 * the IO dispatcher. loggedInStateFlow watches the latest-session query. addSession numbers each
 * new session after the current latest one, and getSession maps a row column by column into
 * SessionData.
 */
package io.element.android.libraries.sessionstorage.impl

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.sessionstorage.api.LoginType
import io.element.android.libraries.sessionstorage.api.SessionData
import io.element.android.libraries.sessionstorage.impl.impl.SessionDatabaseImpl
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/** The signed-in sessions, kept in the session database. */
class DatabaseSessionStore(
    private val database: SessionDatabaseImpl,
    private val dispatchers: CoroutineDispatchers,
) {
    /** The user id of the latest session whose token is valid, or null while nobody is signed in. */
    fun loggedInStateFlow(): Flow<String?> =
        database.sessionDataQueries.selectLatest().asFlow().mapToOneOrNull(dispatchers.io)
            .map { latest -> latest?.takeIf { it.isTokenValid == 1L }?.userId }
            .distinctUntilChanged()

    suspend fun getSession(sessionId: String): SessionData? = withContext(dispatchers.io) {
        // Columns are read by their index in the SessionData table's order (0 is userId, 13 is
        // lastUsageIndex), and the non-null asserts match NOT NULL columns. Only integer 1 means a
        // valid token. A null login type becomes UNKNOWN, while an unrecognised one makes valueOf
        // throw.
        database.sessionDataQueries.selectByUserId(sessionId) { cursor ->
            SessionData(
                userId = cursor.getString(0)!!,
                deviceId = cursor.getString(1)!!,
                accessToken = cursor.getString(2)!!,
                refreshToken = cursor.getString(3),
                homeserverUrl = cursor.getString(4)!!,
                oAuthData = cursor.getString(5),
                loginTimestamp = cursor.getLong(6)?.let(::Date),
                isTokenValid = cursor.getLong(7) == 1L,
                loginType = cursor.getString(8)?.let(LoginType::valueOf) ?: LoginType.UNKNOWN,
                passphrase = cursor.getString(9),
                sessionPath = cursor.getString(10)!!,
                cachePath = cursor.getString(11)!!,
                position = cursor.getLong(12)!!,
                lastUsageIndex = cursor.getLong(13)!!,
                userDisplayName = cursor.getString(14),
                userAvatarUrl = cursor.getString(15),
                accountPolicy = cursor.getString(16),
            )
        }.executeAsOneOrNull()
    }

    /** Keeps [sessionData] as the latest session: it is used after every session stored before it. */
    suspend fun addSession(sessionData: SessionData) = withContext(dispatchers.io) {
        // Reading the latest session and inserting run in one transaction, so both steps see the
        // same rows.
        database.transaction {
            val latest = database.sessionDataQueries.selectLatest().executeAsOneOrNull()
            // If the latest session has lastUsageIndex 4, the new one gets 5; with no sessions it
            // gets 0.
            val lastUsageIndex = latest?.let { getLastUsageIndex(it.userId) }?.plus(1) ?: 0L
            database.sessionDataQueries.insertSessionData(sessionData.copy(lastUsageIndex = lastUsageIndex))
        }
    }

    private fun getLastUsageIndex(userId: String): Long? =
        database.sessionDataQueries.selectByUserId(userId) { it.getLong(13)!! }.executeAsOneOrNull()
}
