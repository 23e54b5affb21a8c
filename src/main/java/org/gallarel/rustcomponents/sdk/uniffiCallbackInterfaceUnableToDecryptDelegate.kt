/*
 * Passes Rust's unable-to-decrypt reports to a Kotlin delegate through a vtable of native
 * callbacks. onUtd resolves the Long handle in the converter's handle map, lifts the buffer into
 * an UnableToDecryptInfo and passes it to the delegate. Any Exception the delegate throws becomes
 * an error status. uniffiClone and uniffiFree act on handle-map entries, and register hands the
 * vtable to the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceUnableToDecryptDelegate {
    internal object onUtd: UniffiCallbackInterfaceUnableToDecryptDelegateMethod0 {
        override fun callback(uniffiHandle: Long, info: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeUnableToDecryptDelegate.handleMap.get(uniffiHandle)
            val makeCall = makeCall@{
                    -> uniffiObj.`onUtd`(
                    `info` = FfiConverterTypeUnableToDecryptInfo.lift(info)
                )
            }
            val writeReturn = writeReturn@{ value: Unit -> return@writeReturn }
            try {
                // Only Exception is caught, so an Error thrown by the delegate escapes this
                // callback instead of being recorded as code 2.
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

    /**
     * Removes the handle's entry from the same map that onUtd reads from.
     */
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeUnableToDecryptDelegate.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeUnableToDecryptDelegate.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceUnableToDecryptDelegate.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUtd
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_unabletodecryptdelegate(vtable)
    }
}
