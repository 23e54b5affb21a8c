/*
 * Wraps a native reply-target object by its handle and exposes the target event's details and its
 * ID. Both getters use one counter guard: reserve a slot, clone the handle natively, call, check
 * the status, convert, then release the slot. The last release, or destroy, releases the native
 * object through the cleanable. uniffiCloneHandle passes checked exceptions out through
 * sneakyThrow, so neither getter declares throws, yet either can still raise InternalException.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.text.Charsets;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

import uniffi.matrix_sdk.InternalException;

/**
 * Contains the details of the event a reply refers to.
 */
public final class InReplyToDetails implements Disposable, AutoCloseable {
    /**
     * Guards destroy so that the counter's initial reference is dropped only once.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Starts at 1 for the wrapper itself; each running getter adds one, and reaching 0 means the
     * native object has been released.
     */
    private final AtomicLong callCounter = new AtomicLong(1);
    private final long handle;
    private final UniffiCleaner$Cleanable cleanable;

    public InReplyToDetails(long pointer) {
        handle = pointer;
        UniffiLib lib = UniffiLib.INSTANCE;
        // Registers the clean action for this pointer; destroy and the getters' finally blocks
        // invoke the cleanable when the count hits 0.
        this.cleanable = UniffiLib.getCLEANER$sdk_android_debug().register(this, new Room$UniffiCleanAction(pointer, 8));
    }

    @Override
    public final synchronized void close() {
        destroy();
    }

    @Override
    public final void destroy() {
        // Covers both close and destroy: a repeat call fails the compareAndSet and leaves the
        // counter alone.
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0) {
            UniffiCleaner$Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    /**
     * The event the reply is referring to.
     */
    public final EmbeddedEventDetails event() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        AtomicLong callCounter = this.callCounter;
        while (true) {
            long count = callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("InReplyToDetails call counter would overflow");
                return null;
            } else if (callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_inreplytodetails_event(uniffiCloneHandle, status);
                    Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(handler, status);
                    // Conversion of the returned buffer is delegated to the event-details
                    // converter rather than decoded here.
                    return FfiConverterRustBuffer$DefaultImpls.lift(FfiConverterTypeEmbeddedEventDetails.INSTANCE, value);
                } finally {
                    // Releases the slot even when the native call or the conversion throws; if
                    // destroy ran meanwhile, this is the release that frees the object.
                    if (callCounter.decrementAndGet() == 0 && cleanable != null) {
                        cleanable.clean();
                    }
                }
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("InReplyToDetails object has already been destroyed");
        return null;
    }

    /**
     * The ID of the event.
     */
    public final String eventId() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        AtomicLong callCounter = this.callCounter;
        while (true) {
            long count = callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("InReplyToDetails call counter would overflow");
                return null;
            } else if (callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_inreplytodetails_event_id(uniffiCloneHandle, status);
                    Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(handler, status);
                    try {
                        // Copies len bytes and decodes them as UTF-8; the finally block frees the
                        // native buffer whether or not decoding succeeds.
                        byte[] bytes = new byte[(int) value.len];
                        ByteBuffer asByteBuffer = value.asByteBuffer();
                        asByteBuffer.get(bytes);
                        return new String(bytes, Charsets.UTF_8);
                    } finally {
                        RustBuffer$Companion.free$sdk_android_debug(value);
                    }
                } finally {
                    if (callCounter.decrementAndGet() == 0 && cleanable != null) {
                        cleanable.clean();
                    }
                }
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("InReplyToDetails object has already been destroyed");
        return null;
    }

    public final long uniffiCloneHandle() {
        try {
            // Uses the stored handle without reserving a slot, so it must run inside a getter that
            // already holds one.
            long handle = this.handle;
            if (handle == 0) {
                // A handle of 0 has no native object to clone; the exception is rethrown below
                // like any native failure.
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_inreplytodetails(handle, uniffiRustCallStatus);
            Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
            return clonedHandle;
        } catch (Throwable throwable) {
            // Catches every Throwable, including the checked InternalException, and rethrows the
            // same object unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased and never checked, so the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) throwable;
    }
}
