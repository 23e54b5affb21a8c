package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// The vtable object for a UniFFI callback interface, passed to Rust on registration.
internal object uniffiCallbackInterfaceDehydratedDeviceEventListener {
    // The vtable (method table) for this interface.
    // If you're a Rust programmer, think of this as a Rust struct instance, holding references to
    // methods as fields.
    // If you're not a Rust programmer, think of this as an interface glue code with lists of
    // function pointers.
    internal var vtable =
        UniffiVTableCallbackInterfaceDehydratedDeviceEventListener.UniffiByValue(
            uniffiFree,
            uniffiClone,

            onEvent,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_dehydrateddeviceeventlistener(vtable)
    }

    internal object onEvent : UniffiCallbackInterfaceDehydratedDeviceEventListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            event: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The handle lookup runs before the try block, so only failures in lifting the event
            // or in the listener itself are reported through uniffiCallStatus.
            val uniffiObj = FfiConverterTypeDehydratedDeviceEventListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onEvent(
                    FfiConverterTypeDehydratedDevicesEvent.lift(event),
                )
            }
            // The listener returns Unit, so nothing is ever written to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            // Any exception is reported to Rust as an unexpected error carrying its stack trace.
            try {
                // Only Exception is caught; an Error thrown by the listener is not turned into a
                // call status.
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Stays empty if formatting the stack trace itself throws, so Rust always receives
                // a string.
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
            FfiConverterTypeDehydratedDeviceEventListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long = FfiConverterTypeDehydratedDeviceEventListener.handleMap.clone(handle)
    }
}
