package uniffi.matrix_sdk_ui

import com.sun.jna.Native

// An instance of this class is used to register a function that validates the uniffi
// contract version of the compiled rust component ([ffi_matrix_sdk_ui_uniffi_contract_version]
// with the expected value (30). This ensures that the loaded JNA/rust code
// matches the expected version, preventing undefined behavior caused by mismatched bindings
// and core rust components.
internal class IntegrityCheckingUniffiLib {
    companion object {
        init {
            IntegrityCheckingUniffiLib().apply {
                // Registration binds the external declaration to the native library, so it must
                // happen before the version call below.
                Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName())
                val scaffoldingContractVersion = ffi_matrix_sdk_ui_uniffi_contract_version()
                // Any version other than 30 aborts class loading, so mismatched bindings are never
                // used.
                if (30 != scaffoldingContractVersion) {
                    throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
                }
            }
        }
    }

    external fun ffi_matrix_sdk_ui_uniffi_contract_version(): Int
}
