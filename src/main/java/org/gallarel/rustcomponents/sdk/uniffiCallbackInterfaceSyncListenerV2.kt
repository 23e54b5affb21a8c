/*
 * Lets native code call a Kotlin SyncListenerV2 through a table of three function objects, placed
 * in vtable in this order: uniffiFree, uniffiClone and onUpdate. register hands vtable to the
 * native library and must run before native code can reach any of them. Every entry receives a
 * Long handle and resolves it through the shared FfiConverterTypeSyncListenerV2.handleMap, which
 * maps handles to listener objects.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceSyncListenerV2 {
    internal var vtable: UniffiVTableCallbackInterfaceSyncListenerV2.UniffiByValue = UniffiVTableCallbackInterfaceSyncListenerV2.UniffiByValue(uniffiFree, uniffiClone, onUpdate, )

    
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_synclistenerv2(vtable)
    }
    
    internal object onUpdate: UniffiCallbackInterfaceSyncListenerV2Method0 {
        override fun callback(`uniffiHandle`: Long,`response`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeSyncListenerV2.handleMap.get(uniffiHandle)
            // Lifting the buffer inside the lambda puts decoding failures under the same try as
            // the listener call.
            val makeCall = { ->
                val uniffiResult = uniffiObj.`onUpdate`(FfiConverterTypeRoomUpdateSummaryListener.lift(`response`),)
                uniffiResult
            }
            // onUpdate returns Unit, so nothing is written to uniffiOutReturn, and the status is
            // left untouched on success.
            val writeReturn = { _: Unit -> }

            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Report the failure back to Rust as an unexpected error carrying the stack trace
                val err = try { e.stackTraceToString() } catch (_: Throwable) { "" }
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
        
    }
    
    
    internal object uniffiClone: UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(`handle`: Long, ): Long {
            return FfiConverterTypeSyncListenerV2.handleMap.clone(handle)
        }
    }
    
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(`handle`: Long, ) {
            FfiConverterTypeSyncListenerV2.handleMap.remove(handle)
        }
    }
    
}
