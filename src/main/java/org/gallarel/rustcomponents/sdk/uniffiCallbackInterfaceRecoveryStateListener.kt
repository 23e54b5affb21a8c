/*
 * Connects a Rust-side recovery-state listener to Kotlin listener objects stored in a handle map.
 * Rust calls onUpdate with a handle and a serialized status; the handle picks the Kotlin listener,
 * and the status is lifted before being passed to it. An exception becomes status code 2 with its
 * stack trace. Free and clone remove or duplicate handle-map entries. All three callbacks are
 * packed into one vtable that register passes to the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceRecoveryStateListener {
    internal object onUpdate : UniffiCallbackInterfaceRecoveryStateListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            `status`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The handle must be one that has not yet been passed to uniffiFree.
            val uniffiObj = FfiConverterTypeRecoveryStateListener.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.onUpdate(FfiConverterTypeRecoveryState.lift(`status`)) }
            // The listener returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: kotlin.Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Building the stack trace is guarded as well, so no Throwable escapes into the
                // native caller while the error is reported.
                val err = try { e.stackTraceToString() } catch (ignored: Throwable) { "" }
                // 2: unexpected error, reported with its stack trace
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeRecoveryStateListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeRecoveryStateListener.handleMap.clone(handle)
        }
    }

    /**
     * Because this is a field of the object, the struct stays reachable after register returns.
     */
    internal var vtable = UniffiVTableCallbackInterfaceRecoveryStateListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_recoverystatelistener(vtable)
    }
}
