/*
 * Wraps a native mention-detector handle and keeps it usable while calls are running. callCounter
 * starts at 1 for the object's own reference; each call raises it before using the handle and
 * lowers it afterwards, and destroy drops the initial 1 only once. Whichever step brings the
 * counter to 0 runs the cleanable registered with the cleaner for this handle, so a destroy during
 * a running call defers cleanup until that call ends.
 */
package uniffi.wysiwyg_composer;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.text.Charsets;

public final class MentionDetector implements AutoCloseable {
    private final UniffiCleaner$Cleanable cleanable;
    /**
     * Starts at 1 for the owning reference; 0 means destroyed and no call may start.
     */
    private final AtomicLong callCounter = new AtomicLong(1);
    private final long handle;
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);

    public MentionDetector(long handle) {
        this.handle = handle;
        this.cleanable = UniffiLib.getCLEANER$library().register(this, new ComposerModel$UniffiCleanAction(handle, 2));
    }

    @Override
    public final synchronized void close() {
        destroy();
    }

    public final void destroy() {
        // compareAndSet makes repeated destroy or close calls drop the owning reference only once.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            UniffiCleaner$Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    public final boolean isMention(String query) {
        try {
            UniffiRustCallStatusErrorHandler error_handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiCleaner$Cleanable it = this.cleanable;
            while (true) {
                // The loop retries when another thread changes the counter between this read and
                // the compareAndSet.
                long onceValue = this.callCounter.get();
                if (onceValue != 0) {
                    // Refusing at Long.MAX_VALUE keeps the increment from wrapping to a negative
                    // count.
                    if (onceValue == Long.MAX_VALUE) {
                        throw new IllegalStateException("MentionDetector call counter would overflow");
                    }
                    if (this.callCounter.compareAndSet(onceValue, 1 + onceValue)) {
                        try {
                            if (this.handle == 0) {
                                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
                            }
                            UniffiRustCallStatus cloneStatus = new UniffiRustCallStatus();
                            // The native method receives a clone of the handle rather than the
                            // stored handle.
                            long clonedHandle = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_clone_mentiondetector(this.handle, cloneStatus);
                            Wysiwyg_composerKt._access$uniffiCheckCallStatus(error_handler, cloneStatus);
                            UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                            CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                            encoder.onMalformedInput(CodingErrorAction.REPORT);
                            // The query crosses as its UTF-8 bytes, copied into a buffer allocated
                            // to the encoded length.
                            ByteBuffer encoded = encoder.encode(CharBuffer.wrap(query));
                            RustBuffer.ByValue rustBuffer = RustBuffer$Companion.alloc_VKZWuLQ$library(encoded.limit());
                            rustBuffer.asByteBuffer().put(encoded);
                            byte result = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_mentiondetector_is_mention(clonedHandle, rustBuffer, callStatus);
                            Wysiwyg_composerKt._access$uniffiCheckCallStatus(error_handler, callStatus);
                            // The native side answers with a byte, and any nonzero value means
                            // true.
                            return result != 0;
                        } finally {
                            // If destroy ran during this call, this decrement is the one that
                            // reaches 0 and runs the cleanup.
                            if (this.callCounter.decrementAndGet() == 0 && it != null) {
                                it.clean();
                            }
                        }
                    }
                } else {
                    // A counter of 0 means the owning reference is gone, so the handle must not be
                    // used.
                    throw new IllegalStateException("MentionDetector object has already been destroyed");
                }
            }
        } catch (Throwable undeclared$java_lang_Throwable$default) {
            throw sneakyThrow(undeclared$java_lang_Throwable$default);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
