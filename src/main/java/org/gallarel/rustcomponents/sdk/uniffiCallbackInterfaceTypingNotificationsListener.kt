/*
 * Lets Rust notify a Kotlin typing-notifications listener through native function pointers keyed
 * by a Long handle. call looks the handle up in the converter's handle map, lifts the buffer into
 * a list of user-id strings and invokes the listener, and writeReturn discards the Unit result.
 * uniffiClone and uniffiFree manage handle entries in that map, and register installs the vtable
 * in the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceTypingNotificationsListener {
    internal object call: UniffiCallbackInterfaceTypingNotificationsListenerMethod0 {
        override fun callback(uniffiHandle: Long, typingUserIds: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeTypingNotificationsListener.handleMap.get(uniffiHandle)
            val makeCall = makeCall@{
                    -> uniffiObj.`call`(
                    `typingUserIds` = FfiConverterSequenceString.lift(typingUserIds)
                )
            }
            // The listener returns Unit, so on success nothing is written to uniffiOutReturn and
            // the status stays untouched.
            val writeReturn = writeReturn@{ value: Unit -> return@writeReturn }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Report the stack trace to Rust as an unexpected error (code 2)
                var err = ""
                // If producing the trace itself throws, err stays empty and Rust still receives
                // code 2.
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
            FfiConverterTypeTypingNotificationsListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeTypingNotificationsListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceTypingNotificationsListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        call
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_typingnotificationslistener(vtable)
    }
}
