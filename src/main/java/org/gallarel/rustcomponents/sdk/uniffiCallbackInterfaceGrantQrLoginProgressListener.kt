/*
 * Lets Rust call a Kotlin GrantQrLoginProgressListener through a table of native callbacks. Rust
 * holds only a Long handle, and each entry resolves that handle through the listener converter's
 * handleMap. onUpdate calls the stored object, uniffiClone adds a handle for the same listener and
 * uniffiFree drops one. register passes the vtable to the native library, and Rust can reach these
 * entries only after that.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// The ForeignCallback that is passed to Rust.
internal object uniffiCallbackInterfaceGrantQrLoginProgressListener {
    internal object `onUpdate` : UniffiCallbackInterfaceGrantQrLoginProgressListenerMethod0 {
        @Suppress("TooGenericExceptionCaught")
        override fun callback(
            uniffiHandle: Long,
            `state`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeGrantQrLoginProgressListener.handleMap.get(uniffiHandle)
            // The state buffer is lifted inside makeCall, so a failure to decode it is caught and
            // reported just like an exception from the listener.
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeGrantLoginProgress.lift(`state`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                var err = ""
                try {
                    // If building the trace itself throws, err stays empty and Rust still gets
                    // code 2.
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
            return FfiConverterTypeGrantQrLoginProgressListener.handleMap.clone(handle)
        }
    }
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeGrantQrLoginProgressListener.handleMap.remove(handle)
        }
    }

    internal var vtable =
        UniffiVTableCallbackInterfaceGrantQrLoginProgressListener.UniffiByValue(
            uniffiFree,
            uniffiClone,
            `onUpdate`,
        )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_grantqrloginprogresslistener(vtable)
    }
}
