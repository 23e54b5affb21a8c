package uniffi.matrix_sdk_crypto

import com.sun.jna.Native

/**
 * @suppress
 */
internal class IntegrityCheckingUniffiLib {
    external fun ffi_matrix_sdk_crypto_uniffi_contract_version(): Int

    // Registers the native methods with JNA and checks that the loaded library speaks the expected contract version.
    companion object {
        init {
                // Must run before the version call below, which otherwise has no native binding.
                Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName())
    
            // A mismatch aborts class initialization, so no call reaches an incompatible library.
            if (30 != IntegrityCheckingUniffiLib().ffi_matrix_sdk_crypto_uniffi_contract_version()) {
                throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
            }
        }
    }
}
