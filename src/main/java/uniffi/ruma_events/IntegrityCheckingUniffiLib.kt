package uniffi.ruma_events

import com.sun.jna.Native

// Registers the native library and verifies that its UniFFI contract version matches.
internal object IntegrityCheckingUniffiLib {
    init {
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName())
        // Native methods must be registered before this call. A version mismatch makes
        // initializing this object throw.
        if (30 != ffi_ruma_events_uniffi_contract_version()) {
            throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
        }
    }

    external fun ffi_ruma_events_uniffi_contract_version(): Int
}
