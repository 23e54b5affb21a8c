/*
 * Declares the JNA direct-mapped functions of the native ruma_events library and binds them when
 * the object is first used. Every function takes a UniffiRustCallStatus as its last argument for
 * the call's status, which the caller checks afterwards, as the wysiwyg_composer RustBuffer
 * helpers do with uniffiCheckCallStatus. The handle functions work on Long handles, the display,
 * equality and hash functions take RustBuffer values, and the rustbuffer functions allocate and
 * free those buffers.
 */
package uniffi.ruma_events

import com.sun.jna.Native

internal object UniffiLib {
    init {
        // Kotlin runs this initializer on first access to UniffiLib, so registration finishes
        // before any external function here can run, and library loading errors surface at that
        // first access.
        Native.register(UniffiLib::class.java, findLibraryName())
    }

    // The Cleaner for the whole library
    internal val CLEANER: UniffiCleaner by lazy {
        // Lazy, so the cleaner is built on the first read of CLEANER rather than during library
        // registration.
        uniffiCleanerInitializer()
    }

    external fun uniffi_ruma_events_fn_clone_privatestring(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Long
    external fun uniffi_ruma_events_fn_free_privatestring(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    
    external fun uniffi_ruma_events_fn_method_messagelikeeventtype_uniffi_trait_display(`ptr`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    external fun uniffi_ruma_events_fn_method_messagelikeeventtype_uniffi_trait_eq_eq(`ptr`: RustBuffer.ByValue,`other`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Byte
    external fun uniffi_ruma_events_fn_method_messagelikeeventtype_uniffi_trait_hash(`ptr`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Long
    external fun uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_display(`ptr`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    external fun uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_eq_eq(`ptr`: RustBuffer.ByValue,`other`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Byte
    external fun uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_hash(`ptr`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Long
    external fun uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_display(`ptr`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    external fun uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_eq_eq(`ptr`: RustBuffer.ByValue,`other`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Byte
    external fun uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_hash(`ptr`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Long
    
    /**
     * Size is a signed Long here, so callers holding unsigned sizes convert them first, as
     * RustBuffer.alloc does with toLong().
     */
    external fun ffi_ruma_events_rustbuffer_alloc(`size`: Long,
        uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    external fun ffi_ruma_events_rustbuffer_free(`buf`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
}
