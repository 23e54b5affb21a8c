/*
 * Lets native code drive a Kotlin ThreadListPaginationStateListener through a vtable of
 * uniffiFree, uniffiClone and onUpdate, in that order. register has to hand vtable to the library
 * before any of these can be called. The incoming state buffer and its converter come from the
 * uniffi.matrix_sdk_ui package rather than this one, so the bytes must follow that module's
 * encoding for FfiConverterTypePaginationState.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceThreadListPaginationStateListener {
    internal var vtable: UniffiVTableCallbackInterfaceThreadListPaginationStateListener.UniffiByValue = UniffiVTableCallbackInterfaceThreadListPaginationStateListener.UniffiByValue(uniffiFree, uniffiClone, onUpdate, )

    
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_threadlistpaginationstatelistener(vtable)
    }
    
    internal object onUpdate: UniffiCallbackInterfaceThreadListPaginationStateListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`state`: uniffi.matrix_sdk_ui.RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeThreadListPaginationStateListener.handleMap.get(uniffiHandle)
            // Decoding happens inside this lambda, so a lift failure is caught below and reported
            // like a listener exception.
            val makeCall = { ->
                val uniffiResult = uniffiObj.`onUpdate`(uniffi.matrix_sdk_ui.FfiConverterTypePaginationState.lift(`state`),)
                uniffiResult
            }
            val writeReturn = { _: Unit -> }

            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Report the failure back to Rust as an unexpected error carrying the stack trace
                val err = try { e.stackTraceToString() } catch (_: Throwable) { "" }
                // Setting code and error_buf is the only way a failure reaches the caller, because
                // the exception itself is not rethrown.
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
        
    }
    
    
    internal object uniffiClone: UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(`handle`: Long, ): Long {
            return FfiConverterTypeThreadListPaginationStateListener.handleMap.clone(handle)
        }
    }
    
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(`handle`: Long, ) {
            FfiConverterTypeThreadListPaginationStateListener.handleMap.remove(handle)
        }
    }
    
}
