/*
 * Bridges native thread-list updates to a Kotlin ThreadListEntriesListener through a vtable
 * holding uniffiFree, uniffiClone and onUpdate, in that order. Native code can call these only
 * once register has passed vtable to the library. In onUpdate, the diff buffer is lifted to a
 * ThreadListUpdate and given to the listener found by handle in
 * FfiConverterTypeThreadListEntriesListener.handleMap. uniffiClone and uniffiFree act on that same
 * map.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceThreadListEntriesListener {
    internal var vtable: UniffiVTableCallbackInterfaceThreadListEntriesListener.UniffiByValue = UniffiVTableCallbackInterfaceThreadListEntriesListener.UniffiByValue(uniffiFree, uniffiClone, onUpdate, )

    
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_threadlistentrieslistener(vtable)
    }
    
    internal object onUpdate: UniffiCallbackInterfaceThreadListEntriesListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`diff`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeThreadListEntriesListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                val uniffiResult = uniffiObj.`onUpdate`(FfiConverterTypeThreadListUpdate.lift(`diff`),)
                uniffiResult
            }
            // The listener returns Unit, so this lambda discards the result and uniffiOutReturn is
            // never written.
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
            return FfiConverterTypeThreadListEntriesListener.handleMap.clone(handle)
        }
    }
    
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(`handle`: Long, ) {
            // Removing the entry drops the map's reference to the listener for this handle.
            FfiConverterTypeThreadListEntriesListener.handleMap.remove(handle)
        }
    }
    
}
