package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// The vtable object for a UniFFI callback interface, passed to Rust on registration.
internal object uniffiCallbackInterfaceEnableRecoveryProgressListener {
    // The vtable (method table) for this interface.
    // If you're a Rust programmer, think of this as a Rust struct instance, holding references to
    // methods as fields.
    // If you're not a Rust programmer, think of this as an interface glue code with lists of
    // function pointers.
    internal var vtable =
        UniffiVTableCallbackInterfaceEnableRecoveryProgressListener.UniffiByValue(
            uniffiFree,
            uniffiClone,

            onUpdate,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_enablerecoveryprogresslistener(vtable)
    }

    internal object onUpdate : UniffiCallbackInterfaceEnableRecoveryProgressListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            status: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The lookup sits outside the try block, so only failures of lifting the status or of
            // the listener are turned into an error status.
            val uniffiObj = FfiConverterTypeEnableRecoveryProgressListener.handleMap.get(uniffiHandle)
            val makeCall =
                { ->
                    uniffiObj.onUpdate(
                        FfiConverterTypeEnableRecoveryProgress.lift(status),
                    )
                }
            // The listener returns Unit, so uniffiOutReturn is never written.
            val writeReturn = { _: Unit -> Unit }
            // Any exception is reported to Rust as an unexpected error carrying its stack trace.
            try {
                // makeCall runs first; writeReturn only sees its result when no exception is
                // thrown.
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Stays empty if formatting the stack trace throws, so error_buf always holds a
                // valid string.
                var err = ""
                try {
                    err = e.stackTraceToString()
                } catch (t: Throwable) {
                }
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }

    // The `clone`/`free` methods for this interface.
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // After removal, a later get with this handle no longer finds the listener.
            FfiConverterTypeEnableRecoveryProgressListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long = FfiConverterTypeEnableRecoveryProgressListener.handleMap.clone(handle)
    }
}
