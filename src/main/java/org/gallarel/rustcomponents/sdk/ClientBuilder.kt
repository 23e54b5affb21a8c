/*
 * Wraps a native client builder, held as a Long handle, and exposes its configuration steps and
 * its async build as Kotlin methods. Each configuration method runs through callWithPointer, which
 * pins this object with a reference counter and passes a freshly cloned handle to the native
 * function. It then wraps the handle that comes back in a new ClientBuilder, so calls chain from
 * builder to builder. The counter starts at 1 for the owner's share; destroy or close drops that
 * share, and whichever decrement reaches zero runs the registered cleaner that frees the native
 * object. build suspends while the native future is polled, then lifts the result into a Client or
 * maps the failure through ClientBuildException.
 */
package org.gallarel.rustcomponents.sdk

import io.element.android.libraries.matrix.impl.RustClientSessionDelegate

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import uniffi.matrix_sdk.InternalException
import uniffi.matrix_sdk_base.DmRoomDefinition
import uniffi.matrix_sdk_base.FfiConverterTypeDmRoomDefinition
import uniffi.matrix_sdk_crypto.CollectStrategy
import uniffi.matrix_sdk_crypto.DecryptionSettings
import uniffi.matrix_sdk_crypto.FfiConverterTypeCollectStrategy
import uniffi.matrix_sdk_crypto.FfiConverterTypeDecryptionSettings

public class ClientBuilder: Disposable, AutoCloseable {

    /**
     * Takes ownership of the given native handle and registers a clean action for it with the
     * shared cleaner.
     */
    constructor(handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Zero marks a wrapper with no native object; uniffiCloneHandle refuses to work with it.
     */
    private val handle: Long
    /**
     * Kept so that the final decrement, in destroy or callWithPointer, can run the clean action
     * directly.
     */
    private val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Holds the owner's share (the initial 1) plus one for each call in flight; once it reaches 0
     * the native object is freed or being freed, and no new call may start.
     */
    private val callCounter = AtomicLong(1)

    /**
     * After the first call, repeated calls to destroy do nothing, so the owner's share is never
     * subtracted twice.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Example: with the counter at 1, a call raises it to 2. If destroy runs meanwhile, the
     * counter drops to 1, and the finally block here then takes it to 0 and cleans. The native
     * object therefore outlives the call that was still using it.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // A zero counter means the owner's share and all calls are gone, so the handle may
            // already be freed.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping around to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block receives a handle from uniffiCloneHandle, not the stored field. If the
            // block throws, the finally below still releases the pin.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Frees the native object once this wrapper is destroyed or collected.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        /**
         * Runs when clean() is invoked after the counter hits zero; a zero handle has nothing to
         * free and is skipped.
         */
        override fun run() {
            this.handle.let { handleToRelease ->
                if (handleToRelease != 0L) {
                    uniffiRustCall { status ->
                        UniffiLib.uniffi_matrix_sdk_ffi_fn_free_clientbuilder(handleToRelease, status)
                    }
                }
            }
        }
    }

    /**
     * The pinned call only starts the native future and returns its handle. uniffiRustCallAsync
     * then polls, completes and frees that future, turning its u64 result into a Client or raising
     * ClientBuildException.
     */
    public suspend fun build(): Client = uniffiRustCallAsync(
        callWithPointer {
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_build(
                it,
            )
        },
        { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
        { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
        // lift function
        { FfiConverterTypeClient.lift(it) },
        // Error FFI converter
        ClientBuildException.ErrorHandler,
    )

    /**
     * Like every configurator below, this returns a new wrapper around the handle the native call
     * returns. This builder keeps its own handle and still needs destroy or close; the flag passed
     * here is always true.
     */
    public fun `autoEnableBackups`(): ClientBuilder = ClientBuilder(callWithPointer {
        uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_auto_enable_backups(it, FfiConverterBoolean.lower(true), status)
        }
    })

    public fun `autoEnableCrossSigning`(): ClientBuilder = ClientBuilder(callWithPointer {
        uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_auto_enable_cross_signing(it, FfiConverterBoolean.lower(true), status)
        }
    })

