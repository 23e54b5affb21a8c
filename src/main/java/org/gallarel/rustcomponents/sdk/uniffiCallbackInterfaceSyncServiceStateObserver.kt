/*
 * Exposes a Kotlin SyncServiceStateObserver to native code as a vtable of uniffiFree, uniffiClone
 * and onUpdate, in that field order. register must be called with the loaded library before native
 * code can invoke them. The three entries share
 * FfiConverterTypeSyncServiceStateObserver.handleMap. onUpdate reads the observer stored for a
 * handle, uniffiClone returns what handleMap.clone gives for a handle, and uniffiFree removes a
 * handle's entry.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceSyncServiceStateObserver {
    internal var vtable: UniffiVTableCallbackInterfaceSyncServiceStateObserver.UniffiByValue = UniffiVTableCallbackInterfaceSyncServiceStateObserver.UniffiByValue(uniffiFree, uniffiClone, onUpdate, )

    
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_syncservicestateobserver(vtable)
    }
    
    internal object onUpdate: UniffiCallbackInterfaceSyncServiceStateObserverMethod0 {
        override fun callback(`uniffiHandle`: Long,`state`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeSyncServiceStateObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                val uniffiResult = uniffiObj.`onUpdate`(FfiConverterTypeSyncServiceState.lift(`state`),)
                uniffiResult
            }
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
            return FfiConverterTypeSyncServiceStateObserver.handleMap.clone(handle)
        }
    }
    
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(`handle`: Long, ) {
            FfiConverterTypeSyncServiceStateObserver.handleMap.remove(handle)
        }
    }
    
}
