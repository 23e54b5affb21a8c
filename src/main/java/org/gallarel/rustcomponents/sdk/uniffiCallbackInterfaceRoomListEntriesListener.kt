package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceRoomListEntriesListener {
    // Create the VTable using a series of closures.
    // Export the VTable using a single static function call `register()`.
    
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removes the listener stored under this handle from the map.
            FfiConverterTypeRoomListEntriesListener.handleMap.remove(handle)
        }
    }
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long) = FfiConverterTypeRoomListEntriesListener.handleMap.clone(handle)
    }
    
    internal object onUpdate : UniffiCallbackInterfaceRoomListEntriesListenerMethod0 {
        override fun callback(uniffiHandle: Long, `roomEntriesUpdate`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
                val uniffiObj = FfiConverterTypeRoomListEntriesListener.handleMap.get(uniffiHandle)
                // Lifting happens inside the lambda, so a malformed update buffer is caught and
                // reported like a listener failure.
                val makeCall = { ->
                    uniffiObj.`onUpdate`(
                        FfiConverterSequenceTypeRoomListEntriesUpdate.lift(`roomEntriesUpdate`),
                    )
                }
                // onUpdate returns Unit, and no value goes to uniffiOutReturn.
                val writeReturn = { _: Unit -> Unit }
                try {
                    writeReturn(makeCall())
                } catch (e: Exception) {
                    // Report an unexpected error carrying the stack trace as its message.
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
    
    /**
     * Order must match the native vtable: free, clone, then onUpdate.
     */
    internal var vtable = UniffiVTableCallbackInterfaceRoomListEntriesListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate,
    )

    // Registers the foreign callback with the Rust side.
    // This method is generated for each callback interface.
    internal fun register(lib: UniffiLib) {
        // Until this runs, native code has no way to reach these callbacks.
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomlistentrieslistener(vtable)
    }
}
