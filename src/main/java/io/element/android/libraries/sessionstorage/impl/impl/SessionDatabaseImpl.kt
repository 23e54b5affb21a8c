/*
 * Wires a SQLDelight driver to the two query classes of the session database, and defines the
 * schema that creates its two tables. Transactions come from TransacterImpl on the same driver
 * that the queries use.
 */
package io.element.android.libraries.sessionstorage.impl.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import io.element.android.libraries.matrix.session.RecoveryExportQueries
import io.element.android.libraries.matrix.session.SessionDataQueries

/** The session database, as SQLDelight would generate it; its schema is the plain SQL below. */
class SessionDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver) {
    /**
     * Both query classes share the driver handed to the transacter.
     */
    val recoveryExportQueries = RecoveryExportQueries(driver)
    val sessionDataQueries = SessionDataQueries(driver)

    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version = 1L

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // Column order matters: DatabaseSessionStore reads rows by index, so a column inserted
            // mid-table would shift those indices. Defaults of '' and 0 fill the paths, position
            // and usage index for inserts that omit them.
            driver.execute(
                null,
                """
                CREATE TABLE SessionData (
                    userId TEXT NOT NULL PRIMARY KEY,
                    deviceId TEXT NOT NULL,
                    accessToken TEXT NOT NULL,
                    refreshToken TEXT,
                    homeserverUrl TEXT NOT NULL,
                    oAuthData TEXT,
                    loginTimestamp INTEGER,
                    isTokenValid INTEGER NOT NULL DEFAULT 1,
                    loginType TEXT,
                    passphrase TEXT,
                    sessionPath TEXT NOT NULL DEFAULT '',
                    cachePath TEXT NOT NULL DEFAULT '',
                    position INTEGER NOT NULL DEFAULT 0,
                    lastUsageIndex INTEGER NOT NULL DEFAULT 0,
                    userDisplayName TEXT,
                    userAvatarUrl TEXT,
                    accountPolicy TEXT
                )
                """.trimIndent(),
                0,
            )
            // The composite primary key allows only one recovery-export row per user and device
            // pair. isChange and emailReminderSeen are integer flags, read as true only when 1.
            driver.execute(
                null,
                """
                CREATE TABLE RecoveryExport (
                    userId TEXT NOT NULL,
                    deviceId TEXT NOT NULL,
                    operationId TEXT NOT NULL,
                    phase TEXT NOT NULL,
                    isChange INTEGER NOT NULL,
                    recoveryKey TEXT,
                    pickerAttemptId TEXT,
                    emailReminderSeen INTEGER NOT NULL,
                    PRIMARY KEY (userId, deviceId)
                )
                """.trimIndent(),
                0,
            )
            return QueryResult.Unit
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ) = QueryResult.Unit
    }
}
