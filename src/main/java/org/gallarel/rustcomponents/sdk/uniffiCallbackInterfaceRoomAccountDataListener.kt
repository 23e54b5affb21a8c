package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceRoomAccountDataListener {
    // Create the VTable using a series of closures.
    // Export the VTable using a single static function call `register()`.
    
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removes the listener stored under this handle from the map.
            FfiConverterTypeRoomAccountDataListener.handleMap.remove(handle)
        }
    }
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long) = FfiConverterTypeRoomAccountDataListener.handleMap.clone(handle)
    }
    
    internal object onChange : UniffiCallbackInterfaceRoomAccountDataListenerMethod0 {
        override fun callback(uniffiHandle: Long, `event`: RustBuffer.ByValue, `roomId`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
                // The lookup runs before the try, so only failures while lifting arguments or
                // inside onChange become a status report.
                val uniffiObj = FfiConverterTypeRoomAccountDataListener.handleMap.get(uniffiHandle)
                val makeCall = { ->
                    uniffiObj.`onChange`(
                        FfiConverterSequenceTypeAccountDataEvent.lift(`event`),
                        FfiConverterString.lift(`roomId`),
                    )
                }
                // onChange returns Unit, so nothing is written through uniffiOutReturn.
                val writeReturn = { _: Unit -> Unit }
                try {
                    writeReturn(makeCall())
                } catch (e: Exception) {
                    // Report an unexpected error carrying the stack trace as its message.
                    var err = ""
                    try {
                        // If the trace cannot be built, the status is still set, with an empty
                        // message.
                        err = e.stackTraceToString()
                    } catch (t: Throwable) {
                    }
                    uniffiCallStatus.code = 2
                    uniffiCallStatus.error_buf = FfiConverterString.lower(err)
                }
        }
    }
    
    /**
     * Arguments follow the native vtable layout: free, clone, then onChange.
     */
    internal var vtable = UniffiVTableCallbackInterfaceRoomAccountDataListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onChange,
    )

    // Registers the foreign callback with the Rust side.
    // This method is generated for each callback interface.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomaccountdatalistener(vtable)
    }
}
