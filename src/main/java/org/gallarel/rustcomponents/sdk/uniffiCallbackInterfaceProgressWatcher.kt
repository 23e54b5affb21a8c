/*
 * Lets native code report transmission progress to a Kotlin ProgressWatcher. Once register has
 * passed the vtable to the native library, native code calls transmissionProgress with a watcher
 * handle and a serialized progress value. The watcher is found in
 * FfiConverterTypeProgressWatcher.handleMap, which the clone and free callbacks also use.
 * Exceptions raised while decoding or inside the watcher become an error status plus a stack-trace
 * buffer.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import uniffi.matrix_sdk.InternalException
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

@Suppress("UNUSED_PARAMETER")
public object uniffiCallbackInterfaceProgressWatcher {
    internal object transmissionProgress : UniffiCallbackInterfaceProgressWatcherMethod0 {
        override fun callback(uniffiHandle: Long, progress: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The handle is resolved outside the try below, so failures here are not reported
            // through uniffiCallStatus.
            val uniffiObj = FfiConverterTypeProgressWatcher.handleMap.get(uniffiHandle) as ProgressWatcher
            // FfiConverterTypeTransmissionProgress.lift converts the buffer before the watcher is
            // called. Its exceptions therefore reach the same catch as the watcher's own.
            fun makeCall() =
                // Call the method
                uniffiObj.transmissionProgress(FfiConverterTypeTransmissionProgress.lift(progress),
                )

            fun makeCallAndHandleReturn() {
                makeCall()
            }

                // Call the method and handle any errors
                try {
                    makeCallAndHandleReturn()
                } catch (e: Exception) {
                    // Unexpected error: serialize the stack trace, or give up and send an empty string
                    val trace = try {
                        // The trace becomes the error message that native code receives.
                        e.stackTraceToString()
                    } catch (t: Throwable) {
                        ""
                    }
                    // Set the status code to the unexpected error indicator
                    uniffiCallStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
                    // Encoding to UTF-8 gives the byte form that the RustBuffer carries; REPORT
                    // makes malformed input throw instead of being substituted.
                    val encoded = Charsets.UTF_8.newEncoder().run {
                        onMalformedInput(CodingErrorAction.REPORT)
                        encode(CharBuffer.wrap(trace))
                    }
                    // One byte of buffer is allocated per encoded byte, so a 10-byte trace gets a
                    // 10-byte RustBuffer.
                    val errorBuf = RustBuffer.alloc(encoded.limit().toULong())
                    errorBuf.asByteBuffer()!!.put(encoded)
                    uniffiCallStatus.error_buf = errorBuf
                }
        }
    }

    /**
     * Order is fixed by the constructor: free, clone, then transmissionProgress. The field keeps
     * these objects reachable while native code holds them.
     */
    private val `vtable` = UniffiVTableCallbackInterfaceProgressWatcher.UniffiByValue(
        uniffiFree,
        uniffiClone,
        transmissionProgress,
    )

    internal fun register(lib: UniffiLib) {
        lib.`uniffi_matrix_sdk_ffi_fn_init_callback_vtable_progresswatcher`(`vtable`)
    }

    private object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Forgets the watcher stored under this handle.
            FfiConverterTypeProgressWatcher.handleMap.remove(handle)
        }
    }

    private object uniffiClone : UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long {
            // Returns a new handle from handleMap that native code can use and later release
            // through free.
            return FfiConverterTypeProgressWatcher.handleMap.clone(handle)
        }
    }

}
