/*
 * Wraps a native login-details object, reached through a long handle, and asks it which login
 * methods the homeserver supports and what its URL is. Every query follows the same guard: it
 * reserves a slot on the shared call counter, clones the handle through the native clone function
 * and calls the native method with a fresh call status. It then checks that status, converts the
 * result and releases the slot. The counter starts at 1 for the object's own reference, and
 * destroy drops that one. Whichever of destroy or the last running call brings it to 0 invokes the
 * cleanable, and after that no query reaches native code.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.text.Charsets;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

import uniffi.matrix_sdk.InternalException;

/**
 * Contains the homeserver url and the login methods it supports.
 */
public final class HomeserverLoginDetails implements Disposable, AutoCloseable {
    /**
     * Set by the first destroy, so that the counter's initial reference is dropped only once
     * however often destroy or close run.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Live references to the native object: 1 for this wrapper plus one for each call in progress.
     * A value of 0 means the object is released and no further calls are accepted.
     */
    private final AtomicLong callCounter = new AtomicLong(1);
    private final long handle;
    private final UniffiCleaner$Cleanable cleanable;

    public HomeserverLoginDetails(long pointer) {
        handle = pointer;
        UniffiLib lib = UniffiLib.INSTANCE;
        // Registers a clean action for the pointer; the returned cleanable is what destroy or the
        // last finishing call invokes to release the native side.
        this.cleanable = UniffiLib.getCLEANER$sdk_android_debug().register(this, new Room$UniffiCleanAction(pointer, 6));
    }

    @Override
    public final synchronized void close() {
        destroy();
    }

    @Override
    public final void destroy() {
        // Example: with one call running the counter is 2. Destroy brings it to 1 and returns, and
        // that call's finally block reaches 0 and cleans.
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0) {
            UniffiCleaner$Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    /**
     * Whether the OAuth login method is supported by the homeserver.
     */
    public final boolean supportsOauthLogin() throws InternalException {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        AtomicLong callCounter = this.callCounter;
        // Retries until the increment lands: if another thread changed the count between get and
        // compareAndSet, the loop reads it again.
        while (true) {
            long count = callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("HomeserverLoginDetails call counter would overflow");
                return false;
            } else if (callCounter.compareAndSet(count, 1 + count)) {
                try {
                    // The native method receives a clone of the handle, not the stored one. A
                    // stored handle of 0 makes this throw InternalException before any native
                    // call, and the finally block still releases the reserved slot.
                    long uniffiCloneHandle = uniffiCloneHandle();
                    boolean ret;
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    byte lift = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_supports_oauth_login(uniffiCloneHandle, status);
                    // Checks the status the native call filled in before the returned byte is
                    // used.
                    Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(handler, status);
                    // The native side returns a byte: 0 means false, and any other value, for
                    // example 1, means true.
                    ret = lift != 0;
                    return ret;
                } finally {
                    // Runs on return or exception; if destroy was called meanwhile, this decrement
                    // reaches 0 and this call releases the native object.
                    if (callCounter.decrementAndGet() == 0 && cleanable != null) {
                        cleanable.clean();
                    }
                }
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("HomeserverLoginDetails object has already been destroyed");
        return false;
    }

    /**
     * Whether the password login method is supported by the homeserver.
     */
    public final boolean supportsPasswordLogin() throws InternalException {
        // Same guarded sequence as supportsOauthLogin, differing only in the native function
        // called.
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        AtomicLong callCounter = this.callCounter;
        while (true) {
            long count = callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("HomeserverLoginDetails call counter would overflow");
                return false;
            } else if (callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    boolean ret;
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    byte lift = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_supports_password_login(uniffiCloneHandle, status);
                    Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(handler, status);
                    ret = lift != 0;
                    return ret;
                } finally {
                    if (callCounter.decrementAndGet() == 0 && cleanable != null) {
                        cleanable.clean();
                    }
                }
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("HomeserverLoginDetails object has already been destroyed");
        return false;
    }

    public final String url() throws InternalException {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        AtomicLong callCounter = this.callCounter;
        while (true) {
            long count = callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("HomeserverLoginDetails call counter would overflow");
                return null;
            } else if (callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_url(uniffiCloneHandle, status);
                    Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(handler, status);
                    try {
                        // Copies exactly len bytes out of the native buffer and decodes them as
                        // UTF-8, so 5 buffered bytes become a 5-character ASCII string.
                        byte[] bytes = new byte[(int) value.len];
                        ByteBuffer asByteBuffer = value.asByteBuffer();
                        asByteBuffer.get(bytes);
                        return new String(bytes, Charsets.UTF_8);
                    } finally {
                        // Frees the native buffer even if copying or decoding throws, so the
                        // buffer returned by this call is released exactly once.
                        RustBuffer$Companion.free$sdk_android_debug(value);
                    }
                } finally {
                    if (callCounter.decrementAndGet() == 0 && cleanable != null) {
                        cleanable.clean();
                    }
                }
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("HomeserverLoginDetails object has already been destroyed");
        return null;
    }

    public final long uniffiCloneHandle() throws InternalException {
        // Works on the stored handle directly and takes no counter slot; callers reserve one first
        // so the object is not released during the clone.
        long handle = this.handle;
        if (handle == 0) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        long clonedHandle = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_homeserverlogindetails(handle, uniffiRustCallStatus);
        Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return clonedHandle;
    }
}
