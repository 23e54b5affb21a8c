/*
 * Delivers knock requests from Rust to a Kotlin KnockRequestsListener. Rust invokes call with a
 * buffer that is lifted into a list of KnockRequestDetails and passed to the listener stored under
 * the handle. An Exception thrown by the listener or by lifting the list becomes status code 2,
 * with the stack trace as the message. uniffiClone and uniffiFree copy and release handles in the
 * shared handleMap, and register installs the vtable.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// The ForeignCallback that is passed to Rust.
internal object uniffiCallbackInterfaceKnockRequestsListener {
    internal object `call` : UniffiCallbackInterfaceKnockRequestsListenerMethod0 {
        @Suppress("TooGenericExceptionCaught")
        override fun callback(
            uniffiHandle: Long,
            `joinRequests`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeKnockRequestsListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`call`(
                    FfiConverterSequenceTypeKnockRequestDetails.lift(`joinRequests`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            // Only Exception is caught here, so a Throwable that is not an Exception is not turned
            // into a status.
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                var err = ""
                try {
                    err = e.stackTraceToString()
                } catch (_: Throwable) {
                }
                // Report an unexpected error back to Rust with the stack trace as message
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeKnockRequestsListener.handleMap.clone(handle)
        }
    }
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removes this handle from the same handleMap that call reads, so call, clone and free
            // all work on one store of listeners.
            FfiConverterTypeKnockRequestsListener.handleMap.remove(handle)
        }
    }

    internal var vtable =
        UniffiVTableCallbackInterfaceKnockRequestsListener.UniffiByValue(
            uniffiFree,
            uniffiClone,
            `call`,
        )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_knockrequestslistener(vtable)
    }
}
