/*
 * Lets Rust report the current ignored-user list to a Kotlin IgnoredUsersListener. The buffer Rust
 * passes is lifted into a list of strings and handed to the object stored under the handle in the
 * converter's handleMap. Any Exception is caught and sent back as status code 2, with the stack
 * trace string in error_buf. The clone and free entries keep the handleMap in step with Rust's
 * copies of the handle.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// The ForeignCallback that is passed to Rust.
internal object uniffiCallbackInterfaceIgnoredUsersListener {
    internal object `call` : UniffiCallbackInterfaceIgnoredUsersListenerMethod0 {
        @Suppress("TooGenericExceptionCaught")
        override fun callback(
            uniffiHandle: Long,
            `ignoredUserIds`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeIgnoredUsersListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`call`(
                    FfiConverterSequenceString.lift(`ignoredUserIds`),
                )
            }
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
            // Returns the handle the map gives for a second reference to the same listener, which
            // Rust then holds alongside the first.
            return FfiConverterTypeIgnoredUsersListener.handleMap.clone(handle)
        }
    }
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeIgnoredUsersListener.handleMap.remove(handle)
        }
    }

    internal var vtable =
        UniffiVTableCallbackInterfaceIgnoredUsersListener.UniffiByValue(
            uniffiFree,
            uniffiClone,
            `call`,
        )

    /**
     * Hands the vtable to the native library; until this runs, Rust has no way to reach these
     * entries.
     */
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_ignoreduserslistener(vtable)
    }
}
