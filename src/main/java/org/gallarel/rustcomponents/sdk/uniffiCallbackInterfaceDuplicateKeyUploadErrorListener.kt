package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// The vtable object for a UniFFI callback interface, passed to Rust on registration.
internal object uniffiCallbackInterfaceDuplicateKeyUploadErrorListener {
    // The vtable (method table) for this interface.
    // If you're a Rust programmer, think of this as a Rust struct instance, holding references to
    // methods as fields.
    // If you're not a Rust programmer, think of this as an interface glue code with lists of
    // function pointers.
    internal var vtable =
        UniffiVTableCallbackInterfaceDuplicateKeyUploadErrorListener.UniffiByValue(
            uniffiFree,
            uniffiClone,

            onDuplicateKeyUploadError,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        // Rust calls back through this vtable after registration, so this object must keep
        // uniffiFree, uniffiClone and the method referenced.
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_duplicatekeyuploaderrorlistener(vtable)
    }

    internal object onDuplicateKeyUploadError : UniffiCallbackInterfaceDuplicateKeyUploadErrorListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            message: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeDuplicateKeyUploadErrorListener.handleMap.get(uniffiHandle)
            // Lifting the message inside this lambda means a string decoding failure is caught and
            // reported like a listener exception.
            val makeCall = { ->
                uniffiObj.onDuplicateKeyUploadError(
                    FfiConverterString.lift(message),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            // Any exception is reported to Rust as an unexpected error carrying its stack trace.
            try {
                // Only Exception is caught; an Error thrown here propagates instead of setting
                // uniffiCallStatus.
                writeReturn(makeCall())
            } catch (e: Exception) {
                var err = ""
                try {
                    err = e.stackTraceToString()
                } catch (t: Throwable) {
                }
                // The failure reaches Rust only through code and error_buf; uniffiOutReturn is
                // left untouched.
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }

    // The `clone`/`free` methods for this interface.
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeDuplicateKeyUploadErrorListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        /**
         * Returns the handle Rust uses for its copy of the listener.
         */
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long = FfiConverterTypeDuplicateKeyUploadErrorListener.handleMap.clone(handle)
    }
}
