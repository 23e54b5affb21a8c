/*
 * Forwards live location updates from Rust to a Kotlin LiveLocationsListener. onUpdate lifts the
 * buffer into a list of RoomLiveLocation values and calls the listener found by handle in the
 * converter's handleMap. An Exception on that path sets status code 2 and puts the stack trace,
 * lowered as a string, in error_buf. uniffiClone and uniffiFree keep the map's handles matched to
 * Rust's references, and register passes the assembled vtable to the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// The ForeignCallback that is passed to Rust.
internal object uniffiCallbackInterfaceLiveLocationsListener {
    internal object `onUpdate` : UniffiCallbackInterfaceLiveLocationsListenerMethod0 {
        @Suppress("TooGenericExceptionCaught")
        override fun callback(
            uniffiHandle: Long,
            `updates`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeLiveLocationsListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterSequenceTypeRoomLiveLocation.lift(`updates`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                var err = ""
                try {
                    err = e.stackTraceToString()
                } catch (_: Throwable) {
                }
                // Report an unexpected error back to Rust with the stack trace as message
                uniffiCallStatus.code = 2
                // FfiConverterString.lower turns err into a RustBuffer, which Rust reads as the
                // error message after the callback returns.
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeLiveLocationsListener.handleMap.clone(handle)
        }
    }
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeLiveLocationsListener.handleMap.remove(handle)
        }
    }

    internal var vtable =
        UniffiVTableCallbackInterfaceLiveLocationsListener.UniffiByValue(
            uniffiFree,
            uniffiClone,
            `onUpdate`,
        )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_livelocationslistener(vtable)
    }
}
