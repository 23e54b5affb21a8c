package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// Callback Interface implementation for NotificationSettingsDelegate
internal object uniffiCallbackInterfaceNotificationSettingsDelegate {
    // The method for the Callback Interface
    internal object settingsDidChange : UniffiCallbackInterfaceNotificationSettingsDelegateMethod0 {
        override fun callback(
            uniffiHandle: Long,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeNotificationSettingsDelegate.handleMap.get(uniffiHandle)
            // settingsDidChange takes no arguments, so a failure inside the try can only come from
            // the delegate itself.
            val makeCall = { -> uniffiObj.settingsDidChange() }
            // The delegate returns Unit, so uniffiOutReturn is left untouched.
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Report the failure to Rust as an unexpected error carrying the stack trace
                val err = try { e.stackTraceToString() } catch (_: Throwable) { "" }
                // Code 2 is set only when an Exception is caught; other Throwables are not
                // converted here.
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }

    // Clones the handle of a registered callback object
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeNotificationSettingsDelegate.handleMap.clone(handle)
        }
    }

    // Releases the handle of a registered callback object
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeNotificationSettingsDelegate.handleMap.remove(handle)
        }
    }

    /**
     * This object holds the value so the callbacks stay referenced while Rust may call them. The
     * order is free, clone, then the method.
     */
    internal var vtable = UniffiVTableCallbackInterfaceNotificationSettingsDelegate.UniffiByValue(
        uniffiFree,
        uniffiClone,
        settingsDidChange,
    )

    // Registers the foreign callback with the Rust side.
    // This method is generated for each callback interface.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_notificationsettingsdelegate(vtable)
    }
}
