package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceRoomInfoListener {
    // Create the VTable using a series of closures.
    // Export the VTable using a single static function call `register()`.
    
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeRoomInfoListener.handleMap.remove(handle)
        }
    }
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long) = FfiConverterTypeRoomInfoListener.handleMap.clone(handle)
    }
    
    internal object call : UniffiCallbackInterfaceRoomInfoListenerMethod0 {
        override fun callback(uniffiHandle: Long, `roomInfo`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
                // Resolves the handle before the try, so only lifting roomInfo and running call
                // are covered by the error reporting below.
                val uniffiObj = FfiConverterTypeRoomInfoListener.handleMap.get(uniffiHandle)
                val makeCall = { ->
                    uniffiObj.`call`(
                        FfiConverterTypeRoomInfo.lift(`roomInfo`),
                    )
                }
                // call returns Unit, so uniffiOutReturn is left untouched.
                val writeReturn = { _: Unit -> Unit }
                try {
                    writeReturn(makeCall())
                } catch (e: Exception) {
                    // Report an unexpected error carrying the stack trace as its message.
                    var err = ""
                    try {
                        // Guarded separately so a failure while formatting the trace cannot escape
                        // this callback.
                        err = e.stackTraceToString()
                    } catch (t: Throwable) {
                    }
                    uniffiCallStatus.code = 2
                    uniffiCallStatus.error_buf = FfiConverterString.lower(err)
                }
        }
    }
    
    /**
     * Entries are singleton objects, so the callbacks stay reachable for as long as native code
     * may invoke them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceRoomInfoListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        call,
    )

    // Registers the foreign callback with the Rust side.
    // This method is generated for each callback interface.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roominfolistener(vtable)
    }
}
