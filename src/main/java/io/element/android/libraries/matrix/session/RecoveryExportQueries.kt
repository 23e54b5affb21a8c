/*
 * Gives typed access to the RecoveryExport table through a SqlDriver, with one select by user and
 * device and one insert-or-replace. The select is a SQLDelight Query that registers listeners on
 * the RecoveryExport table. The insert notifies that table after writing, so observers of
 * selectByOwner re-run after each insert. Columns are read and bound by position, so the table's
 * column order must match the eight values used here.
 */
package io.element.android.libraries.matrix.session

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * The queries of the RecoveryExport table, as SQLDelight's generator would write them from the
 * schema in SessionDatabaseImpl.
 */
class RecoveryExportQueries(driver: SqlDriver) : TransacterImpl(driver) {
    /**
     * Columns 0 to 4 and 7 are read with !!, so a NULL in any of them throws when a row is mapped;
     * only columns 5 and 6 may be null.
     */
    fun selectByOwner(userId: String, deviceId: String): Query<RecoveryExport> = SelectByOwnerQuery(userId, deviceId) { cursor ->
        RecoveryExport(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getLong(4)!!,
            cursor.getString(5),
            cursor.getString(6),
            cursor.getLong(7)!!,
        )
    }

    /**
     * isChange and emailReminderSeen are passed and stored as Long values.
     */
    fun insertOrReplace(
        userId: String,
        deviceId: String,
        operationId: String,
        phase: String,
        isChange: Long,
        recoveryKey: String?,
        pickerAttemptId: String?,
        emailReminderSeen: Long,
    ) {
        // INSERT OR REPLACE replaces a row that conflicts on a unique key instead of failing; the
        // eight placeholders are bound in the table's column order.
        driver.execute(INSERT_OR_REPLACE, "INSERT OR REPLACE INTO RecoveryExport VALUES (?, ?, ?, ?, ?, ?, ?, ?)", 8) {
            bindString(0, userId)
            bindString(1, deviceId)
            bindString(2, operationId)
            bindString(3, phase)
            bindLong(4, isChange)
            // recoveryKey may be null, and bindString stores NULL in that case.
            bindString(5, recoveryKey)
            bindString(6, pickerAttemptId)
            bindLong(7, emailReminderSeen)
        }
        // Notifies listeners registered on the RecoveryExport table, which is the key
        // SelectByOwnerQuery listens on, so its observers query again.
        notifyQueries(INSERT_OR_REPLACE) { emit -> emit("RecoveryExport") }
    }

    /**
     * Keeps the bound arguments, so each execute re-runs the same query with them.
     */
    private inner class SelectByOwnerQuery<T : Any>(
        private val userId: String,
        private val deviceId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) = driver.addListener("RecoveryExport", listener = listener)

        override fun removeListener(listener: Listener) = driver.removeListener("RecoveryExport", listener = listener)

        /**
         * The 2 is the parameter count, matching the two bindings below.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(SELECT_BY_OWNER, "SELECT * FROM RecoveryExport WHERE userId = ? AND deviceId = ?", mapper, 2) {
                bindString(0, userId)
                bindString(1, deviceId)
            }
    }

    /**
     * Driver identifiers for the prepared statements, one per SQL string; they differ from the
     * 2_00x ids in SessionDataQueries.
     */
    private companion object {
        const val SELECT_BY_OWNER = 1_001
        const val INSERT_OR_REPLACE = 1_002
    }
}
