/*
 * Wraps a native timeline-item provider reached by handle and fetches its debug info, send handle
 * and shield state on demand. Each fetch shares one reference counter with destroy. A fetch
 * reserves a slot, clones the handle through the native clone function, calls the native method
 * and checks the returned status. It then converts the returned buffer through a type converter
 * and releases the slot. The counter starts at 1 for the wrapper, destroy removes that reference
 * once, and whichever of destroy or the last finishing fetch takes the count to 0 invokes the
 * cleanable that releases the native object.
 */
package org.gallarel.rustcomponents.sdk;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

import uniffi.matrix_sdk.InternalException;

/**
 * Neither close nor destroy waits for fetches in progress; the native object outlives destroy
 * until the last fetch finishes.
 */
public final class LazyTimelineItemProvider implements Disposable, AutoCloseable {
    /**
     * Ensures destroy drops the counter's initial reference only once.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Counts the wrapper's reference plus each running fetch; a value of 0 blocks any further
     * native call.
     */
    private final AtomicLong callCounter = new AtomicLong(1);
    private final long handle;
    private final UniffiCleaner$Cleanable cleanable;

    public LazyTimelineItemProvider(long pointer) {
        handle = pointer;
        UniffiLib lib = UniffiLib.INSTANCE;
        // The cleanable returned here is the single release path, used by destroy and by each
        // fetch's finally block.
        this.cleanable = UniffiLib.getCLEANER$sdk_android_debug().register(this, new Room$UniffiCleanAction(pointer, 10));
    }

    @Override
    public final synchronized void close() {
        destroy();
    }

    public final EventTimelineItemDebugInfo debugInfo() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        AtomicLong callCounter = this.callCounter;
        // Loops until compareAndSet reserves a slot, rereading the count whenever another thread
        // changed it first.
        while (true) {
            long count = callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("LazyTimelineItemProvider call counter would overflow");
                return null;
            } else if (callCounter.compareAndSet(count, 1 + count)) {
                try {
                    // Each native call gets a cloned handle. A stored handle of 0 throws
                    // InternalException here, and the finally block still releases the slot.
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_lazytimelineitemprovider_debug_info(uniffiCloneHandle, status);
                    Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(handler, status);
                    return FfiConverterRustBuffer$DefaultImpls.lift(FfiConverterTypeEventTimelineItemDebugInfo.INSTANCE, value);
                } finally {
                    // Example: destroy during this call leaves the count at 1, so this decrement
                    // reaches 0 and releases the native object.
                    if (callCounter.decrementAndGet() == 0 && cleanable != null) {
                        cleanable.clean();
                    }
                }
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("LazyTimelineItemProvider object has already been destroyed");
        return null;
    }

    @Override
    public final void destroy() {
        // With no fetch running, the count drops from 1 to 0 and the object is released at once;
        // otherwise the last fetch releases it.
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0) {
            UniffiCleaner$Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    /**
     * Same guarded sequence as debugInfo; the buffer is lifted by the optional send-handle
     * converter.
     */
    public final SendHandle getSendHandle() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        AtomicLong callCounter = this.callCounter;
        while (true) {
            long count = callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("LazyTimelineItemProvider call counter would overflow");
                return null;
            } else if (callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_lazytimelineitemprovider_get_send_handle(uniffiCloneHandle, status);
                    Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(handler, status);
                    return FfiConverterRustBuffer$DefaultImpls.lift(FfiConverterOptionalTypeSendHandle.INSTANCE, value);
                } finally {
                    if (callCounter.decrementAndGet() == 0 && cleanable != null) {
                        cleanable.clean();
                    }
                }
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("LazyTimelineItemProvider object has already been destroyed");
        return null;
    }

    /**
     * Same guarded sequence as debugInfo, passing an extra byte argument of 0 to the native
     * shields call.
     */
    public final ShieldState getShields() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        AtomicLong callCounter = this.callCounter;
        while (true) {
            long count = callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("LazyTimelineItemProvider call counter would overflow");
                return null;
            } else if (callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_lazytimelineitemprovider_get_shields(uniffiCloneHandle, (byte) 0, status);
                    Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(handler, status);
                    return FfiConverterRustBuffer$DefaultImpls.lift(FfiConverterTypeShieldState.INSTANCE, value);
                } finally {
                    if (callCounter.decrementAndGet() == 0 && cleanable != null) {
                        cleanable.clean();
                    }
                }
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("LazyTimelineItemProvider object has already been destroyed");
        return null;
    }

    public final long uniffiCloneHandle() {
        try {
            // Reads the stored handle without taking a counter slot, so callers must hold one to
            // keep the object alive during the clone.
            long handle = this.handle;
            if (handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_lazytimelineitemprovider(handle, uniffiRustCallStatus);
            Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
            return clonedHandle;
        } catch (Throwable throwable) {
            // Rethrows any Throwable, the checked InternalException included, unchanged and
            // undeclared, so the fetch methods need no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The erased cast never checks the type, so the original object is thrown; the declared
        // return type only allows the throw at the call site.
        throw (T) throwable;
    }
}
