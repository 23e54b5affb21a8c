/*
 * Routes native onNotification calls to a Kotlin SyncNotificationListener, with uniffiFree,
 * uniffiClone and onNotification placed in vtable in that order. Calling register passes vtable to
 * the native library, and native code can invoke these entries only after that. Each entry looks
 * up or changes its listener through FfiConverterTypeSyncNotificationListener.handleMap, using the
 * Long handle it is given.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceSyncNotificationListener {
    internal var vtable: UniffiVTableCallbackInterfaceSyncNotificationListener.UniffiByValue = UniffiVTableCallbackInterfaceSyncNotificationListener.UniffiByValue(uniffiFree, uniffiClone, onNotification, )

    
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_syncnotificationlistener(vtable)
    }
    
    internal object onNotification: UniffiCallbackInterfaceSyncNotificationListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`notification`: RustBuffer.ByValue,`roomId`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            // The handle lookup sits outside the try, so anything it throws is not turned into a
            // call status here.
            val uniffiObj = FfiConverterTypeSyncNotificationListener.handleMap.get(uniffiHandle)
            // The notification buffer is lifted before roomId, and both lifts run inside the try,
            // so a decoding error is reported through uniffiCallStatus like an exception from the
            // listener.
            val makeCall = { ->
                val uniffiResult = uniffiObj.`onNotification`(FfiConverterTypeNotificationItem.lift(`notification`),FfiConverterTypeRoomId.lift(`roomId`),)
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
            return FfiConverterTypeSyncNotificationListener.handleMap.clone(handle)
        }
    }
    
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(`handle`: Long, ) {
            FfiConverterTypeSyncNotificationListener.handleMap.remove(handle)
        }
    }
    
}
