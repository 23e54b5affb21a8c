/*
 * Describes what the setup screen shows, and picks its stage from load state, a storage retry, the
 * stored export record and the session's recovery state. The when tests its rules from top to
 * bottom and the first match wins, so export phases still in progress outrank the recovery state.
 */
package io.element.android.features.securebackup.impl.setup

import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState
import io.element.android.libraries.matrix.api.encryption.RecoveryState
import io.element.android.libraries.sessionstorage.api.RecoveryExportPhase
import io.element.android.libraries.sessionstorage.api.RecoveryExportRecord

/** What the recovery setup screen shows; user actions go through eventSink. */
data class SecureBackupSetupState(
    val isChangeRecoveryKeyUserStory: Boolean,
    val recoveryKeyViewState: RecoveryKeyViewState,
    val stage: RecoverySetupStage,
    val isProtectionReminder: Boolean,
    val busy: Boolean,
    val error: Boolean,
    val confirmation: RecoverySetupConfirmation?,
    val pickerRequest: RecoveryFileRequest?,
    val accountUrl: String?,
    val eventSink: (SecureBackupSetupEvent) -> Unit,
)

/** The stage of the setup screen for the stored export [record] and the session's [recovery] state. */
fun recoverySetupStage(
    loaded: Boolean,
    busy: Boolean,
    retryStorage: Boolean,
    record: RecoveryExportRecord?,
    recovery: RecoveryState,
    newGenerationOffered: Boolean,
): RecoverySetupStage = when {
    /**
     * Nothing else counts until loading ends; this holds even with busy set.
     */
    !loaded -> RecoverySetupStage.Waiting
    /**
     * Once loaded, a storage retry wins over any record or recovery state.
     */
    retryStorage -> RecoverySetupStage.PersistFailed
    /**
     * A pending key still wins when recovery is UNKNOWN or ENABLED, because those checks come
     * later.
     */
    record?.phase == RecoveryExportPhase.KEY_PENDING -> RecoverySetupStage.KeyPending
    record?.phase == RecoveryExportPhase.FILE_WRITTEN -> RecoverySetupStage.FileWritten
    /**
     * Creating applies only while busy with no record or a GENERATING one; busy with a KEY_PENDING
     * or FILE_WRITTEN record has already matched above.
     */
    busy && (record == null || record.phase == RecoveryExportPhase.GENERATING) -> RecoverySetupStage.Creating
    /**
     * Without a settled recovery state, only the export phases above can show.
     */
    recovery == RecoveryState.UNKNOWN || recovery == RecoveryState.WAITING_FOR_SYNC -> RecoverySetupStage.Waiting
    /**
     * Reached only when not busy: loaded, no retry, record GENERATING, busy false, recovery
     * ENABLED and no new generation offered gives Interrupted.
     */
    record?.phase == RecoveryExportPhase.GENERATING -> RecoverySetupStage.Interrupted
    /**
     * An offered new generation outranks the completed, incomplete and existing stages below.
     */
    newGenerationOffered -> RecoverySetupStage.Init
    recovery == RecoveryState.ENABLED && record?.phase in completedPhases ->
        if (record?.emailReminderSeen == true) RecoverySetupStage.Finished else RecoverySetupStage.Email
    /**
     * Checked before ENABLED, so an incomplete setup never shows as Existing.
     */
    recovery == RecoveryState.INCOMPLETE -> RecoverySetupStage.Incomplete
    recovery == RecoveryState.ENABLED -> RecoverySetupStage.Existing
    else -> RecoverySetupStage.Init
}
