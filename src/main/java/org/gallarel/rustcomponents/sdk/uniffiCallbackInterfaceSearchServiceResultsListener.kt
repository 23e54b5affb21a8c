package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// Callback Interface implementation for SearchServiceResultsListener
internal object uniffiCallbackInterfaceSearchServiceResultsListener {
    // Create a UniffiVTable
    internal var vtable = UniffiVTableCallbackInterfaceSearchServiceResultsListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate,
    )

    // Registers the foreign callback with the Rust side.
    // This method is generated for each callback interface.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_searchserviceresultslistener(vtable)
    }

    internal object onUpdate: UniffiCallbackInterfaceSearchServiceResultsListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`updates`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSearchServiceResultsListener.handleMap.get(uniffiHandle)
            // updates is one buffer holding a whole sequence. It is lifted to a list before
            // onUpdate sees any element, so a failure in any element means the listener is not
            // called.
            val makeCall = { -> uniffiObj.`onUpdate`(
            FfiConverterSequenceTypeSearchServiceListUpdateAdapter.lift(`updates`),
            ) }
            // With a Unit result there is nothing to copy into uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            try {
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
            // The returned Long is the handle Rust will use for the cloned listener.
            return FfiConverterTypeSearchServiceResultsListener.handleMap.clone(handle)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSearchServiceResultsListener.handleMap.remove(handle)
        }
    }
}
