/*
 * JNA view of a native byte buffer described by capacity, length and a data pointer, with helpers
 * to copy one buffer's fields into another, read its bytes and release it. Reading goes through
 * asByteBuffer, which sets big-endian order on the buffer. Releasing calls the native free
 * function and turns any non-success status into an InternalException; a panic message found in
 * the error buffer is decoded before that buffer is freed too.
 */
package uniffi.matrix_sdk_contentscanner

import com.sun.jna.Pointer
import com.sun.jna.Structure
import uniffi.matrix_sdk.InternalException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * JNA lays the fields out in exactly this order, so it must match the native struct.
 */
@Structure.FieldOrder("capacity", "len", "data")
internal open class RustBuffer : Structure() {
    // Note: `capacity` and `len` are actually `ULong` values, but JNA has no
    // concept of unsigned, so we just pass 0s.
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    /**
     * Null when no memory is attached; asByteBuffer then returns null.
     */
    @JvmField var data: Pointer? = null

    class ByValue: RustBuffer(), Structure.ByValue
    class ByReference: RustBuffer(), Structure.ByReference

    /**
     * Copies pointer, length and capacity, so both structs then point at the same native memory.
     */
    internal fun setValue(other: RustBuffer) {
        data = other.data
        len = other.len
        capacity = other.capacity
    }

    /**
     * Reads len bytes from offset 0 of data and sets big-endian order on the resulting buffer.
     */
    fun asByteBuffer(): ByteBuffer? {
        return this.data?.getByteBuffer(0, this.len)?.also {
            it.order(ByteOrder.BIG_ENDIAN)
        }
    }

    companion object {
        /**
         * Checks the status in a fixed order: success returns, an error status frees its error
         * buffer and throws, a panic status throws with its message if present, and any other code
         * throws naming that code.
         */
        internal fun free(buf: RustBuffer.ByValue) {
            val status = UniffiRustCallStatus()
            UniffiLib.ffi_matrix_sdk_contentscanner_rustbuffer_free(buf, status)
            if (status.isSuccess()) {
                return
            }
            if (status.isError()) {
                // Freeing a buffer has no error type of its own
                free(status.error_buf)
                throw InternalException("Unexpected CALL_ERROR")
            }
            // A panic with a non-empty error buffer throws its UTF-8 text, so a 5-byte buffer
            // yields a 5-character ASCII message; an empty buffer throws the generic text.
            if (status.isPanic()) {
                if (status.error_buf.len > 0) {
                    // The panic message is carried in the error buffer
                    val errorBuf = status.error_buf
                    val message = try {
                        val bytes = ByteArray(errorBuf.len.toInt())
                        errorBuf.asByteBuffer()!!.get(bytes)
                        String(bytes, Charsets.UTF_8)
                    } finally {
                        // Runs in finally so the error buffer is freed even if reading or decoding
                        // its bytes throws.
                        free(errorBuf)
                    }
                    throw InternalException(message)
                }
                throw InternalException("Rust panic")
            }
            throw InternalException("Unknown rust call status: ${status.code}")
        }
    }

}
