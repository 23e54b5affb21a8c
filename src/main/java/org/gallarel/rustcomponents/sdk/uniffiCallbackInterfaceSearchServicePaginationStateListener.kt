package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// Callback Interface implementation for SearchServicePaginationStateListener
internal object uniffiCallbackInterfaceSearchServicePaginationStateListener {
    // Create a UniffiVTable
    internal var vtable = UniffiVTableCallbackInterfaceSearchServicePaginationStateListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate,
    )

    // Registers the foreign callback with the Rust side.
    // This method is generated for each callback interface.
    internal fun register(lib: UniffiLib) {
        // This must run before Rust calls any SearchServicePaginationStateListener, since these
        // vtable entries are how Rust reaches the Kotlin side.
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_searchservicepaginationstatelistener(vtable)
    }

    internal object onUpdate: UniffiCallbackInterfaceSearchServicePaginationStateListenerMethod0 {
        /**
         * paginationState uses the RustBuffer type from uniffi.matrix_sdk_ui, not this package's,
         * and the lift below must accept that buffer.
         */
        override fun callback(`uniffiHandle`: Long,`paginationState`: uniffi.matrix_sdk_ui.RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSearchServicePaginationStateListener.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.`onUpdate`(
            FfiConverterTypeSearchServicePaginationState.lift(`paginationState`),
            ) }
            val writeReturn = { _: Unit -> Unit }
            try {
                // Only Exception is caught; other Throwables from the listener are not reported
                // through uniffiCallStatus.
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Report the failure to Rust as an unexpected error (code 2) carrying the stack trace
                var err = ""
                try {
                    err = e.stackTraceToString()
                } catch (ignored: Throwable) {}
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }

    // The ForeignCallback that is passed to Rust.
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSearchServicePaginationStateListener.handleMap.clone(handle)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSearchServicePaginationStateListener.handleMap.remove(handle)
        }
    }
}
