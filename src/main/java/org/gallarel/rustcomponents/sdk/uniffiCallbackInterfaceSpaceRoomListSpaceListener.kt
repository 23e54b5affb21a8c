/*
 * Connects a Rust-side listener to a Kotlin SpaceRoomListSpaceListener kept in the converter's
 * handle map, so Rust only ever holds a Long handle. The vtable handed over in register gives Rust
 * three entry points: one drops a handle, one duplicates it, and one delivers an update. The
 * update path looks up the handle, lifts an optional SpaceRoom from the RustBuffer and calls
 * onUpdate. register has to run before Rust can reach any of these. An Exception thrown by the
 * listener is caught and reported through the call status instead of crossing the native boundary.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import uniffi.matrix_sdk.InternalException

public object uniffiCallbackInterfaceSpaceRoomListSpaceListener {
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removes the handle's entry from the shared map, after which this handle no longer
            // resolves to the listener.
            FfiConverterTypeSpaceRoomListSpaceListener.handleMap.remove(handle);
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long {
            // Returns a new handle for the same listener, so each copy Rust keeps can be freed on
            // its own.
            return FfiConverterTypeSpaceRoomListSpaceListener.handleMap.clone(handle);
        }
    }

    internal object onUpdate : UniffiCallbackInterfaceSpaceRoomListSpaceListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`space`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,`uniffiCallStatus`: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeSpaceRoomListSpaceListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onUpdate(FfiConverterOptionalTypeSpaceRoom.liftFromRustBuffer(space))
            }
            try {
                makeCall()
            } catch(e: Exception) {
                // If building the trace itself throws, an empty message is sent instead.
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
                // Sized by encoded bytes, not characters: ten ASCII characters plus one two-byte
                // character need 12 bytes.
                val value = RustBuffer.alloc(buffer.limit().toULong())
                value.asByteBuffer()!!.put(buffer)
                uniffiCallStatus.error_buf = value
            }
        }
        
    }

    /**
     * Kept in a field so the structure given to native code stays reachable.
     */
    private val vtable = UniffiVTableCallbackInterfaceSpaceRoomListSpaceListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceroomlistspacelistener(vtable);
    }
}
