/*
 * Lets native code call into Kotlin account data listeners. The vtable bundles the free, clone and
 * onChange callback objects, and register passes it to the native library, so register must run
 * before native code can invoke any of them. Each callback gets a Long handle and resolves it
 * through FfiConverterTypeAccountDataListener.handleMap, which all three share.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
object uniffiCallbackInterfaceAccountDataListener {
    internal var vtable: UniffiVTableCallbackInterfaceAccountDataListener.UniffiByValue =
        UniffiVTableCallbackInterfaceAccountDataListener.UniffiByValue(
            uniffiCallbackInterfaceAccountDataListener.uniffiFree,
            uniffiCallbackInterfaceAccountDataListener.uniffiClone,
            uniffiCallbackInterfaceAccountDataListener.onChange,
        )
    

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_accountdatalistener(vtable)
    }

    // Callback function to execute a uniffi method.
    internal object onChange: UniffiCallbackInterfaceAccountDataListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            `event`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The listener is looked up before makeCall is built, so this lookup runs outside
            // uniffiTraitInterfaceCall.
            val uniffiObj = FfiConverterTypeAccountDataListener.handleMap.get(uniffiHandle)
            // The event buffer is lifted inside the lambda, so that conversion only runs when
            // uniffiTraitInterfaceCall invokes makeCall.
            val makeCall = { -> uniffiObj.onChange(
                FfiConverterTypeRoomAccountDataEventContent.lift(`event`),
            ) }
            // onChange returns Unit, so nothing is written back.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall<Unit>(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    // The Long value represents the callback handle
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Drops this handle's entry when the native side releases it.
            FfiConverterTypeAccountDataListener.handleMap.remove(handle)
        }
    }

    // The Long value represents the callback handle
    internal object uniffiClone: UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long {
            // Returns the Long that handleMap.clone yields for this handle.
            return FfiConverterTypeAccountDataListener.handleMap.clone(handle)
        }
    }
}
