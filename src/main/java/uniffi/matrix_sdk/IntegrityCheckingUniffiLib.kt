package uniffi.matrix_sdk

import com.sun.jna.Native

internal object IntegrityCheckingUniffiLib {
init {
    // Registering binds the external function below, so it must run before the version check calls
    // it.
    Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName())

    // Refuse to run against a native library built for another UniFFI contract version.
    if (ffi_matrix_sdk_uniffi_contract_version() != 30) {
        @Suppress("UNREACHABLE_CODE")
        error("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}
    external fun ffi_matrix_sdk_uniffi_contract_version(): Int

}
