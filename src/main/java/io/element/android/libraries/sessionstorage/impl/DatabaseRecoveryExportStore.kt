/*
 * Keeps one recovery-export record per user and device in the session database and moves it
 * through phases: GENERATING, then KEY_PENDING with a key, then a picker attempt, then
 * FILE_WRITTEN and FILE_CONFIRMED, or straight to EXISTING_COPY_DECLARED. The private mutators can
 * be reached only through the inner function classes. Callers pass an instance to transaction,
 * which first checks that the owner is still the latest valid session. The owner check and the
 * write then happen in one database transaction, and readers see the result through get or
 * observe.
 */
package io.element.android.libraries.sessionstorage.impl

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import io.element.android.features.securebackup.impl.setup.completedPhases
import io.element.android.features.securebackup.impl.setup.exportablePhases
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.sessionstorage.api.RecoveryExportOwner
import io.element.android.libraries.sessionstorage.api.RecoveryExportPhase
import io.element.android.libraries.sessionstorage.api.RecoveryExportRecord
import io.element.android.libraries.sessionstorage.impl.impl.SessionDatabaseImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

internal class DatabaseRecoveryExportStore(
    private val database: SessionDatabaseImpl,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend fun get(owner: RecoveryExportOwner): RecoveryExportRecord? =
        withContext(dispatchers.io) { read(owner) }

    suspend fun isCurrentOwner(owner: RecoveryExportOwner): Boolean =
        withContext(dispatchers.io) { currentOwner(owner) }

    /**
     * Re-queries whenever SQLDelight reports a change to the query's tables and emits the owner's
     * row, or null once it is gone. Rows are mapped on the io dispatcher.
     */
    fun observe(owner: RecoveryExportOwner): Flow<RecoveryExportRecord?> =
        database.recoveryExportQueries.selectByOwner(owner.userId, owner.deviceId)
            .asFlow()
            .mapToList(dispatchers.io)
            .map { it.firstOrNull()?.toApi() }

    /**
     * Returns RecoveryExportOwnershipChanged without running operation when the owner no longer
     * matches. Otherwise it returns whatever operation returns, usually a RecoveryExportRecord. A
     * check or require failure inside operation propagates out of transactionWithResult, so that
     * transaction does not commit.
     */
    suspend fun transaction(owner: RecoveryExportOwner, operation: () -> Any?): Any? =
        withContext(dispatchers.io) {
            database.transactionWithResult {
                if (!currentOwner(owner)) return@transactionWithResult RecoveryExportOwnershipChanged
                operation()
            }
        }

    /**
     * Only the latest session counts. If there is no session, or the latest one belongs to another
     * user or device, or its token flag is not 1, the owner is treated as stale.
     */
    private fun currentOwner(owner: RecoveryExportOwner): Boolean {
        val session = database.sessionDataQueries.selectLatest().executeAsOneOrNull() ?: return false
        return session.userId == owner.userId && session.deviceId == owner.deviceId && session.isTokenValid == 1L
    }

    private fun read(owner: RecoveryExportOwner): RecoveryExportRecord? =
        database.recoveryExportQueries.selectByOwner(owner.userId, owner.deviceId)
            .executeAsOneOrNull()
            ?.toApi()

    /**
     * insertOrReplace keeps a single row per owner, so this overwrites any earlier record.
     * Booleans are stored as 1 or 0.
     */
    private fun put(record: RecoveryExportRecord) {
        val owner = record.owner
        database.recoveryExportQueries.insertOrReplace(
            userId = owner.userId,
            deviceId = owner.deviceId,
            operationId = record.operationId,
            phase = record.phase.name,
            isChange = if (record.isChange) 1L else 0L,
            recoveryKey = record.recoveryKey,
            pickerAttemptId = record.pickerAttemptId,
            emailReminderSeen = if (record.emailReminderSeen) 1L else 0L,
        )
    }

    /**
     * Returns the existing unfinished record, or writes a fresh GENERATING record without a key,
     * attempt or reminder flag. For example, an existing KEY_PENDING record is returned even when
     * forceNew is true. An existing GENERATING record is replaced only when both forceNew and
     * isChange are true.
     */
    private fun ensureRecord(
        owner: RecoveryExportOwner,
        isChange: Boolean,
        forceNew: Boolean,
        operationId: String,
    ): RecoveryExportRecord {
        val existing = read(owner)
        // An unfinished record is kept, unless a forced change restarts a pending generation.
        if (existing != null && existing.phase !in completedPhases && !(forceNew && isChange && existing.phase == RecoveryExportPhase.GENERATING)) {
            return existing
        }
        // Checked only when a new record is about to be written, so a reused record's id is never
        // validated against the one given here.
        require(operationId.isNotBlank())
        return RecoveryExportRecord(owner, operationId, RecoveryExportPhase.GENERATING, isChange, null, null, false)
            .also(::put)
    }

    /**
     * Stores the generated key. This succeeds only for the same operation while it is still
     * GENERATING, so a second key cannot overwrite the first.
     */
    private fun setKeyPending(
        owner: RecoveryExportOwner,
        operationId: String,
        recoveryKey: String,
    ): RecoveryExportRecord {
        val record = requireOperation(owner, operationId)
        check(record.phase == RecoveryExportPhase.GENERATING) { "Recovery generation is not pending" }
        require(recoveryKey.isNotBlank())
        return record.changed(phase = RecoveryExportPhase.KEY_PENDING, recoveryKey = recoveryKey)
            .also(::put)
    }

    /**
     * The picker attempt must match the one stored by exportWithKey. Clearing it afterwards means
     * a repeated callback for that attempt fails in requireAttempt. The key is kept until
     * confirmFileWrite.
     */
    private fun markFileWritten(
        owner: RecoveryExportOwner,
        operationId: String,
        pickerAttemptId: String,
    ): RecoveryExportRecord =
        requireAttempt(owner, operationId, pickerAttemptId)
            .changed(phase = RecoveryExportPhase.FILE_WRITTEN, pickerAttemptId = null)
            .also(::put)

    /**
     * Starts a picker attempt by recording its id, replacing any earlier attempt. The phase is
     * left unchanged and must allow export while a key is present.
     */
    private fun exportWithKey(
        owner: RecoveryExportOwner,
        operationId: String,
        pickerAttemptId: String,
    ): RecoveryExportRecord {
        val record = requireOperation(owner, operationId)
        check(record.phase in exportablePhases && record.recoveryKey != null) { "No key available for export" }
        require(pickerAttemptId.isNotBlank())
        return record.changed(pickerAttemptId = pickerAttemptId)
            .also(::put)
    }

    /**
     * Abandons the matching picker attempt by clearing its id. The phase and key are left as they
     * are, so exportWithKey can start a new attempt.
     */
    private fun changeAttempt(
        owner: RecoveryExportOwner,
        operationId: String,
        pickerAttemptId: String,
    ): RecoveryExportRecord =
        requireAttempt(owner, operationId, pickerAttemptId)
            .changed(pickerAttemptId = null)
            .also(::put)

    /**
     * A new record replaces the stored one only when none exists or the stored one is already
     * complete. This way an unfinished generation or export is never dropped.
     */
    private fun declareExistingCopy(owner: RecoveryExportOwner, operationId: String): RecoveryExportRecord {
        require(operationId.isNotBlank())
        val existing = read(owner)
        check(existing == null || existing.phase in completedPhases) {
            "Pending generation or export must be resolved first"
        }
        return RecoveryExportRecord(
            owner,
            operationId,
            RecoveryExportPhase.EXISTING_COPY_DECLARED,
            false,
            null,
            null,
            false,
        ).also(::put)
    }

    /**
     * Confirmation is the step that erases the stored recovery key and any attempt id.
     */
    private fun confirmFileWrite(owner: RecoveryExportOwner, operationId: String): RecoveryExportRecord {
        val record = requireOperation(owner, operationId)
        check(record.phase == RecoveryExportPhase.FILE_WRITTEN) { "A completed file write is required" }
        return record.changed(phase = RecoveryExportPhase.FILE_CONFIRMED, recoveryKey = null, pickerAttemptId = null)
            .also(::put)
    }

    /**
     * Sets the reminder flag only on a completed record of the same operation. The phase itself
     * does not change.
     */
    private fun confirmReminder(owner: RecoveryExportOwner, operationId: String): RecoveryExportRecord {
        val record = requireOperation(owner, operationId)
        check(record.phase in completedPhases) { "Recovery reminder is not complete" }
        return record.changed(emailReminderSeen = true)
            .also(::put)
    }

    /**
     * A missing record throws IllegalArgumentException. A record for a different operation id
     * fails the check with IllegalStateException instead.
     */
    private fun requireOperation(owner: RecoveryExportOwner, operationId: String): RecoveryExportRecord =
        read(owner)
            ?.also { check(it.operationId == operationId) { "Recovery operation changed" } }
            ?: throw IllegalArgumentException("Recovery operation is missing")

    /**
     * Both the phase and the exact attempt id must match. A null attempt id would match only a
     * record with no attempt stored.
     */
    private fun requireAttempt(
        owner: RecoveryExportOwner,
        operationId: String,
        pickerAttemptId: String?,
    ): RecoveryExportRecord =
        requireOperation(owner, operationId).also {
            check(it.phase in exportablePhases && it.pickerAttemptId == pickerAttemptId) { "Recovery file request changed" }
        }

    /**
     * Each inner class captures its arguments and calls the matching private mutator when invoked.
     * This lets the mutation run later inside transaction, after the owner check. Being inner, it
     * uses this store's database.
     */
    inner class ExportWithKey(
        private val owner: RecoveryExportOwner,
        private val operationId: String,
        private val pickerAttemptId: String,
    ) : () -> RecoveryExportRecord {
        override fun invoke(): RecoveryExportRecord = exportWithKey(owner, operationId, pickerAttemptId)
    }

    inner class ChangeAttempt(
        private val owner: RecoveryExportOwner,
        private val operationId: String,
        private val pickerAttemptId: String,
    ) : () -> RecoveryExportRecord {
        override fun invoke(): RecoveryExportRecord = changeAttempt(owner, operationId, pickerAttemptId)
    }

    inner class SetKeyPending(
        private val owner: RecoveryExportOwner,
        private val operationId: String,
        private val recoveryKey: String,
    ) : () -> RecoveryExportRecord {
        override fun invoke(): RecoveryExportRecord = setKeyPending(owner, operationId, recoveryKey)
    }

    inner class MarkFileWritten(
        private val owner: RecoveryExportOwner,
        private val operationId: String,
        private val pickerAttemptId: String,
    ) : () -> RecoveryExportRecord {
        override fun invoke(): RecoveryExportRecord = markFileWritten(owner, operationId, pickerAttemptId)
    }

    inner class DeclareExistingCopy(
        private val owner: RecoveryExportOwner,
        private val operationId: String,
    ) : () -> RecoveryExportRecord {
        override fun invoke(): RecoveryExportRecord = declareExistingCopy(owner, operationId)
    }

    inner class ConfirmFileWrite(
        private val owner: RecoveryExportOwner,
        private val operationId: String,
    ) : () -> RecoveryExportRecord {
        override fun invoke(): RecoveryExportRecord = confirmFileWrite(owner, operationId)
    }

    inner class ConfirmReminder(
        private val owner: RecoveryExportOwner,
        private val operationId: String,
    ) : () -> RecoveryExportRecord {
        override fun invoke(): RecoveryExportRecord = confirmReminder(owner, operationId)
    }

    inner class EnsureRecord(
        private val owner: RecoveryExportOwner,
        private val isChange: Boolean,
        private val forceNew: Boolean,
        private val operationId: String,
    ) : () -> RecoveryExportRecord {
        override fun invoke(): RecoveryExportRecord = ensureRecord(owner, isChange, forceNew, operationId)
    }
}
