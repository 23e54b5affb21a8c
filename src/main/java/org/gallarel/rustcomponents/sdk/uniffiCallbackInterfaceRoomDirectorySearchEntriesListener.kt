package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceRoomDirectorySearchEntriesListener {
    // Create the VTable using a series of closures.
    // Export the VTable using a single static function call `register()`.
    
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removes the listener stored under this handle from the map.
            FfiConverterTypeRoomDirectorySearchEntriesListener.handleMap.remove(handle)
        }
    }
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long) = FfiConverterTypeRoomDirectorySearchEntriesListener.handleMap.clone(handle)
    }
    
    internal object onUpdate : UniffiCallbackInterfaceRoomDirectorySearchEntriesListenerMethod0 {
        override fun callback(uniffiHandle: Long, `roomEntriesUpdate`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
                // Done before the try, so a failure here is not written to uniffiCallStatus,
                // unlike failures while lifting the update list or inside onUpdate.
                val uniffiObj = FfiConverterTypeRoomDirectorySearchEntriesListener.handleMap.get(uniffiHandle)
                val makeCall = { ->
                    uniffiObj.`onUpdate`(
                        FfiConverterSequenceTypeRoomDirectorySearchEntryUpdate.lift(`roomEntriesUpdate`),
                    )
                }
                val writeReturn = { _: Unit -> Unit }
                try {
                    // Only Exception is caught, so an Error thrown by the listener is not reported
                    // through the status.
                    writeReturn(makeCall())
                } catch (e: Exception) {
                    // Report an unexpected error carrying the stack trace as its message.
                    var err = ""
                    try {
                        err = e.stackTraceToString()
                    } catch (t: Throwable) {
                    }
                    // Code and message are set together so the caller finds the trace in
                    // error_buf.
                    uniffiCallStatus.code = 2
                    uniffiCallStatus.error_buf = FfiConverterString.lower(err)
                }
        }
    }
    
    internal var vtable = UniffiVTableCallbackInterfaceRoomDirectorySearchEntriesListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate,
    )

    // Registers the foreign callback with the Rust side.
    // This method is generated for each callback interface.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomdirectorysearchentrieslistener(vtable)
    }
}
