/*
 * Drives the screen for setting up or changing a recovery key. Each composition it collects the
 * state flows of RecoveryExportController, derives a stage with recoverySetupStage, and wraps the
 * key, stage, error, picker request and any pending confirmation dialog into
 * SecureBackupSetupState with an event handler. Most events go straight to the controller.
 * Creating a replacement key, confirming the written file and declaring an existing copy first set
 * a confirmation and only run on a later Confirm event. The pending confirmation and its operation
 * id live in plain remembered state, while startedHere is saveable and so survives recreation.
 */
package io.element.android.features.securebackup.impl.setup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.AssistedInject
import dev.zacsweers.metro.Provider
import io.element.android.features.preferences.impl.PreferencesFlowNode
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyUserStory
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState
import io.element.android.libraries.architecture.Presenter

/**
 * The two booleans are per-screen arguments passed through the assisted factory; only the
 * controller is injected.
 */
@AssistedInject
internal class SecureBackupSetupPresenter(
    @Assisted private val isChangeRecoveryKeyUserStory: Boolean,
    @Assisted private val isProtectionReminder: Boolean,
    private val controller: RecoveryExportController,
) : Presenter<SecureBackupSetupState> {
    @AssistedFactory
    interface Factory {
        fun create(
            isChangeRecoveryKeyUserStory: Boolean,
            isProtectionReminder: Boolean,
        ): SecureBackupSetupPresenter

        /** Builds the presenter with the recovery-export controller that [controller] yields. */
        class Impl(private val controller: Provider<*>) : Factory {
            /** From the presenter's own factory, whose one provider yields the controller. */
            constructor(delegateFactory: PreferencesFlowNode.MetroFactory) : this(delegateFactory.lockScreenEntryPoint)

            /**
             * Casts the provider's result on each call, so a provider yielding any other type
             * fails with ClassCastException when the presenter is created.
             */
            override fun create(
                isChangeRecoveryKeyUserStory: Boolean,
                isProtectionReminder: Boolean,
            ): SecureBackupSetupPresenter = SecureBackupSetupPresenter(
                isChangeRecoveryKeyUserStory,
                isProtectionReminder,
                controller() as RecoveryExportController,
            )
        }
    }

    @Composable
    override fun present(): SecureBackupSetupState {
        // Each collectAsState call recomposes the screen when its flow emits. The event lambda
        // reads these delegated values when it runs, not when it was built.
        val record by controller.record.collectAsState()
        val loaded by controller.loaded.collectAsState()
        val busy by controller.busy.collectAsState()
        val error by controller.error.collectAsState()
        val retryStorage by controller.retryPersistence.collectAsState()
        val recovery by controller.recoveryState.collectAsState()
        val request by controller.pickerRequest.collectAsState()
        val accountUrl by controller.accountUrl.collectAsState()
        // Set once this screen has started a creation. It makes newGenerationOffered false from
        // then on, and rememberSaveable keeps it across recreation.
        var startedHere by rememberSaveable { mutableStateOf(false) }
        // Held with remember only, so a dialog that is open when the screen is recreated is lost.
        var confirmation by remember { mutableStateOf<RecoverySetupConfirmation?>(null) }
        var confirmationOperation by remember { mutableStateOf<String?>(null) }
        // Example: in the change story before any creation, newGenerationOffered is true. After a
        // confirmed ChangeKey, startedHere turns it false.
        val stage = recoverySetupStage(
            loaded = loaded,
            busy = busy,
            retryStorage = retryStorage,
            record = record,
            recovery = recovery,
            newGenerationOffered = isChangeRecoveryKeyUserStory && !startedHere,
        )
        // Media support is always reported as true, whatever the device.
        val viewState = RecoveryKeyViewState(
            userStory = if (isChangeRecoveryKeyUserStory) RecoveryKeyUserStory.Change else RecoveryKeyUserStory.Setup,
            recoveryKey = record?.recoveryKey,
            supportsMedia = true,
            isBusy = busy,
        )
        return SecureBackupSetupState(
            isChangeRecoveryKeyUserStory = isChangeRecoveryKeyUserStory,
            recoveryKeyViewState = viewState,
            stage = stage,
            isProtectionReminder = isProtectionReminder,
            busy = busy,
            error = error,
            confirmation = confirmation,
            pickerRequest = request,
            accountUrl = accountUrl,
        ) { event ->
            when (event) {
                // The change story never creates directly; it first asks for the ChangeKey
                // confirmation. Setup creates at once without replacing an existing key.
                SecureBackupSetupEvent.CreateRecoveryKey -> if (isChangeRecoveryKeyUserStory) {
                    confirmation = RecoverySetupConfirmation.ChangeKey
                } else {
                    startedHere = true
                    controller.create(replaceExisting = false)
                }
                SecureBackupSetupEvent.RequestFile -> controller.requestFile()
                is SecureBackupSetupEvent.PickerLaunched -> controller.pickerLaunched(event.request)
                is SecureBackupSetupEvent.FileResult -> controller.fileResult(event.request, event.uri?.toString())
                SecureBackupSetupEvent.RetryStorage -> controller.retryPendingStorage()
                SecureBackupSetupEvent.Reload -> controller.reload()
                SecureBackupSetupEvent.BrowserFailed -> controller.reportError()
                // Compares against the stage from the last composition. It captures the operation
                // id now, so the id confirmed later is the one shown when Done was pressed.
                SecureBackupSetupEvent.Done -> if (stage == RecoverySetupStage.FileWritten) {
                    confirmationOperation = record?.operationId
                    confirmation = RecoverySetupConfirmation.FileImportance
                }
                // Ignored unless the stage is Existing, which keeps a stale button from opening
                // this dialog.
                SecureBackupSetupEvent.DeclareExistingCopy -> if (stage == RecoverySetupStage.Existing) {
                    confirmation = RecoverySetupConfirmation.ExistingCopy
                }
                SecureBackupSetupEvent.RequestChange ->
                    if (stage == RecoverySetupStage.Interrupted || stage == RecoverySetupStage.Existing) {
                        confirmation = RecoverySetupConfirmation.ChangeKey
                    }
                SecureBackupSetupEvent.Confirm -> {
                    when (confirmation) {
                        // With no captured operation id nothing is confirmed, but the dialog is
                        // still cleared below.
                        RecoverySetupConfirmation.FileImportance -> confirmationOperation?.let(controller::confirmFile)
                        RecoverySetupConfirmation.ExistingCopy -> controller.declareExistingCopy()
                        RecoverySetupConfirmation.ChangeKey -> {
                            startedHere = true
                            // Unlike setup creation, this path both replaces the existing key and
                            // flags a recovery-key change.
                            controller.create(replaceExisting = true, changingRecoveryKey = true)
                        }
                        null -> Unit
                    }
                    // Runs after every branch, including null, so each Confirm closes the dialog.
                    confirmation = null
                    confirmationOperation = null
                }
                // Also clears the controller's error, so one dismiss closes either kind of dialog.
                SecureBackupSetupEvent.DismissDialog -> {
                    confirmation = null
                    confirmationOperation = null
                    controller.dismissError()
                }
                SecureBackupSetupEvent.OpenEmailSettings -> controller.openEmailSettings()
                SecureBackupSetupEvent.AccountUrlOpened -> controller.accountUrlOpened()
                SecureBackupSetupEvent.EmailReminderUnderstood -> controller.acknowledgeEmailReminder()
                SecureBackupSetupEvent.DeferExistingRecovery -> controller.deferExistingRecovery()
            }
        }
    }
}
