/*
 * Lets Rust deliver joined-space changes to a Kotlin SpaceServiceJoinedSpacesListener that is
 * identified only by a Long handle in the converter's handle map. register passes a vtable of
 * three callbacks. Two of them free or duplicate handles. The third resolves the handle, lifts a
 * sequence of SpaceListUpdate values from the incoming RustBuffer and passes the whole list to
 * onUpdate in one call. Calls can only arrive after register. A failing listener call is turned
 * into call-status code 2 with its stack trace as the error buffer, so no exception reaches Rust.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import uniffi.matrix_sdk.InternalException

public object uniffiCallbackInterfaceSpaceServiceJoinedSpacesListener {
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Drops the map entry, so this handle can no longer be used to reach the listener.
            FfiConverterTypeSpaceServiceJoinedSpacesListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long {
            // Gives Rust a further handle to the same object, so each handle it holds can be freed
            // separately.
            return FfiConverterTypeSpaceServiceJoinedSpacesListener.handleMap.clone(handle)
        }
    }

    internal object onUpdate : UniffiCallbackInterfaceSpaceServiceJoinedSpacesListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `roomUpdates`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, `uniffiCallStatus`: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSpaceServiceJoinedSpacesListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onUpdate(FfiConverterSequenceTypeSpaceListUpdate.liftFromRustBuffer(roomUpdates))
            }
            try {
                makeCall()
            } catch (e: Exception) {
                // Formatting the trace may fail too; an empty string then stands in for it.
                val e_stackTraceToString = try {
                    e.stackTraceToString()
                } catch (e: Throwable) {
                    // Ignore any errors when getting the stack trace of the exception
                    ""
                }
                // Unexpected error
                uniffiCallStatus.code = 2
                // Lower the stack trace into a UTF-8 encoded Rust buffer
                val buffer = Charsets.UTF_8.newEncoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .encode(CharBuffer.wrap(e_stackTraceToString))
                // The allocation uses the UTF-8 byte length: a trace of 5 ASCII characters and one
                // three-byte character needs 8 bytes.
                val value = RustBuffer.alloc(buffer.limit().toULong())
                value.asByteBuffer()!!.put(buffer)
                uniffiCallStatus.error_buf = value
            }
        }
    }

    /**
     * Held by this object so the structure passed to native code is not collected.
     */
    private val vtable = UniffiVTableCallbackInterfaceSpaceServiceJoinedSpacesListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceservicejoinedspaceslistener(vtable)
    }
}
