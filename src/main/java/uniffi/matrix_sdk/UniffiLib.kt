package uniffi.matrix_sdk

import com.sun.jna.Native

internal object UniffiLib {
    init {
        // Binds the external funs below to the native library on first use of the object.
        Native.register(UniffiLib::class.java, findLibraryName())
    }

    external fun ffi_matrix_sdk_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus)
}
