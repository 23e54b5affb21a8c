/*
 * Passes Rust's identity status notifications to a Kotlin IdentityStatusChangeListener. Rust
 * refers to the listener by a Long handle that the converter's handleMap maps to the object. call
 * lifts the buffer into a list of IdentityStatusChange values and invokes the listener.
 * uniffiClone and uniffiFree add and remove handles as Rust copies and drops its reference, and
 * register installs the vtable in the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// The ForeignCallback that is passed to Rust.
internal object uniffiCallbackInterfaceIdentityStatusChangeListener {
    internal object `call` : UniffiCallbackInterfaceIdentityStatusChangeListenerMethod0 {
        @Suppress("TooGenericExceptionCaught")
        override fun callback(
            uniffiHandle: Long,
            `identityStatusChange`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeIdentityStatusChangeListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`call`(
                    FfiConverterSequenceTypeIdentityStatusChange.lift(`identityStatusChange`),
                )
            }
            // The listener returns Unit, so nothing is written back on success and only the
            // failure path touches the call status.
            val writeReturn = { _: Unit -> Unit }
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
            return FfiConverterTypeIdentityStatusChangeListener.handleMap.clone(handle)
        }
    }
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeIdentityStatusChangeListener.handleMap.remove(handle)
        }
    }

    /**
     * Entries are given as free, then clone, then the method, which is the positional order this
     * vtable type's constructor takes.
     */
    internal var vtable =
        UniffiVTableCallbackInterfaceIdentityStatusChangeListener.UniffiByValue(
            uniffiFree,
            uniffiClone,
            `call`,
        )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_identitystatuschangelistener(vtable)
    }
}
