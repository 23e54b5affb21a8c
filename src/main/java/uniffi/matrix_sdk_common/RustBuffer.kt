/*
 * Mirrors a native byte buffer (capacity, length, data pointer) as a JNA struct, and frees it
 * through the native library. Freeing reads the returned call status: success returns, while an
 * error or a panic frees the status's own error buffer and then throws. Reads go through a
 * big-endian view of exactly len bytes.
 */
package uniffi.matrix_sdk_common

import com.sun.jna.Pointer
import com.sun.jna.Structure
import uniffi.matrix_sdk.InternalException
import java.nio.ByteOrder

@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0

    @JvmField var data: Pointer? = null

    class ByValue: RustBuffer(), Structure.ByValue
    class ByReference: RustBuffer(), Structure.ByReference

    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    companion object {
        internal fun free(buf: RustBuffer.ByValue) {
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.ffi_matrix_sdk_common_rustbuffer_free(buf, status)
            if (status.isSuccess()) {
                return
            }
            if (status.isError()) {
                free(status.error_buf)
                throw InternalException("Unexpected CALL_ERROR")
            }
            if (status.isPanic()) {
                // An empty error buffer holds no message to decode, so a generic panic exception
                // is thrown instead.
                if (status.error_buf.len <= 0) {
                    throw InternalException("Rust panic")
                }
                // The panic message is carried as UTF-8 bytes in the error buffer
                val errorBuf = status.error_buf
                // The finally block frees the error buffer even if decoding the UTF-8 bytes fails.
                val message = try {
                    val bytes = ByteArray(errorBuf.len.toInt())
                    errorBuf.asByteBuffer()!!.get(bytes)
                    bytes.toString(Charsets.UTF_8)
                } finally {
                    free(errorBuf)
                }
                throw InternalException(message)
            }
            // Reached only when the code is none of success, error or panic.
            throw InternalException("Unknown rust call status: ${status.code}")
        }
    }

    @Suppress("TooGenericExceptionThrown")
    fun asByteBuffer() =
        this.data?.getByteBuffer(0, this.len)?.also {
            it.order(ByteOrder.BIG_ENDIAN)
        }
}
