/*
 * Provides one preview state per setup stage, in declaration order, with all else fixed: not busy,
 * no error, no confirmation, picker request or account URL, and a no-op event sink.
 */
package io.element.android.features.securebackup.impl.setup

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyUserStory
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState

/** The setup screen's previews: one per stage. */
class SecureBackupSetupStatePreviewParam : PreviewParameterProvider<SecureBackupSetupState> {
    /**
     * A getter, so each read builds a new sequence; the sample key already has groups of four, and
     * RecoveryKeyView's formatting strips the spaces and regroups it the same way.
     */
    override val values: Sequence<SecureBackupSetupState>
        get() = RecoverySetupStage.entries.asSequence().map { stage ->
            SecureBackupSetupState(
                isChangeRecoveryKeyUserStory = false,
                recoveryKeyViewState = RecoveryKeyViewState(RecoveryKeyUserStory.Setup, "EsT1 abCd 2345 fGhI", supportsMedia = true, isBusy = false),
                stage = stage,
                isProtectionReminder = false,
                busy = false,
                error = false,
                confirmation = null,
                pickerRequest = null,
                accountUrl = null,
                eventSink = {},
            )
        }
}
