package uniffi.matrix_sdk_base

import com.sun.jna.Native

/**
    Registers the native library and checks that its UniFFI contract version
    matches the one these bindings were generated for.
*/
internal class IntegrityCheckingUniffiLib {
    companion object {

        init {
            val lib = IntegrityCheckingUniffiLib()
            Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName())
            // Any version other than 30 means the loaded library does not match these bindings, so
            // class initialisation fails here instead of at a later call.
            if (30 != lib.ffi_matrix_sdk_base_uniffi_contract_version()) {
                throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
            }
        }
    }

    external fun ffi_matrix_sdk_base_uniffi_contract_version(): Int

}
