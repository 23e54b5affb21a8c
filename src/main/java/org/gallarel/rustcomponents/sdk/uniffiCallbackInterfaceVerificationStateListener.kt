/*
 * Routes Rust's verification-state updates to a Kotlin listener through a vtable of native
 * callbacks. onUpdate looks the Long handle up in the converter's handle map, lifts the buffer
 * into a VerificationState and calls the listener. A failure becomes code 2, with the stack trace
 * as the message. uniffiFree and uniffiClone manage handles in that map, and register passes the
 * vtable to the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceVerificationStateListener {
    internal object onUpdate: UniffiCallbackInterfaceVerificationStateListenerMethod0 {
        override fun callback(uniffiHandle: Long, status: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeVerificationStateListener.handleMap.get(uniffiHandle)
            val makeCall = makeCall@{
                    -> uniffiObj.`onUpdate`(
                    `status` = FfiConverterTypeVerificationState.lift(status)
                )
            }
            // writeReturn takes Unit and returns at once, so a successful update leaves both
            // uniffiOutReturn and the status unwritten.
            val writeReturn = writeReturn@{ value: Unit -> return@writeReturn }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Report the stack trace to Rust as an unexpected error (code 2)
                var err = ""
                try {
                    err = e.stackTraceToString()
                } catch (ignored: Throwable) {}
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeVerificationStateListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeVerificationStateListener.handleMap.clone(handle)
        }
    }

    /**
     * The arguments are positional: free first, clone second, then onUpdate, matching the
     * constructor's parameter order.
     */
    internal var vtable = UniffiVTableCallbackInterfaceVerificationStateListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_verificationstatelistener(vtable)
    }
}
