package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceRoomListLoadingStateListener {
    // Create the VTable using a series of closures.
    // Export the VTable using a single static function call `register()`.
    
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeRoomListLoadingStateListener.handleMap.remove(handle)
        }
    }
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long) = FfiConverterTypeRoomListLoadingStateListener.handleMap.clone(handle)
    }
    
    internal object onUpdate : UniffiCallbackInterfaceRoomListLoadingStateListenerMethod0 {
        override fun callback(uniffiHandle: Long, `state`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
                // Looked up outside the try, so a failure here is not turned into a status code.
                val uniffiObj = FfiConverterTypeRoomListLoadingStateListener.handleMap.get(uniffiHandle)
                val makeCall = { ->
                    uniffiObj.`onUpdate`(
                        FfiConverterTypeRoomListLoadingState.lift(`state`),
                    )
                }
                // onUpdate returns Unit, and writeReturn discards it, leaving uniffiOutReturn
                // untouched.
                val writeReturn = { _: Unit -> Unit }
                try {
                    // Only Exception is caught, so an Error propagates out of the callback.
                    writeReturn(makeCall())
                } catch (e: Exception) {
                    // Report an unexpected error carrying the stack trace as its message.
                    var err = ""
                    try {
                        // If even the trace fails, the status is still set, with an empty message.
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
    internal var vtable = UniffiVTableCallbackInterfaceRoomListLoadingStateListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate,
    )

    // Registers the foreign callback with the Rust side.
    // This method is generated for each callback interface.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomlistloadingstatelistener(vtable)
    }
}
