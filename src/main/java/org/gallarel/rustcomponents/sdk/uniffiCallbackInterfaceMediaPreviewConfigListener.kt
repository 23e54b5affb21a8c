package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// Callback Interface implementation for MediaPreviewConfigListener
internal object uniffiCallbackInterfaceMediaPreviewConfigListener {
    // The method for the Callback Interface
    internal object onChange : UniffiCallbackInterfaceMediaPreviewConfigListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            mediaPreviewConfig: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeMediaPreviewConfigListener.handleMap.get(uniffiHandle)
            // Lifting runs inside makeCall, so a malformed mediaPreviewConfig buffer is reported
            // through the call status like a listener failure.
            val makeCall = { -> uniffiObj.onChange(FfiConverterTypeMediaPreviewConfig.lift(mediaPreviewConfig)) }
            // onChange returns Unit, so nothing is ever written to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Report the failure to Rust as an unexpected error carrying the stack trace
                val err = try { e.stackTraceToString() } catch (_: Throwable) { "" }
                // err falls back to an empty string when formatting the trace throws, so the
                // status is set either way.
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }

    // Clones the handle of a registered callback object
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeMediaPreviewConfigListener.handleMap.clone(handle)
        }
    }

    // Releases the handle of a registered callback object
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeMediaPreviewConfigListener.handleMap.remove(handle)
        }
    }

    /**
     * Arguments are positional: free, clone, then the method. This object holds the reference so
     * the JNA callbacks stay reachable while Rust may call them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceMediaPreviewConfigListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onChange,
    )

    // Registers the foreign callback with the Rust side.
    // This method is generated for each callback interface.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_mediapreviewconfiglistener(vtable)
    }
}
