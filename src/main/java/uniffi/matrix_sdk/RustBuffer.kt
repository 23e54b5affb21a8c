/*
 * Mirrors the native buffer struct with fields in capacity, len, data order, so JNA can pass it by
 * value or by reference. asByteBuffer exposes len bytes to Kotlin, and free hands a buffer back to
 * the native side and then checks the call status it reports.
 */
package uniffi.matrix_sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteOrder

// Byte buffer allocated on the Rust side and shared over FFI.
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField
    var capacity: Long = 0

    @JvmField
    var len: Long = 0

    @JvmField
    var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue
    class ByReference : RustBuffer(), Structure.ByReference

    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    /**
     * Returns null when data is null; otherwise the buffer is set to big-endian, so multi-byte
     * reads use that order.
     */
    fun asByteBuffer() =
        this.data?.getByteBuffer(0, this.len)?.also {
            it.order(ByteOrder.BIG_ENDIAN)
        }

    companion object {
        internal fun free(buf: RustBuffer.ByValue) {
            val status = UniffiRustCallStatus()
            UniffiLib.ffi_matrix_sdk_rustbuffer_free(buf, status)
            uniffiCheckCallStatus(status)
        }
    }
}
