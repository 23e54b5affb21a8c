/*
 * Holds one immutable record of session values, with the value-based equals, hashCode and copy
 * that a data class generates.
 */
package io.element.android.libraries.matrix.session

/**
 * Only recoveryKey and pickerAttemptId may be null, so every other field must be given a value.
 */
data class RecoveryExport(
    val userId: String,
    val deviceId: String,
    val operationId: String,
    val phase: String,
    val isChange: Long,
    val recoveryKey: String?,
    val pickerAttemptId: String?,
    val emailReminderSeen: Long,
)
