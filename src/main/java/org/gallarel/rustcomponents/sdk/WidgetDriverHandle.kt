package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Wraps a handle to a Rust object. callCounter works as a reference count, so the handle is never
 * freed while a call is using it.
 */
open class WidgetDriverHandle : Disposable, AutoCloseable, WidgetDriverHandleInterface {

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The cleaner runs UniffiCleanAction if this object is collected without destroy(). The
        // action is given only the handle, not this object.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(noHandle: NoHandle) {
        // A zero handle marks an object with nothing behind it. The clean action skips it and
        // uniffiCloneHandle rejects it.
        this.handle = 0L
        this.cleanable = null
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the object's own reference, which destroy() drops. Each running call holds
     * one more. Whichever decrement reaches 0 frees the handle.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    private class UniffiCleanAction(
        private val handle: Long,
    ) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return
            }
            uniffiRustCall { status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_free_widgetdriverhandle(handle, status)
            }
        }
    }

    /**
     * Every method call is given a fresh clone from Rust, never the stored handle itself.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_widgetdriverhandle(handle, status)
        }
    }

    

    /**
     * Resolves to null when Rust yields no string. The counter is held only while the Rust future
     * is created, not until it completes.
     */
    override suspend fun recv(): kotlin.String? {
            return uniffiRustCallAsync(
                callWithHandle { uniffiHandle ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_widgetdriverhandle_recv(
                        uniffiHandle,
                        
                    )
                },
                { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
                // lift function
                { FfiConverterOptionalString.lift(it) },
                // Error FFI converter
                UniffiNullRustCallStatusErrorHandler,
            )
    }
    
    
    /**
     * Rust returns the result as an i8, which is lifted to Boolean.
     */
    override suspend fun send(msg: kotlin.String): kotlin.Boolean {
            return uniffiRustCallAsync(
                callWithHandle { uniffiHandle ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_widgetdriverhandle_send(
                        uniffiHandle,
                        FfiConverterString.lower(msg),
                        
                    )
                },
                { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
                { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
                // lift function
                { FfiConverterBoolean.lift(it) },
                // Error FFI converter
                UniffiNullRustCallStatusErrorHandler,
            )
    }
    

    
    /**
     * Only the first call drops the initial count. If a call is still running, the handle is freed
     * when that call finishes instead.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Lets use {} and try-with-resources release the handle through destroy().
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the initial reference is gone and no call holds the handle, so it may
            // already be freed.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Incrementing past this value would wrap the counter negative.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The counter stays raised until this returns or throws, so a concurrent destroy()
            // cannot free the handle mid-call.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    companion object
}
