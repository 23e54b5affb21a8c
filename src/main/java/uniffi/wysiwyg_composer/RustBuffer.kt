/*
 * Wraps the native allocator and deallocator of RustBuffer values and turns a failed call status
 * into an exception.
 */
package uniffi.wysiwyg_composer

class RustBuffer {
    companion object {
        /**
         * toLong() reinterprets the bits, so a size of 2^63 reaches native code as a negative
         * number.
         */
        internal fun alloc(size: ULong) : RustBuffer.ByValue {
            val nullBuffer = UniffiRustCallStatus()
            val buffer = UniffiLib.ffi_uniffi_wysiwyg_composer_rustbuffer_alloc(size.toLong(), nullBuffer)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler,nullBuffer)
            // Runs after the status check, so a call that reports success but yields no data still
            // throws, with the size in the message.
            if (buffer.data == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
            }
            return buffer
        }

        internal fun free(buffer: RustBuffer.ByValue) {
            val nullBuffer = UniffiRustCallStatus()
            UniffiLib.ffi_uniffi_wysiwyg_composer_rustbuffer_free(buffer, nullBuffer)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, nullBuffer)
        }
    }
}
