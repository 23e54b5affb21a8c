package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// Callback Interface implementation for SendQueueListener
internal object uniffiCallbackInterfaceSendQueueListener {
    // Create a UniffiVTable
    internal var vtable = UniffiVTableCallbackInterfaceSendQueueListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate,
    )

    // Registers the foreign callback with the Rust side.
    // This method is generated for each callback interface.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sendqueuelistener(vtable)
    }

    internal object onUpdate: UniffiCallbackInterfaceSendQueueListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`update`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSendQueueListener.handleMap.get(uniffiHandle)
            // update is a whole sequence in one buffer, lifted to a list before the listener runs.
            // A bad element is reported as code 2 and onUpdate is not called.
            val makeCall = { -> uniffiObj.`onUpdate`(
            FfiConverterSequenceTypeSendQueueUpdateAdapter.lift(`update`),
            ) }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Report the failure to Rust as an unexpected error (code 2) carrying the stack trace
                var err = ""
                // Guarded so that a failure while building the trace still leaves the status set
                // for Rust.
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
            return FfiConverterTypeSendQueueListener.handleMap.clone(handle)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // After this the handle is gone from handleMap; Rust must not use it again.
            FfiConverterTypeSendQueueListener.handleMap.remove(handle)
        }
    }
}
