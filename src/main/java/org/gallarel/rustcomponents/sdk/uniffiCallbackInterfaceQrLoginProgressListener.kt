/*
 * Forwards native login-progress updates to a Kotlin QrLoginProgressListener. register supplies
 * the native library with a vtable of free, clone and onUpdate callbacks. Each onUpdate call
 * carries a listener handle and a serialized LoginProgress. The handle is resolved through
 * FfiConverterTypeQrLoginProgressListener.handleMap, the map that clone and free also act on. Any
 * exception during decoding or in the listener is turned into an unexpected-error status with the
 * stack trace attached.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import uniffi.matrix_sdk.InternalException
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

@Suppress("UNUSED_PARAMETER")
public object uniffiCallbackInterfaceQrLoginProgressListener {
    internal object onUpdate : UniffiCallbackInterfaceQrLoginProgressListenerMethod0 {
        override fun callback(uniffiHandle: Long, state: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The lookup runs before the try block, so an unknown handle or a failed cast is not
            // converted into an error status.
            val uniffiObj = FfiConverterTypeQrLoginProgressListener.handleMap.get(uniffiHandle) as QrLoginProgressListener
            // FfiConverterTypeLoginProgress.lift decodes the state first, so the listener only
            // runs after decoding succeeds.
            fun makeCall() =
                // Call the method
                uniffiObj.onUpdate(FfiConverterTypeLoginProgress.lift(state),
                )

            fun makeCallAndHandleReturn() {
                makeCall()
            }

                // Call the method and handle any errors
                try {
                    // Decoding and the listener call both run inside this try, so either one's
                    // exception is reported to native code instead of propagating.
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
                    // REPORT makes encode throw on malformed input instead of silently replacing
                    // it.
                    val encoded = Charsets.UTF_8.newEncoder().run {
                        onMalformedInput(CodingErrorAction.REPORT)
                        encode(CharBuffer.wrap(trace))
                    }
                    // The allocation uses the encoded byte count from limit, not the character
                    // count, so multi-byte characters still fit.
                    val errorBuf = RustBuffer.alloc(encoded.limit().toULong())
                    errorBuf.asByteBuffer()!!.put(encoded)
                    uniffiCallStatus.error_buf = errorBuf
                }
        }
    }

    /**
     * Positional order must match the constructor: free, clone, then onUpdate. Keeping the struct
     * in a field keeps it reachable.
     */
    private val `vtable` = UniffiVTableCallbackInterfaceQrLoginProgressListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate,
    )

    internal fun register(lib: UniffiLib) {
        lib.`uniffi_matrix_sdk_ffi_fn_init_callback_vtable_qrloginprogresslistener`(`vtable`)
    }

    private object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removes the listener registered under this handle once native code lets go of it.
            FfiConverterTypeQrLoginProgressListener.handleMap.remove(handle)
        }
    }

    private object uniffiClone : UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long {
            // Produces a further handle via handleMap.clone for native code to hold alongside the
            // original.
            return FfiConverterTypeQrLoginProgressListener.handleMap.clone(handle)
        }
    }

}
