/*
 * Lets Rust ask a Kotlin provider which widget capabilities to grant, through a vtable of native
 * callbacks. acquireCapabilities resolves the Long handle in the converter's handle map and lifts
 * the requested WidgetCapabilities. It then calls the provider and lowers the answer into the
 * out-buffer Rust supplied. Exceptions become code 2 in the call status, uniffiClone and
 * uniffiFree manage handles, and register installs the vtable.
 */
package org.gallarel.rustcomponents.sdk

internal object uniffiCallbackInterfaceWidgetCapabilitiesProvider {
    internal object acquireCapabilities: UniffiCallbackInterfaceWidgetCapabilitiesProviderMethod0 {
        override fun callback(uniffiHandle: Long, capabilities: RustBuffer.ByValue, uniffiOutReturn: RustBuffer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeWidgetCapabilitiesProvider.handleMap.get(uniffiHandle)
            val makeCall = makeCall@{
                    -> uniffiObj.`acquireCapabilities`(
                    `capabilities` = FfiConverterTypeWidgetCapabilities.lift(capabilities)
                )
            }
            // Unlike the Unit-returning listeners, this one lowers the result into a RustBuffer
            // and stores it through uniffiOutReturn, which happens only when makeCall returns
            // normally.
            val writeReturn = writeReturn@{ value: WidgetCapabilities -> 
                uniffiOutReturn.setValue(FfiConverterTypeWidgetCapabilities.lower(value))
                return@writeReturn 
            }
            try {
                // If makeCall or the lowering throws, uniffiOutReturn is left as Rust passed it
                // and only the status reports the failure.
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
            FfiConverterTypeWidgetCapabilitiesProvider.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeWidgetCapabilitiesProvider.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceWidgetCapabilitiesProvider.UniffiByValue(
        uniffiFree,
        uniffiClone,
        acquireCapabilities
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_widgetcapabilitiesprovider(vtable)
    }
}
