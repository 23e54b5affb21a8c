/*
 * Holds one owner's recovery export state: the operation, phase, optional key and picker attempt.
 */
package io.element.android.libraries.sessionstorage.api

class RecoveryExportRecord(
    val owner: RecoveryExportOwner,
    val operationId: String,
    val phase: RecoveryExportPhase,
    val isChange: Boolean,
    val recoveryKey: String?,
    val pickerAttemptId: String?,
    val emailReminderSeen: Boolean,
) {
    /**
     * Keeps every field, including recoveryKey, out of string and log output.
     */
    override fun toString() = "RecoveryExportRecord(redacted)"
}
