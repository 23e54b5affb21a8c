/*
 * Exposes a Kotlin timeline listener to Rust through a vtable of native callbacks. Rust holds only
 * a Long handle. onUpdate resolves that handle in the converter's handle map, lifts the diff list,
 * calls the listener and writes any exception into the call status. uniffiClone and uniffiFree
 * copy and drop handles in that map, and register passes the vtable to the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceTimelineListener {
    internal object onUpdate: UniffiCallbackInterfaceTimelineListenerMethod0 {
        override fun callback(uniffiHandle: Long, diff: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The lookup sits outside the try, so an exception from it is not reported through
            // uniffiCallStatus.
            val uniffiObj = FfiConverterTypeTimelineListener.handleMap.get(uniffiHandle)
            val makeCall = makeCall@{
                    -> uniffiObj.`onUpdate`(
                    `diff` = FfiConverterSequenceTypeTimelineDiff.lift(diff)
                )
            }
            val writeReturn = writeReturn@{ value: Unit -> return@writeReturn }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Report the stack trace to Rust as an unexpected error (code 2)
                var err = ""
                try {
                    err = e.stackTraceToString()
                } catch (ignored: Throwable) {}
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeTimelineListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeTimelineListener.handleMap.clone(handle)
        }
    }

    /**
     * The arguments are positional, so the order free, clone, method must match the vtable
     * constructor.
     */
    internal var vtable = UniffiVTableCallbackInterfaceTimelineListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_timelinelistener(vtable)
    }
}
