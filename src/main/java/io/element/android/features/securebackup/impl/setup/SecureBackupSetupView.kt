/*
 * Renders the recovery-key export flow as one page, where the current RecoverySetupStage chooses
 * the subtitle and the buttons, and every user action is sent to the state's eventSink. Side
 * effects follow state fields. A non-null pickerRequest opens the system create-document picker, a
 * non-null accountUrl opens a custom tab, and reaching Finished calls onSuccess. The picker's
 * request ids are kept in saveable state while the picker is open, so its result can be tagged
 * with the request it answers. The key is shown, and can be copied, only in the KeyPending and
 * FileWritten stages.
 */
package io.element.android.features.securebackup.impl.setup

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.os.PersistableBundle
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.CompoundIcons
import io.element.android.features.securebackup.impl.R
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyView
import io.element.android.libraries.androidutils.browser.openUrlInChromeCustomTab
import io.element.android.libraries.designsystem.atomic.pages.FlowStepPage
import io.element.android.libraries.designsystem.components.BigIcon
import io.element.android.libraries.designsystem.components.dialogs.ConfirmationDialog
import io.element.android.libraries.designsystem.components.dialogs.ErrorDialog
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.designsystem.theme.components.Button
import io.element.android.libraries.ui.strings.CommonStrings

@Composable
fun SecureBackupSetupView(
    state: SecureBackupSetupState,
    onSuccess: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    onEnterRecoveryKey: () -> Unit = {},
) {
    // Ids of the picker request now open. rememberSaveable keeps them through activity recreation,
    // because the picker result can arrive after the composition has been rebuilt.
    var pickerOperation: String? by rememberSaveable { mutableStateOf(null) }
    var pickerAttempt: String? by rememberSaveable { mutableStateOf(null) }
    // The callback reads the stored ids and clears them before sending, so a later delivery with
    // no pending request finds nulls and sends nothing. A cancelled picker gives a null uri, and
    // FileResult is still sent with it.
    val createDocument = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/plain")) { uri ->
        val operation = pickerOperation
        val attempt = pickerAttempt
        pickerOperation = null
        pickerAttempt = null
        if (operation != null && attempt != null) {
            state.eventSink(
                SecureBackupSetupEvent.FileResult(
                    request = RecoveryFileRequest(operationId = operation, attemptId = attempt),
                    uri = uri,
                )
            )
        }
    }
    // Keyed on pickerRequest, so this runs once for each distinct request value and does nothing
    // for null. The ids are stored before launch so the callback can match them. PickerLaunched is
    // sent before the picker opens.
    LaunchedEffect(state.pickerRequest) {
        val request = state.pickerRequest ?: return@LaunchedEffect
        pickerOperation = request.operationId
        pickerAttempt = request.attemptId
        state.eventSink(SecureBackupSetupEvent.PickerLaunched(request))
        try {
            // If launch throws, for example ActivityNotFoundException when no app handles the
            // create-document intent, the ids are cleared and a FileResult with a null uri is
            // sent. The presenter therefore sees the same outcome as a cancel.
            createDocument.launch("Go-Ga-Chat-Recovery-Key.txt")
        } catch (_: Exception) {
            pickerOperation = null
            pickerAttempt = null
            state.eventSink(SecureBackupSetupEvent.FileResult(request, null))
        }
    }
    val activity = LocalActivity.current
    val context = LocalContext.current
    // Read during composition so the custom tab can follow the app's light or dark theme.
    val darkTheme = !ElementTheme.isLightTheme
    // AccountUrlOpened is sent before the open is tried, so a later failure arrives as a separate
    // BrowserFailed event. check throws IllegalStateException when isOwnAccountManagementUrl
    // returns false, and requireNotNull throws when there is no activity. The catch handles both.
    LaunchedEffect(state.accountUrl) {
        val url = state.accountUrl ?: return@LaunchedEffect
        state.eventSink(SecureBackupSetupEvent.AccountUrlOpened)
        try {
            check(isOwnAccountManagementUrl(url))
            requireNotNull(activity).openUrlInChromeCustomTab(null, darkTheme, url)
        } catch (_: Exception) {
            state.eventSink(SecureBackupSetupEvent.BrowserFailed)
        }
    }
    // Keyed on stage, so onSuccess runs once when the stage becomes Finished and not on every
    // recomposition.
    LaunchedEffect(state.stage) {
        if (state.stage == RecoverySetupStage.Finished) onSuccess()
    }
    // The protection reminder has no back action.
    val backAction = onBackClick.takeUnless { state.isProtectionReminder }
    FlowStepPage(
        title = stringResource(R.string.screen_recovery_export_title),
        subtitle = stringResource(description(state.stage)),
        iconStyle = BigIcon.Style.Default(CompoundIcons.KeySolid),
        onBackClick = backAction, 
        content = {
            RecoveryButtons(state = state, onEnterRecoveryKey = onEnterRecoveryKey)
        },
        bottomContent = {
            val formattedKey = state.recoveryKeyViewState.formattedRecoveryKey
            if (state.stage == RecoverySetupStage.KeyPending || state.stage == RecoverySetupStage.FileWritten) {
                // The copy action is a lambda only when formattedRecoveryKey is non-null. With a
                // null key that argument is null.
                RecoveryKeyView(
                    state.recoveryKeyViewState,
                    formattedKey?.let {
                        {
                            // getSystemService may return null, and copyRecoveryKeyToClipboard
                            // then does nothing.
                            copyRecoveryKeyToClipboard(context.getSystemService(ClipboardManager::class.java), it)
                        }
                    },
                    null,
                    null,
                    {},
                )
            }
        },
        modifier = modifier,
    )
    // Dismissing sends DismissDialog, and the dialog stays up as long as state.error stays true.
    if (state.error) {
        ErrorDialog(
            content = stringResource(R.string.screen_recovery_export_error),
            title = stringResource(CommonStrings.common_something_went_wrong),
            onDismiss = { state.eventSink(SecureBackupSetupEvent.DismissDialog) },
        )
    }
    // Each RecoverySetupConfirmation kind maps to its own acknowledgement text, while the title
    // and buttons are shared. Confirm carries no value naming which confirmation it answers.
    state.confirmation?.let { confirmation ->
        val acknowledgement = when (confirmation) {
            RecoverySetupConfirmation.FileImportance -> stringResource(R.string.screen_recovery_export_ack)
            RecoverySetupConfirmation.ExistingCopy -> stringResource(R.string.screen_recovery_export_existing_ack)
            RecoverySetupConfirmation.ChangeKey -> stringResource(R.string.screen_recovery_export_change_ack)
        }
        ConfirmationDialog(
            title = stringResource(R.string.screen_recovery_export_confirm_title),
            content = acknowledgement,
            submitText = stringResource(CommonStrings.action_continue),
            onSubmitClick = { state.eventSink(SecureBackupSetupEvent.Confirm) },
            onDismiss = { state.eventSink(SecureBackupSetupEvent.DismissDialog) },
        )
    }
}

