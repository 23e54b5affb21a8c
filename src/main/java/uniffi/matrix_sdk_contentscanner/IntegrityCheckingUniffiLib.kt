package uniffi.matrix_sdk_contentscanner

import com.sun.jna.Native

// A JNA Library to expose the extern-C FFI definitions.
// This is an implementation detail which will be called internally by the public API.

internal object IntegrityCheckingUniffiLib {
    init {
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName())
        // check throws while this object initialises if the loaded library reports another
        // contract version, so no mismatched function is ever called.
        val EXPECTED_UNIFFI_CONTRACT_VERSION = 30
        val UNIFFI_CONTRACT_VERSION = ffi_matrix_sdk_contentscanner_uniffi_contract_version()
        check(UNIFFI_CONTRACT_VERSION == EXPECTED_UNIFFI_CONTRACT_VERSION) {
            "UniFFI contract version mismatch: try cleaning and rebuilding your project"
        }
    }

    external fun ffi_matrix_sdk_contentscanner_uniffi_contract_version(
        
    ): Int
    
}
