/*
 * Bridges native pagination-status callbacks to Kotlin PaginationStatusListener objects. register
 * hands the native library a vtable of three callbacks. Native code then calls onUpdate with a
 * handle and a serialized status, calls clone to duplicate a handle, and calls free to drop one.
 * All three resolve handles through FfiConverterTypePaginationStatusListener.handleMap, the only
 * state they share.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import uniffi.matrix_sdk.InternalException
import uniffi.matrix_sdk.PaginationStatus
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

@Suppress("UNUSED_PARAMETER")
public object uniffiCallbackInterfacePaginationStatusListener {
    internal object onUpdate : UniffiCallbackInterfacePaginationStatusListenerMethod0 {
        override fun callback(uniffiHandle: Long, status: uniffi.matrix_sdk.RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The handle is looked up outside the try block below, so an exception from the lookup
            // or the cast is not written into uniffiCallStatus.
            val uniffiObj = FfiConverterTypePaginationStatusListener.handleMap.get(uniffiHandle) as PaginationStatusListener
            fun makeCall() {
                // Lift the status out of the buffer, which is always freed afterwards
                val buf = status.asByteBuffer()!!
                val paginationStatus = try {
                    // Decoding reads a 4-byte tag and, for Idle, one byte that counts as true when
                    // non-zero. For example, tag 1 followed by byte 0 gives Idle(false) after 5
                    // bytes, and tag 2 alone gives Paginating after 4 bytes.
                    val lifted = when (buf.getInt()) {
                        1 -> PaginationStatus.Idle(buf.get().toInt() != 0)
                        2 -> PaginationStatus.Paginating
                        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
                    }
                    // Bytes left over after decoding are rejected, so a layout mismatch between
                    // the two sides shows up as an error instead of being ignored.
                    if (buf.hasRemaining()) {
                        throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
                    }
                    lifted
                } finally {
                    // Freeing in finally releases the native buffer even when decoding throws. The
                    // listener only ever receives the decoded Kotlin value.
                    uniffi.matrix_sdk.RustBuffer.free(status)
                }
                // Call the method
                uniffiObj.onUpdate(paginationStatus)
            }

            fun makeCallAndHandleReturn() {
                makeCall()
            }

                // Call the method and handle any errors
                try {
                    // makeCall does both the decoding and the listener call, so failures from
                    // either end up here. Throwables that are not Exceptions are not caught.
                    makeCallAndHandleReturn()
                } catch (e: Exception) {
                    // Unexpected error: serialize the stack trace, or give up and send an empty string
                    val trace = try {
                        e.stackTraceToString()
                    } catch (t: Throwable) {
                        ""
                    }
                    // Set the status code to the unexpected error indicator
                    uniffiCallStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
                    val encoded = Charsets.UTF_8.newEncoder().run {
                        onMalformedInput(CodingErrorAction.REPORT)
                        encode(CharBuffer.wrap(trace))
                    }
                    // encode returns a buffer whose limit is the byte count, so the allocation
                    // fits the whole trace exactly; a 3-character ASCII trace takes 3 bytes.
                    val errorBuf = RustBuffer.alloc(encoded.limit().toULong())
                    errorBuf.asByteBuffer()!!.put(encoded)
                    uniffiCallStatus.error_buf = errorBuf
                }
        }
    }

    /**
     * The arguments are positional: free, clone, then the method. Holding the vtable in a field of
     * this singleton keeps it reachable for as long as native code can call through it.
     */
    private val `vtable` = UniffiVTableCallbackInterfacePaginationStatusListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate,
    )

    internal fun register(lib: UniffiLib) {
        lib.`uniffi_matrix_sdk_ffi_fn_init_callback_vtable_paginationstatuslistener`(`vtable`)
    }

    private object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removes the listener's entry for this handle when native code releases it.
            FfiConverterTypePaginationStatusListener.handleMap.remove(handle)
        }
    }

    private object uniffiClone : UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long {
            // Returns the handle that handleMap.clone gives for this one, which native code holds
            // as a separate reference.
            return FfiConverterTypePaginationStatusListener.handleMap.clone(handle)
        }
    }

}
