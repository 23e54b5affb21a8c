/*
 * Forwards space-filter changes from Rust to a Kotlin SpaceServiceSpaceFiltersListener, which Rust
 * refers to only through a Long handle in the converter's handle map. The vtable given to native
 * code in register holds a free callback and a clone callback for those handles, plus the update
 * callback. The update callback finds the listener, lifts a list of SpaceFilterUpdate values from
 * the RustBuffer and calls onUpdate once with the whole batch. register must come before any
 * callback. A thrown Exception sets call-status code 2 and places its stack trace in the error
 * buffer instead of propagating.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import uniffi.matrix_sdk.InternalException

public object uniffiCallbackInterfaceSpaceServiceSpaceFiltersListener {
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Deletes the handle's entry, so a later lookup of this handle no longer reaches the
            // listener.
            FfiConverterTypeSpaceServiceSpaceFiltersListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long {
            // Hands Rust another handle for the same listener, which it must later release through
            // uniffiFree.
            return FfiConverterTypeSpaceServiceSpaceFiltersListener.handleMap.clone(handle)
        }
    }

    internal object onUpdate : UniffiCallbackInterfaceSpaceServiceSpaceFiltersListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `filterUpdates`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, `uniffiCallStatus`: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSpaceServiceSpaceFiltersListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onUpdate(FfiConverterSequenceTypeSpaceFilterUpdate.liftFromRustBuffer(filterUpdates))
            }
            try {
                makeCall()
            } catch (e: Exception) {
                // Failure while turning the exception into text leaves an empty message rather
                // than a second error.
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
                // The buffer length is the encoded byte count: 3 ASCII characters plus one
                // four-byte character take 7 bytes.
                val value = RustBuffer.alloc(buffer.limit().toULong())
                value.asByteBuffer()!!.put(buffer)
                uniffiCallStatus.error_buf = value
            }
        }
    }

    /**
     * Stored in a field so the structure registered with native code stays reachable from this
     * object.
     */
    private val vtable = UniffiVTableCallbackInterfaceSpaceServiceSpaceFiltersListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceservicespacefilterslistener(vtable)
    }
}
