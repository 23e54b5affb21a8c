/*
 * Mirrors a native buffer record as a JNA structure whose declared field order fixes the memory
 * layout of capacity, len and data; callers read its bytes through asByteBuffer and hand it back
 * to native code through free.
 */
package uniffi.matrix_sdk_crypto

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

@Structure.FieldOrder("capacity", "len", "data")
internal open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue: RustBuffer(), Structure.ByValue
    class ByReference: RustBuffer(), Structure.ByReference

    /**
     * Copies all three fields, so both structures then hold the same data pointer into one block
     * of native memory.
     */
    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    // Views the buffer's data as a big-endian ByteBuffer, or null when there is none.
    public fun asByteBuffer(): ByteBuffer? {
        if (this.data == null) {
            return null
        } else {
            // The view spans len bytes, not capacity, and maps the native memory directly, so it
            // is readable only until the buffer is freed.
            val buf = this.data!!.getByteBuffer(0.toLong(), this.len)
            buf?.order(ByteOrder.BIG_ENDIAN)
            return buf
        }
    }

    companion object {
        internal fun free(buf: RustBuffer.ByValue) {
            val status = UniffiRustCallStatus()
            UniffiLib.ffi_matrix_sdk_crypto_rustbuffer_free(buf, status)
            uniffiCheckCallStatus(status)
        }
    }
}
