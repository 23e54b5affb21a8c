/*
 * Defines the closed set of inputs that secure backup setup handles, so a `when` over them can be
 * exhaustive without an else branch. Most are argument-free data objects. Only PickerLaunched and
 * FileResult carry data, and both name the RecoveryFileRequest they concern, so a result can be
 * matched to its request.
 */
package io.element.android.features.securebackup.impl.setup

import android.net.Uri

public sealed interface SecureBackupSetupEvent {
    public data object Reload : SecureBackupSetupEvent
    public data object CreateRecoveryKey : SecureBackupSetupEvent
    public data object RequestChange : SecureBackupSetupEvent
    public data object RequestFile : SecureBackupSetupEvent
    public data object DeclareExistingCopy : SecureBackupSetupEvent
    public data object DeferExistingRecovery : SecureBackupSetupEvent
    public data class PickerLaunched(val request: RecoveryFileRequest) : SecureBackupSetupEvent
    /**
     * The uri is nullable, so a handler must also cover a result that has no Uri.
     */
    public data class FileResult(val request: RecoveryFileRequest, val uri: Uri?) : SecureBackupSetupEvent
    public data object AccountUrlOpened : SecureBackupSetupEvent
    public data object BrowserFailed : SecureBackupSetupEvent
    public data object OpenEmailSettings : SecureBackupSetupEvent
    public data object EmailReminderUnderstood : SecureBackupSetupEvent
    public data object Confirm : SecureBackupSetupEvent
    public data object RetryStorage : SecureBackupSetupEvent
    public data object DismissDialog : SecureBackupSetupEvent
    public data object Done : SecureBackupSetupEvent
}
