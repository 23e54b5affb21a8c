package io.element.android.features.securebackup.impl.setup

import io.element.android.features.securebackup.api.RecoveryProtectionStatus
import io.element.android.libraries.matrix.api.encryption.RecoveryState
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.mediaupload.impl.ImageCompressor
import io.element.android.libraries.sessionstorage.api.RecoveryExportOwner
import io.element.android.libraries.sessionstorage.api.RecoveryExportRecord
import io.element.android.libraries.sessionstorage.impl.DatabaseRecoveryExportStore
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** A single, session-scoped resumable state machine for recovery protection. */
internal class RecoveryExportController(
    private val client: RustMatrixClient,
    private val store: DatabaseRecoveryExportStore,
    private val writer: ImageCompressor,
    private val scope: CoroutineScope,
) {
    private val owner = RecoveryExportOwner(client.sessionId, client.deviceId)
    private val mutex = Mutex()
    private val record = MutableStateFlow<RecoveryExportRecord?>(null)
    private val loaded = MutableStateFlow(false)
    private val busy = MutableStateFlow(false)

    /** Transient operation failure, never persisted. */
    private val error = MutableStateFlow(false)
    private val retryPersistence = MutableStateFlow(false)
    private val pickerRequest = MutableStateFlow<RequestPickerFileSaving?>(null)
    private val accountUrl = MutableStateFlow<String?>(null)

    private val recoveryState = client.encryptionService.recoveryStateStateFlow
    private val deferred = MutableStateFlow(false)

    /** Generated recovery key and its operation id, not yet written to the store. */
    private var unpersistedKey: String? = null
    private var unpersistedOperation: String? = null

    val state: StateFlow<RecoveryProtectionStatus> = combine(loaded, record, recoveryState, deferred, error) { isLoaded, current, recovery, isDeferred, hasError ->
        when {
            // If observing the store fails before the first load, show Required instead of staying
            // on Loading.
            !isLoaded -> if (hasError) RecoveryProtectionStatus.Required else RecoveryProtectionStatus.Loading
            isDeferred -> RecoveryProtectionStatus.Complete
            recovery == RecoveryState.UNKNOWN || recovery == RecoveryState.WAITING_FOR_SYNC -> RecoveryProtectionStatus.Loading
            // Complete needs all three: recovery enabled, a completed phase and the email reminder
            // seen.
            recovery == RecoveryState.ENABLED &&
                current?.phase in completedPhases &&
                current?.emailReminderSeen == true -> RecoveryProtectionStatus.Complete
            else -> RecoveryProtectionStatus.Required
        }
    }.stateIn(scope, SharingStarted.Eagerly, RecoveryProtectionStatus.Loading)

    init {
        store.observe(owner)
            .onEach { current ->
                loaded.value = true
                // While idle, an emission with the same operation id as the held record is
                // ignored. The record is replaced only when the operation changes, or while an
                // action runs.
                if (busy.value || current?.operationId != record.value?.operationId) record.value = current
            }
            .catch {
                error.value = true
                loaded.value = true
            }
            .launchIn(scope)
    }

    /**
     * The mutex runs actions one at a time. The finally clears busy even when the block throws or
     * is cancelled.
     */
    fun action(block: suspend () -> Unit): Job = scope.launch {
        try {
            mutex.withLock {
                busy.value = true
                block()
            }
        } finally {
            busy.value = false
        }
    }

    fun openEmailSettings() = action {
        check(store.isCurrentOwner(owner))
        val url = client.getAccountManagementUrl(null).getOrThrow()
        check(isOwnAccountManagementUrl(url)) { "Account management URL is unavailable" }
        accountUrl.value = url
    }

    fun retryPersistGeneratedKey() = action {
        persistGeneratedKey()
    }

    private suspend fun persistGeneratedKey() {
        val key = requireNotNull(unpersistedKey)
        val operation = requireNotNull(unpersistedOperation)
        // If the transaction throws, this flag stays true and the key stays pending.
        retryPersistence.value = true
        val current = store.transaction(owner) { transaction ->
            check(transaction.get(owner)?.operationId == operation)
            transaction.persistKeyIfAbsent(owner, operation, key)
        }
        record.value = current
        // Clear the pending key only after the store write succeeds, so retryPersistGeneratedKey
        // can run again.
        unpersistedKey = null
        unpersistedOperation = null
        retryPersistence.value = false
    }

    fun create(isChange: Boolean, replaceInterrupted: Boolean) = action {
        // A new key would overwrite an unsaved one, and the unsaved key would be lost.
        check(unpersistedKey == null) { "The existing key must be persisted first" }
        val current = store.get(owner)
        // An exportable record is reused rather than generating another key.
        if (current?.phase in exportablePhases) {
            record.value = current
            return@action
        }
        // Only an explicit change may reset recovery that is already set up.
        check(isChange || recoveryState.value == RecoveryState.DISABLED) { "Existing recovery must not be reset implicitly" }
        check(recoveryState.value !in setOf(RecoveryState.UNKNOWN, RecoveryState.WAITING_FOR_SYNC))
        val operation = UUID.randomUUID().toString()
        val intent = store.transaction(owner) { transaction ->
            when {
                // A null result from these branches means another operation holds the slot.
                current == null -> transaction.beginIntent(owner, operation)
                current.phase != RecoveryExportPhase.GenerationInProgress -> error("Only interrupted generation may be replaced")
                !replaceInterrupted -> error("Interrupted recovery generation requires explicit confirmation")
                else -> transaction.replaceInterruptedOperation(owner, operation, current.operationId)
            } ?: error("Another recovery operation is already active")
        }
        record.value = intent
        // Fails if the stored intent belongs to a different operation.
        check(intent.operationId == operation) { "Recovery generation was interrupted" }
        check(store.isCurrentOwner(owner))
        // A change with recovery already on resets the key. Otherwise recovery is enabled fresh.
        val key = if (isChange && recoveryState.value != RecoveryState.DISABLED) {
            client.encryptionService.resetRecoveryKey().getOrThrow()
        } else {
            client.encryptionService.enableRecovery().getOrThrow()
        }
        // Stash the key before persisting so a failed write can be retried.
        unpersistedOperation = operation
        unpersistedKey = key
        persistGeneratedKey()
    }

    fun reload() = action {
        check(store.isCurrentOwner(owner))
        record.value = store.get(owner)
        loaded.value = true
    }

    fun refreshRecord() = action {
        val current = requireNotNull(store.get(owner))
        record.value = store.transaction(owner) { transaction ->
            check(transaction.get(owner)?.operationId == current.operationId)
            transaction.refreshObservation(owner)
        }
    }

    fun resetRecord() = action {
        check(recoveryState.value == RecoveryState.ENABLED)
        val operation = UUID.randomUUID().toString()
        record.value = store.transaction(owner) { transaction ->
            transaction.beginIntent(owner, operation)
        }
    }
}
