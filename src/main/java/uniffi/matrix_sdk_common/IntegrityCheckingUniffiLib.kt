package uniffi.matrix_sdk_common

import com.sun.jna.Native

object IntegrityCheckingUniffiLib {
    init {
        // Binds the external functions below; this must run before the version check calls one.
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName())
        // The native library must speak the same UniFFI contract version as these bindings
        if (30 != ffi_matrix_sdk_common_uniffi_contract_version()) {
            throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
        }
    }

    external fun ffi_matrix_sdk_common_uniffi_contract_version(
    ): Int
}