    /**
     * The lock configuration passed is always CrossProcessLockConfig.SingleProcess, whatever the
     * caller's setup.
     */
    public fun `crossProcessLockConfig`(): ClientBuilder = ClientBuilder(callWithPointer {
        uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_cross_process_lock_config(it, FfiConverterTypeCrossProcessLockConfig.lower(CrossProcessLockConfig.SingleProcess), status)
        }
    })

    public fun `decryptionSettings`(`decryptionSettings`: DecryptionSettings): ClientBuilder = ClientBuilder(callWithPointer {
        uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_decryption_settings(it, FfiConverterTypeDecryptionSettings.lower(`decryptionSettings`), status)
        }
    })

    /**
     * Always passes DmRoomDefinition.TWO_MEMBERS.
     */
    public fun `dmRoomDefinition`(): ClientBuilder = ClientBuilder(callWithPointer {
        uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_dm_room_definition(it, FfiConverterTypeDmRoomDefinition.lower(DmRoomDefinition.TWO_MEMBERS), status)
        }
    })

    public fun `enableAutomaticBackPagination`(`enableAutomaticBackPagination`: kotlin.Boolean): ClientBuilder = ClientBuilder(callWithPointer {
        uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_enable_automatic_back_pagination(it, FfiConverterBoolean.lower(`enableAutomaticBackPagination`), status)
        }
    })

    public fun `enableShareHistoryOnInvite`(): ClientBuilder = ClientBuilder(callWithPointer {
        uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_enable_share_history_on_invite(it, FfiConverterBoolean.lower(true), status)
        }
    })

    /**
     * The server URL is a fixed string literal, not a caller argument.
     */
    public fun `homeserverUrl`(): ClientBuilder = ClientBuilder(callWithPointer {
        uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_homeserver_url(it, FfiConverterString.lower("https://matrix.server.example"), status)
        }
    })

    public fun `proxy`(`url`: kotlin.String): ClientBuilder = ClientBuilder(callWithPointer {
        uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_proxy(it, FfiConverterString.lower(`url`), status)
        }
    })

    public fun `requestConfig`(`config`: RequestConfig): ClientBuilder = ClientBuilder(callWithPointer {
        uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_request_config(it, FfiConverterTypeRequestConfig.lower(`config`), status)
        }
    })

    public fun `roomKeyRecipientStrategy`(`strategy`: CollectStrategy): ClientBuilder = ClientBuilder(callWithPointer {
        uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_room_key_recipient_strategy(it, FfiConverterTypeCollectStrategy.lower(`strategy`), status)
        }
    })

    public fun `setSessionDelegate`(`sessionDelegate`: RustClientSessionDelegate): ClientBuilder = ClientBuilder(callWithPointer {
        uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_set_session_delegate(it, FfiConverterTypeClientSessionDelegate.lower(`sessionDelegate`), status)
        }
    })

    public fun `slidingSyncVersionBuilder`(`versionBuilder`: SlidingSyncVersionBuilder): ClientBuilder = ClientBuilder(callWithPointer {
        uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_sliding_sync_version_builder(it, FfiConverterTypeSlidingSyncVersionBuilder.lower(`versionBuilder`), status)
        }
    })

    /**
     * The store builder contributes a cloned handle, so config keeps its own field unchanged after
     * this call.
     */
    public fun `sqliteStore`(`config`: SqliteStoreBuilder): ClientBuilder = ClientBuilder(callWithPointer {
        uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_sqlite_store(it, `config`.uniffiCloneHandle(), status)
        }
    })

    public fun `threadsEnabled`(`threadsEnabled`: kotlin.Boolean): ClientBuilder = ClientBuilder(callWithPointer {
        // Only the first flag comes from the caller; the second is always passed as false.
        uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_threads_enabled(it, FfiConverterBoolean.lower(`threadsEnabled`), FfiConverterBoolean.lower(false), status)
        }
    })

    public fun `userAgent`(`userAgent`: kotlin.String): ClientBuilder = ClientBuilder(callWithPointer {
        uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_user_agent(it, FfiConverterString.lower(`userAgent`), status)
        }
    })

    /**
     * The passphrase goes through the optional-string converter, so null is accepted while path is
     * required.
     */
    public fun `withSearchIndexStore`(`path`: kotlin.String, `passphrase`: kotlin.String?): ClientBuilder = ClientBuilder(callWithPointer {
        uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_with_search_index_store(it, FfiConverterString.lower(`path`), FfiConverterOptionalString.lower(`passphrase`), status)
        }
    })

    /**
     * Called inside callWithPointer for every native method, so each native call works on its own
     * clone of the handle. A zero handle throws InternalException before any native call is made.
     */
    public fun uniffiCloneHandle(): Long {
        val handle = this.handle
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_clientbuilder(handle, status)
        }
    }
}
