/*
 * Forwards native room-list-entry updates to a Kotlin listener. `register` hands the native
 * library a vtable with three entries: free, clone and update. Native code then calls each entry
 * with an integer handle. Each entry uses that handle with
 * `FfiConverterTypeSpaceRoomListEntriesListener.handleMap` to reach or manage the listener, so the
 * listener must be in that map before its handle is used.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// The ffiVTable
internal object uniffiCallbackInterfaceSpaceRoomListEntriesListener {
    internal var vtable: UniffiVTableCallbackInterfaceSpaceRoomListEntriesListener.UniffiByValue =
        UniffiVTableCallbackInterfaceSpaceRoomListEntriesListener.UniffiByValue(
            uniffiFree,
            uniffiClone,
            onUpdate,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceroomlistentrieslistener(vtable)
    }

    internal object onUpdate : org.gallarel.rustcomponents.sdk.UniffiCallbackInterfaceSpaceRoomListEntriesListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            rooms: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus
        ) {
            val uniffiObj = FfiConverterTypeSpaceRoomListEntriesListener.handleMap.get(uniffiHandle)
            // The `rooms` buffer is converted inside this lambda, so an exception thrown while
            // converting is caught below just like one thrown by the listener.
            val makeCall = { -> uniffiObj.onUpdate(
                FfiConverterSequenceTypeSpaceServiceRoom.lift(rooms)
            ) }
            val writeReturn = { _: Unit -> }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // The stack trace text is sent back as the error message. If building it throws,
                // an empty string is sent instead.
                val err = try { e.stackTraceToString() } catch (_: Throwable) { "" }
                // 2 = unexpected error
                uniffiCallStatus.code = 2
                // The message string is lowered into a native buffer so the caller can read it
                // from the call status.
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }
    internal object uniffiClone : org.gallarel.rustcomponents.sdk.UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long {
            // This gives the native side a second handle for the same listener, taken from the
            // shared map.
            return FfiConverterTypeSpaceRoomListEntriesListener.handleMap.clone(handle)
        }

    }
    internal object uniffiFree : org.gallarel.rustcomponents.sdk.UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSpaceRoomListEntriesListener.handleMap.remove(handle)

        }

    }

}
