package org.gallarel.rustcomponents.sdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

// Runs against the native library's stand-in that the build makes (stubs/native).
class IntegrityCheckingUniffiLibTest {
    @Test
    fun `the guard loads a library built for the bindings' contract version and refuses another`() {
        // The SDK's guard checks the contract version and the API checksums; it throws if it refuses.
        IntegrityCheckingUniffiLib.ffi_matrix_sdk_ffi_uniffi_contract_version()
        System.setProperty("uniffi.component.ruma_events.libraryOverride", "matrix_sdk_ffi_contract29")
        try {
            val error = assertThrows(ExceptionInInitializerError::class.java) {
                uniffi.ruma_events.IntegrityCheckingUniffiLib.ffi_ruma_events_uniffi_contract_version()
            }
            assertEquals("UniFFI contract version mismatch: try cleaning and rebuilding your project", error.cause?.message)
        } finally {
            System.clearProperty("uniffi.component.ruma_events.libraryOverride")
        }
    }
}
