/*
 * Declares storage for recovery export records, one per owner. Callers watch a record through
 * observe or read it once through get. They start an operation with begin, then move it forward
 * with suspend calls that take the owner and operationId. Each of these calls returns the updated
 * record.
 */
package io.element.android.libraries.sessionstorage.api

import kotlinx.coroutines.flow.Flow

interface RecoveryExportStore {
    /**
     * Emits the owner's current record over time, where null means no record, unlike get, which
     * returns it once.
     */
    fun observe(owner: RecoveryExportOwner): Flow<RecoveryExportRecord?>
    suspend fun get(owner: RecoveryExportOwner): RecoveryExportRecord?
    suspend fun begin(
        owner: RecoveryExportOwner,
        operationId: String,
        isChange: Boolean,
        replaceInterrupted: Boolean = false,
    ): RecoveryExportRecord
    suspend fun storeKey(owner: RecoveryExportOwner, operationId: String, recoveryKey: String): RecoveryExportRecord
    suspend fun requestFile(owner: RecoveryExportOwner, operationId: String, attemptId: String): RecoveryExportRecord
    suspend fun fileWritten(owner: RecoveryExportOwner, operationId: String, attemptId: String): RecoveryExportRecord
    suspend fun cancelFile(owner: RecoveryExportOwner, operationId: String, attemptId: String): RecoveryExportRecord
    suspend fun confirmFile(owner: RecoveryExportOwner, operationId: String): RecoveryExportRecord
    suspend fun declareExistingCopy(owner: RecoveryExportOwner, operationId: String): RecoveryExportRecord
    suspend fun acknowledgeEmailReminder(owner: RecoveryExportOwner, operationId: String): RecoveryExportRecord
    suspend fun isCurrentOwner(owner: RecoveryExportOwner): Boolean
}
