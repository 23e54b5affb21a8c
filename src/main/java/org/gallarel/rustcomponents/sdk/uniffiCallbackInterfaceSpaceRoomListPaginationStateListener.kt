/*
 * Forwards native pagination-state updates for a space room list to a Kotlin listener. `register`
 * hands the native library a vtable of free, clone and update callbacks. When update is called, it
 * finds the listener through the handle in
 * `FfiConverterTypeSpaceRoomListPaginationStateListener.handleMap`, converts the buffer with
 * `FfiConverterTypePaginationState.lift`, and calls `onUpdate`. Clone and free go to that same
 * map, adding a handle or removing one.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// The ffiVTable
internal object uniffiCallbackInterfaceSpaceRoomListPaginationStateListener {
    internal var vtable: UniffiVTableCallbackInterfaceSpaceRoomListPaginationStateListener.UniffiByValue =
        UniffiVTableCallbackInterfaceSpaceRoomListPaginationStateListener.UniffiByValue(
            uniffiFree,
            uniffiClone,
            onUpdate,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceroomlistpaginationstatelistener(vtable)
    }

    internal object onUpdate : org.gallarel.rustcomponents.sdk.UniffiCallbackInterfaceSpaceRoomListPaginationStateListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            paginationState: uniffi.matrix_sdk_ui.RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus
        ) {
            val uniffiObj = FfiConverterTypeSpaceRoomListPaginationStateListener.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.onUpdate(
                FfiConverterTypePaginationState.lift(paginationState)
            ) }
            // `onUpdate` returns `Unit`, so this discards the result and nothing is written
            // through `uniffiOutReturn`.
            val writeReturn = { _: Unit -> }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // A failure while converting or in the listener is reported, not rethrown. Only
                // `Exception` subclasses are caught here; other `Throwable`s propagate.
                val err = try { e.stackTraceToString() } catch (_: Throwable) { "" }
                // 2 = unexpected error
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }
    internal object uniffiClone : org.gallarel.rustcomponents.sdk.UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSpaceRoomListPaginationStateListener.handleMap.clone(handle)
        }

    }
    internal object uniffiFree : org.gallarel.rustcomponents.sdk.UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSpaceRoomListPaginationStateListener.handleMap.remove(handle)

        }

    }

}
