package uniffi.matrix_sdk_base

import com.sun.jna.Library
import com.sun.jna.Native

internal interface UniffiLib : Library {
    companion object {
        // Loaded on first use; JNA binds each function when it is first called.
        val INSTANCE: UniffiLib by lazy { Native.load(findLibraryName(), UniffiLib::class.java) }
    }

    fun ffi_matrix_sdk_base_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus)
}
