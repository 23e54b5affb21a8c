package uniffi.matrix_sdk_ui

import com.sun.jna.Pointer
import com.sun.jna.Structure
import uniffi.matrix_sdk.InternalException
import java.nio.ByteOrder
import kotlin.text.Charsets

// This is a helper for safely working with byte buffers returned from the Rust code.
// A rust-owned buffer is represented by its capacity, its current length, and a
// pointer to the underlying data.

@Structure.FieldOrder("capacity", "len", "data")
internal open class RustBuffer : Structure() {
    /**
     * Fields follow the native layout. data may be null, and asByteBuffer then returns null.
     */
    @JvmField internal var capacity: Long = 0
    @JvmField internal var len: Long = 0
    @JvmField internal var data: Pointer? = null

    class ByValue: RustBuffer(), Structure.ByValue
    class ByReference: RustBuffer(), Structure.ByReference

    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    companion object {
        /**
         * Releases buf on the native side, so buf must not be used afterwards. Any non-success
         * status becomes an InternalException.
         */
        internal fun free(buf: RustBuffer.ByValue) {
            val status = UniffiRustCallStatus()
            UniffiLib.ffi_matrix_sdk_ui_rustbuffer_free(buf, status)
            if (status.isSuccess()) {
                return
            }
            when {
                // No error type is expected from this call, so the error buffer is only released.
                status.isError() -> {
                    val errorBuf = status.error_buf
                    free(errorBuf)
                    throw InternalException("Unexpected CALL_ERROR")
                }
                status.isPanic() -> {
                    // An empty error buffer has no message to read, so a generic text is used and
                    // the buffer is not freed.
                    if (status.error_buf.len <= 0) {
                        throw InternalException("Rust panic")
                    }
                    // The panic message is a UTF-8 string held in the error buffer.
                    val errorBuf = status.error_buf
                    val message = try {
                        val bytes = ByteArray(errorBuf.len.toInt())
                        errorBuf.asByteBuffer()!!.get(bytes)
                        String(bytes, Charsets.UTF_8)
                    } finally {
                        // Runs in finally, so the error buffer is released even if reading or
                        // decoding throws.
                        free(errorBuf)
                    }
                    throw InternalException(message)
                }
                else -> throw InternalException("Unknown rust call status: ${status.code}")
            }
        }
    }

    @Suppress("TooGenericExceptionThrown")
    internal fun asByteBuffer() =
        this.data?.getByteBuffer(0, this.len.toLong())?.also {
            // Anyone reading this buffer gets big-endian byte order.
            it.order(ByteOrder.BIG_ENDIAN)
        }
}
