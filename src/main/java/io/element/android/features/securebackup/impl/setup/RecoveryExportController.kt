/*
 * Runs recovery-key protection for one session owner as a state machine kept in a database store.
 * Most user actions go through action, which runs them one at a time under a mutex, sets busy
 * while they run and raises error on failure. Each step writes through a store transaction and
 * copies the returned record into the record flow. A generated key stays in memory until the store
 * accepts it, and state combines load status, record, client recovery state, deferral and error
 * into one RecoveryProtectionStatus.
 */
package io.element.android.features.securebackup.impl.setup

import io.element.android.features.securebackup.api.RecoveryProtectionStatus
import io.element.android.libraries.matrix.api.encryption.RecoveryState
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.mediaupload.impl.ImageCompressor
import io.element.android.libraries.sessionstorage.api.RecoveryExportOwner
import io.element.android.libraries.sessionstorage.api.RecoveryExportPhase
import io.element.android.libraries.sessionstorage.api.RecoveryExportRecord
import io.element.android.libraries.sessionstorage.impl.DatabaseRecoveryExportStore
import java.net.URI
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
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
    /**
     * Every store call in this class is scoped to this owner, built from the session id and the
     * device id.
     */
    private val owner = RecoveryExportOwner(client.sessionId.value, client.deviceId)
    /**
     * Makes sure two action blocks never interleave their store transactions or client calls.
     */
    private val mutex = Mutex()
    val record = MutableStateFlow<RecoveryExportRecord?>(null)
    val loaded = MutableStateFlow(false)
    val busy = MutableStateFlow(false)

    /** Transient operation failure, never persisted. */
    val error = MutableStateFlow(false)
    /**
     * Set before the key is written and cleared only after the write succeeds. If the write
     * throws, it stays true and the screen can offer retryPendingStorage.
     */
    val retryPersistence = MutableStateFlow(false)
    /**
     * One-shot request for the screen to open a picker, cleared by pickerLaunched.
     */
    val pickerRequest = MutableStateFlow<RecoveryFileRequest?>(null)
    /**
     * One-shot URL for the screen to open, cleared by accountUrlOpened.
     */
    val accountUrl = MutableStateFlow<String?>(null)

    val recoveryState = client.encryptionService.recoveryStateStateFlow
    /**
     * Once set, and after loading, state reports Complete whatever the record or recovery state
     * is. Nothing in this class resets it.
     */
    private val deferred = MutableStateFlow(false)

    /** Generated recovery key and its operation id, not yet written to the store. */
    private var unpersistedKey: String? = null
    private var unpersistedOperation: String? = null

    /**
     * Branch order matters. With loaded, no deferral, recovery ENABLED, phase FILE_CONFIRMED and
     * emailReminderSeen false, the result is Required. Error only counts before the first load.
     */
    val state: StateFlow<RecoveryProtectionStatus> = combine(loaded, record, recoveryState, deferred, error) { isLoaded, current, recovery, isDeferred, hasError ->
        when {
            !isLoaded -> if (hasError) RecoveryProtectionStatus.Required else RecoveryProtectionStatus.Loading
            isDeferred -> RecoveryProtectionStatus.Complete
            recovery == RecoveryState.UNKNOWN || recovery == RecoveryState.WAITING_FOR_SYNC -> RecoveryProtectionStatus.Loading
            recovery == RecoveryState.ENABLED &&
                current?.phase in completedPhases &&
                current?.emailReminderSeen == true -> RecoveryProtectionStatus.Complete
            else -> RecoveryProtectionStatus.Required
        }
    }.stateIn(scope, SharingStarted.Eagerly, RecoveryProtectionStatus.Loading)

    init {
        // The first emission marks loading done, even when it is null.
        store.observe(owner)
            .onEach { current ->
                loaded.value = true
                // Outside an action, an emission with the same operation id as the local record is
                // ignored, so the record set from a transaction is not overwritten. Two null ids
                // count as equal.
                if (busy.value || current?.operationId != record.value?.operationId) record.value = current
            }
            .catch {
                // A failed observation still marks loading done, so state leaves Loading and is
                // computed from the current record.
                error.value = true
                loaded.value = true
            }
            .launchIn(scope)
    }

    /**
     * Exceptions from block, including failed check or requireNotNull calls, set error instead of
     * escaping. The finally resets busy even when block throws.
     */
    fun action(block: suspend () -> Unit): Job = scope.launch {
        try {
            mutex.withLock {
                busy.value = true
                try {
                    block()
                } finally {
                    busy.value = false
                }
            }
        } catch (e: Exception) {
            // A failed action shows the transient error; cancellation still ends the job.
            if (e is CancellationException) throw e
            error.value = true
        }
    }

    fun openEmailSettings() = action {
        check(store.isCurrentOwner(owner))
        // A failed lookup throws here and surfaces as the transient error.
        val url = client.getAccountManagementUrl(null).getOrThrow()
        check(isOwnAccountManagementUrl(url)) { "Account management URL is unavailable" }
        accountUrl.value = url
    }

    fun retryPendingStorage() = action {
        persistGeneratedKey()
    }

    private suspend fun persistGeneratedKey() {
        // Calling retry with no key held in memory fails, and action turns that into error.
        val key = requireNotNull(unpersistedKey)
        val operation = requireNotNull(unpersistedOperation)
        retryPersistence.value = true
        record.value = transaction(store.SetKeyPending(owner, operation, key))
        // Clear the pending key only after the store write succeeds, so retryPendingStorage
        // can run again.
        unpersistedKey = null
        unpersistedOperation = null
        retryPersistence.value = false
    }

    fun create(replaceExisting: Boolean, changingRecoveryKey: Boolean = false) = action {
        val isChange = changingRecoveryKey
        // Refuses to generate while a key is still held only in memory, so that key is not
        // overwritten and lost.
        check(unpersistedKey == null) { "The existing key must be persisted first" }
        val current = store.get(owner)
        // A record that already holds a key (KEY_PENDING or FILE_WRITTEN) is reused and no new key
        // is generated.
        if (current?.phase in exportablePhases) {
            record.value = current
            return@action
        }
        // Without changingRecoveryKey, generation proceeds only when recovery is DISABLED.
        check(isChange || recoveryState.value == RecoveryState.DISABLED) { "Existing recovery must not be reset implicitly" }
        // An unsettled recovery state is rejected even for a key change.
        check(recoveryState.value !in setOf(RecoveryState.UNKNOWN, RecoveryState.WAITING_FOR_SYNC))
        val operation = UUID.randomUUID().toString()
        val intent = transaction(
            when {
                // A completed record is followed by a new operation, like no record at all.
                current == null || current.phase in completedPhases -> store.EnsureRecord(owner, isChange, false, operation)
                // Exportable phases returned above, so this rejects any other unfinished phase
                // except GENERATING.
                current.phase != RecoveryExportPhase.GENERATING -> error("Only interrupted generation may be replaced")
                !replaceExisting -> error("Interrupted recovery generation requires explicit confirmation")
                else -> store.EnsureRecord(owner, isChange, true, operation)
            }
        )
        record.value = intent
        // If the store kept another operation's record, generation stops before the client creates
        // a key.
        check(intent.operationId == operation) { "Recovery generation was interrupted" }
        check(store.isCurrentOwner(owner))
        // A change with recovery not DISABLED resets the key. Everything else, including a change
        // while DISABLED, enables recovery.
        val key = if (isChange && recoveryState.value != RecoveryState.DISABLED) {
            client.encryptionService.resetRecoveryKey().getOrThrow()
        } else {
            client.encryptionService.enableRecovery().getOrThrow()
        }
        // The key is kept in memory before the store write, so a failed write can be retried
        // without generating again.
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
        // Reads twice and requires the same operation id both times while this owner is still
        // current.
        val current = requireNotNull(store.get(owner))
        check(store.isCurrentOwner(owner) && store.get(owner)?.operationId == current.operationId)
        record.value = current
    }

    fun resetRecord() = action {
        // Starts a fresh change operation, and only while recovery is ENABLED.
        check(recoveryState.value == RecoveryState.ENABLED)
        val operation = UUID.randomUUID().toString()
        record.value = transaction(store.EnsureRecord(owner, true, false, operation))
    }

    /** Stores a new file attempt for the pending key and asks the screen to open the file picker. */
    fun requestFile() = action {
        // Uses the in-memory record; with none loaded, the action fails with error.
        val current = requireNotNull(record.value)
        val attempt = UUID.randomUUID().toString()
        // The attempt is stored before the request is emitted, so fileResult can match the
        // picker's answer to it.
        record.value = transaction(store.ExportWithKey(owner, current.operationId, attempt))
        pickerRequest.value = RecoveryFileRequest(current.operationId, attempt)
    }

    /** The picker for [request] is open, so the request is not launched again. */
    fun pickerLaunched(request: RecoveryFileRequest) {
        // Clears only if the request is unchanged; a newer request stays pending.
        pickerRequest.compareAndSet(request, null)
    }

    /** Writes the key to the picked file, or ends the attempt when the picker gave no file. */
    fun fileResult(request: RecoveryFileRequest, uri: String?) = action {
        // No uri means the picker returned nothing, and the attempt is ended in the store.
        record.value = if (uri == null) {
            transaction(store.ChangeAttempt(owner, request.operationId, request.attemptId))
        } else {
            val current = requireNotNull(store.get(owner))
            // A result for an older operation or attempt is rejected before anything is written to
            // the file.
            check(current.operationId == request.operationId && current.pickerAttemptId == request.attemptId) { "Recovery file request changed" }
            // The file is written before MarkFileWritten, so a failed write leaves the record
            // unmarked.
            writer.writeText(uri, requireNotNull(current.recoveryKey))
            transaction(store.MarkFileWritten(owner, request.operationId, request.attemptId))
        }
    }

    fun confirmFile(operationId: String) = action {
        record.value = transaction(store.ConfirmFileWrite(owner, operationId))
    }

    fun declareExistingCopy() = action {
        // Declaring an existing copy always starts a new operation id.
        record.value = transaction(store.DeclareExistingCopy(owner, UUID.randomUUID().toString()))
    }

    fun acknowledgeEmailReminder() = action {
        // Uses the operation id of the in-memory record; with none, the action fails.
        record.value = transaction(store.ConfirmReminder(owner, requireNotNull(record.value).operationId))
    }

    fun reportError() {
        error.value = true
    }

    fun dismissError() {
        error.value = false
    }

    fun accountUrlOpened() {
        accountUrl.value = null
    }

    /**
     * Runs outside action, so it is not serialized with running blocks.
     */
    fun deferExistingRecovery() {
        deferred.value = true
    }

    /** Runs [operation] in a store transaction; fails if the session moved to another owner. */
    private suspend fun transaction(operation: () -> RecoveryExportRecord): RecoveryExportRecord =
        store.transaction(owner, operation) as? RecoveryExportRecord ?: error("Recovery owner changed")
}

/**
 * Phases that count as finished. state requires one of them for Complete, and create treats them
 * like no record.
 */
val completedPhases = setOf(
    RecoveryExportPhase.FILE_CONFIRMED,
    RecoveryExportPhase.EXISTING_COPY_DECLARED,
)

/**
 * Phases whose record already holds a key; create reuses these records.
 */
val exportablePhases = setOf(
    RecoveryExportPhase.KEY_PENDING,
    RecoveryExportPhase.FILE_WRITTEN,
)

/**
 * Accepts only plain https URLs on the account management host, on the default port,
 * without user info or fragment. Anything unparsable is rejected.
 */
internal fun isOwnAccountManagementUrl(value: String?): Boolean {
    return try {
        val uri = URI(requireNotNull(value))
        uri.scheme == "https" &&
            uri.host == "login.example" &&
            uri.rawUserInfo == null &&
            uri.rawFragment == null &&
            uri.port in setOf(-1, 443)
    } catch (e: Exception) {
        // A null value fails requireNotNull and ends up here, as does any parse error.
        false
    }
}
