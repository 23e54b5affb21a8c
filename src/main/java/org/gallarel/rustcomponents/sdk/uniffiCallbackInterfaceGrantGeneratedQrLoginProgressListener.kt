package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// The vtable object for a UniFFI callback interface, passed to Rust on registration.
internal object uniffiCallbackInterfaceGrantGeneratedQrLoginProgressListener {
    // The vtable (method table) for this interface.
    // If you're a Rust programmer, think of this as a Rust struct instance, holding references to
    // methods as fields.
    // If you're not a Rust programmer, think of this as an interface glue code with lists of
    // function pointers.
    internal var vtable =
        UniffiVTableCallbackInterfaceGrantGeneratedQrLoginProgressListener.UniffiByValue(
            uniffiFree,
            uniffiClone,

            onUpdate,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        // Rust calls back through this vtable after registration, so this object must keep the
        // free, clone and method objects referenced.
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_grantgeneratedqrloginprogresslistener(vtable)
    }

    internal object onUpdate : UniffiCallbackInterfaceGrantGeneratedQrLoginProgressListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            state: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The handle is resolved outside the try block; only lifting and the listener call are
            // covered by the catch below.
            val uniffiObj = FfiConverterTypeGrantGeneratedQrLoginProgressListener.handleMap.get(uniffiHandle)
            val makeCall =
                { ->
                    uniffiObj.onUpdate(
                        FfiConverterTypeGrantGeneratedQrLoginProgress.lift(state),
                    )
                }
            // The listener returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            // Any exception is reported to Rust as an unexpected error carrying its stack trace.
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Remains empty if stackTraceToString throws, so a string is lowered in every
                // failure case.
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
            FfiConverterTypeGrantGeneratedQrLoginProgressListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        /**
         * Returns the handle Rust uses for its copy of the listener.
         */
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long = FfiConverterTypeGrantGeneratedQrLoginProgressListener.handleMap.clone(handle)
    }
}
