package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// The vtable object for a UniFFI callback interface, passed to Rust on registration.
internal object uniffiCallbackInterfaceGeneratedQrLoginProgressListener {
    // The vtable (method table) for this interface.
    // If you're a Rust programmer, think of this as a Rust struct instance, holding references to
    // methods as fields.
    // If you're not a Rust programmer, think of this as an interface glue code with lists of
    // function pointers.
    internal var vtable =
        UniffiVTableCallbackInterfaceGeneratedQrLoginProgressListener.UniffiByValue(
            uniffiFree,
            uniffiClone,

            onUpdate,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_generatedqrloginprogresslistener(vtable)
    }

    internal object onUpdate : UniffiCallbackInterfaceGeneratedQrLoginProgressListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            state: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // This lookup happens before the try block, so a failure here is not written into
            // uniffiCallStatus.
            val uniffiObj = FfiConverterTypeGeneratedQrLoginProgressListener.handleMap.get(uniffiHandle)
            // The state is lifted inside the lambda so a decoding failure is caught and reported
            // like a listener exception.
            val makeCall =
                { ->
                    uniffiObj.onUpdate(
                        FfiConverterTypeGeneratedQrLoginProgress.lift(state),
                    )
                }
            val writeReturn = { _: Unit -> Unit }
            // Any exception is reported to Rust as an unexpected error carrying its stack trace.
            try {
                // Only Exception is caught; an Error thrown by the listener is not reported
                // through the call status.
                writeReturn(makeCall())
            } catch (e: Exception) {
                var err = ""
                try {
                    err = e.stackTraceToString()
                } catch (t: Throwable) {
                }
                uniffiCallStatus.code = 2
                // When the stack trace could not be formatted, an empty string is lowered here.
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }

    // The `clone`/`free` methods for this interface.
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeGeneratedQrLoginProgressListener.handleMap.remove(handle)
        }
    }

    /**
     * Rust receives a separate handle for its copy; each copy is removed by handle in uniffiFree.
     */
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long = FfiConverterTypeGeneratedQrLoginProgressListener.handleMap.clone(handle)
    }
}
