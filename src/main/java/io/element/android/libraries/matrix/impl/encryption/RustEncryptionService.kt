/*
 * Adapts the SDK's Encryption object by mirroring its recovery state into a StateFlow and wrapping
 * the recovery key calls in Result. The flow starts from the state read at construction, then a
 * listener registered in init keeps it updated. Both paths go through the private map.
 */
package io.element.android.libraries.matrix.impl.encryption

import io.element.android.libraries.matrix.api.encryption.EncryptionService
import io.element.android.libraries.matrix.api.encryption.RecoveryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.gallarel.rustcomponents.sdk.Encryption
import org.gallarel.rustcomponents.sdk.RecoveryStateListener
import org.gallarel.rustcomponents.sdk.RecoveryState as RustRecoveryState

/** The session's encryption service: recovery state and recovery keys from the SDK. */
class RustEncryptionService(private val encryption: Encryption) : EncryptionService {
    /**
     * Seeded synchronously, so collectors see a value before the first listener update arrives.
     */
    private val recoveryState = MutableStateFlow(encryption.recoveryState().map())
    val recoveryStateStateFlow: StateFlow<RecoveryState> = recoveryState

    /**
     * Registered once per instance; each update replaces the flow's value, and StateFlow does not
     * re-emit a value equal to the current one.
     */
    init {
        encryption.recoveryStateListener(object : RecoveryStateListener {
            override fun onUpdate(status: RustRecoveryState) {
                recoveryState.value = status.map()
            }
        })
    }

    /**
     * Returns the string the SDK gives back, or a failed Result if the SDK throws.
     */
    suspend fun enableRecovery(): Result<String> = runCatching { encryption.enableRecovery() }

    suspend fun resetRecoveryKey(): Result<String> = runCatching { encryption.resetRecoveryKey() }

    /**
     * A one-to-one mapping; as an expression, the when must cover every SDK state.
     */
    private fun RustRecoveryState.map() = when (this) {
        RustRecoveryState.UNKNOWN -> RecoveryState.UNKNOWN
        RustRecoveryState.ENABLED -> RecoveryState.ENABLED
        RustRecoveryState.DISABLED -> RecoveryState.DISABLED
        RustRecoveryState.INCOMPLETE -> RecoveryState.INCOMPLETE
    }
}