// Copies the key with the clip marked as sensitive so the system does not preview it.
private fun copyRecoveryKeyToClipboard(clipboard: ClipboardManager?, key: String) {
    // The clip label is left empty, so only the key text is carried.
    val clipData = ClipData.newPlainText("", key)
    // The flag is set on the clip's own description before setPrimaryClip, so it travels with the
    // clip.
    clipData.description.extras = PersistableBundle().apply {
        putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
    }
    // With a null clipboard the copy silently does nothing.
    clipboard?.setPrimaryClip(clipData)
}

@Composable
private fun ColumnScope.RecoveryButtons(
    state: SecureBackupSetupState,
    onEnterRecoveryKey: () -> Unit,
) {
    // The when is exhaustive over RecoverySetupStage. Creating and Finished draw no buttons, so
    // the subtitle is all they show.
    when (state.stage) {
        RecoverySetupStage.Waiting -> RecoveryButtonAction(
            state = state,
            text = R.string.screen_recovery_export_retry,
            event = SecureBackupSetupEvent.Reload,
        )
        RecoverySetupStage.Init -> RecoveryButtonAction(
            state = state,
            text = if (state.isChangeRecoveryKeyUserStory) {
                R.string.screen_recovery_export_change
            } else {
                R.string.screen_recovery_export_create
            },
            event = SecureBackupSetupEvent.CreateRecoveryKey,
        )
        // Save stays available after a file is written, so the file can be saved again. Done needs
        // FileWritten, which means at least one save before finishing. Example: in KeyPending and
        // not busy, Save is enabled and Done is disabled. After a save in FileWritten, both are
        // enabled.
        RecoverySetupStage.KeyPending, RecoverySetupStage.FileWritten -> {
            RecoveryButtonAction(
                state = state,
                text = R.string.screen_recovery_export_save,
                event = SecureBackupSetupEvent.RequestFile,
            )
            Button(
                text = stringResource(CommonStrings.action_done),
                onClick = { state.eventSink(SecureBackupSetupEvent.Done) },
                enabled = !state.busy && state.stage == RecoverySetupStage.FileWritten,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        RecoverySetupStage.PersistFailed -> RecoveryButtonAction(
            state = state,
            text = R.string.screen_recovery_export_retry,
            event = SecureBackupSetupEvent.RetryStorage,
        )
        // These three stages share one layout that differs by stage. Existing shows have-copy,
        // enter, change, then later if it is a reminder. Interrupted shows enter and change, then
        // later. Incomplete shows enter, then later.
        RecoverySetupStage.Existing,
        RecoverySetupStage.Interrupted,
        RecoverySetupStage.Incomplete,
        -> {
            if (state.stage == RecoverySetupStage.Existing) {
                RecoveryButtonAction(
                    state = state,
                    text = R.string.screen_recovery_export_have_copy,
                    event = SecureBackupSetupEvent.DeclareExistingCopy,
                )
            }
            // Enter calls the callback directly instead of going through eventSink, so the state
            // receives no event for it. It is still disabled while busy.
            Button(
                text = stringResource(R.string.screen_recovery_export_enter),
                onClick = onEnterRecoveryKey,
                enabled = !state.busy,
                modifier = Modifier.fillMaxWidth(),
            )
            if (state.stage != RecoverySetupStage.Incomplete) {
                RecoveryButtonAction(
                    state = state,
                    text = R.string.screen_recovery_export_change,
                    event = SecureBackupSetupEvent.RequestChange,
                )
            }
            if (state.isProtectionReminder) {
                RecoveryButtonAction(
                    state = state,
                    text = R.string.screen_recovery_export_later,
                    event = SecureBackupSetupEvent.DeferExistingRecovery,
                )
            }
        }
        // The email stage offers two actions, each sent as its own event, and no back-to-key
        // option.
        RecoverySetupStage.Email -> {
            RecoveryButtonAction(
                state = state,
                text = R.string.screen_recovery_export_email_open,
                event = SecureBackupSetupEvent.OpenEmailSettings,
            )
            RecoveryButtonAction(
                state = state,
                text = R.string.screen_recovery_export_understood,
                event = SecureBackupSetupEvent.EmailReminderUnderstood,
            )
        }
        // These stages draw no buttons. Creating has only its subtitle, and Finished is left by
        // the onSuccess effect.
        RecoverySetupStage.Creating,
        RecoverySetupStage.Finished,
        -> Unit
    }
}

@Composable
private fun RecoveryButtonAction(
    state: SecureBackupSetupState,
    @androidx.annotation.StringRes text: Int,
    event: SecureBackupSetupEvent,
) {
    // Each button drawn through this helper is disabled while state.busy is true, and each sends
    // the same fixed event on every click.
    Button(
        text = stringResource(text),
        onClick = { state.eventSink(event) },
        enabled = !state.busy,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Gives each stage its subtitle text. Because the when is exhaustive, adding a stage will not
 * compile until a text is chosen for it.
 */
private fun description(stage: RecoverySetupStage): Int = when (stage) {
    RecoverySetupStage.Waiting -> R.string.screen_recovery_export_waiting
    RecoverySetupStage.Init -> R.string.screen_recovery_export_intro
    RecoverySetupStage.Creating -> R.string.screen_recovery_export_creating
    RecoverySetupStage.KeyPending -> R.string.screen_recovery_export_pending
    RecoverySetupStage.FileWritten -> R.string.screen_recovery_export_written
    RecoverySetupStage.PersistFailed -> R.string.screen_recovery_export_persist_failed
    RecoverySetupStage.Interrupted -> R.string.screen_recovery_export_interrupted
    RecoverySetupStage.Existing -> R.string.screen_recovery_export_existing
    RecoverySetupStage.Incomplete -> R.string.screen_recovery_export_incomplete
    RecoverySetupStage.Email -> R.string.screen_recovery_export_email
    RecoverySetupStage.Finished -> R.string.screen_recovery_export_finished
}

/**
 * Draws the view once for each state from SecureBackupSetupStatePreviewParam, in day and night
 * themes. It keeps the default empty onEnterRecoveryKey.
 */
@PreviewsDayNight
@Composable
internal fun SecureBackupSetupViewPreview(
    @PreviewParameter(SecureBackupSetupStatePreviewParam::class) state: SecureBackupSetupState
) = ElementPreview {
    SecureBackupSetupView(
        state = state,
        onSuccess = {},
        onBackClick = {},
    )
}
