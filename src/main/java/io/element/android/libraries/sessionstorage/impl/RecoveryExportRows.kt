/*
 * Converts RecoveryExport database rows into the API's RecoveryExportRecord. It also offers a copy
 * helper that changes only the phase, key, attempt and reminder fields.
 */
package io.element.android.libraries.sessionstorage.impl

import io.element.android.libraries.matrix.session.RecoveryExport
import io.element.android.libraries.sessionstorage.api.RecoveryExportOwner
import io.element.android.libraries.sessionstorage.api.RecoveryExportPhase
import io.element.android.libraries.sessionstorage.api.RecoveryExportRecord

/** Returned by DatabaseRecoveryExportStore.transaction when the latest session has another owner. */
internal object RecoveryExportOwnershipChanged

/**
 * Integer flags read as true only when 1, and phase must name a RecoveryExportPhase constant or
 * valueOf throws.
 */
internal fun RecoveryExport.toApi() = RecoveryExportRecord(
    owner = RecoveryExportOwner(userId, deviceId),
    operationId = operationId,
    phase = RecoveryExportPhase.valueOf(phase),
    isChange = isChange == 1L,
    recoveryKey = recoveryKey,
    pickerAttemptId = pickerAttemptId,
    emailReminderSeen = emailReminderSeen == 1L,
)

/**
 * Owner, operation id and change flag always carry over unchanged.
 */
internal fun RecoveryExportRecord.changed(
    phase: RecoveryExportPhase = this.phase,
    recoveryKey: String? = this.recoveryKey,
    pickerAttemptId: String? = this.pickerAttemptId,
    emailReminderSeen: Boolean = this.emailReminderSeen,
) = RecoveryExportRecord(owner, operationId, phase, isChange, recoveryKey, pickerAttemptId, emailReminderSeen)
