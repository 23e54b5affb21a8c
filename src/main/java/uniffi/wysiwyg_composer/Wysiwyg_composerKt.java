/*
 * Creates composer models through the native library and turns a native call status into either a
 * normal return or a thrown exception. newComposerModel checks the status before wrapping the
 * returned handle, so a failed native constructor never yields a ComposerModel.
 */
package uniffi.wysiwyg_composer;

import java.nio.ByteBuffer;

import kotlin.text.Charsets;

public abstract class Wysiwyg_composerKt {
    public static final ComposerModel newComposerModel() {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long handle = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_func_new_composer_model(status);
        _access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        return new ComposerModel(handle);
    }

    public static final void _access$uniffiCheckCallStatus(UniffiRustCallStatusErrorHandler error_handler, UniffiRustCallStatus status) {
        try {
            if (status.isSuccess()) {
                return;
            }
            if (status.isError()) {
                // An expected error has its payload turned into an exception by the handler passed
                // in.
                throw (Throwable) error_handler.lift(status.error_buf);
            }
            if (!status.isPanic()) {
                throw new InternalException("Unknown rust call status: " + status + ".code");
            }
            // A panic may carry a UTF-8 message in error_buf; the finally frees the buffer even
            // though this path always throws.
            if (status.error_buf.len > 0) {
                RustBuffer.ByValue error_buf = status.error_buf;
                try {
                    byte[] bArr = new byte[(int) error_buf.len];
                    ByteBuffer asByteBuffer = error_buf.asByteBuffer();
                    asByteBuffer.get(bArr);
                    throw new InternalException(new String(bArr, Charsets.UTF_8));
                } finally {
                    RustBuffer$Companion.free$library(error_buf);
                }
            }
            // A panic with an empty error buffer gets this generic message.
            throw new InternalException("Rust panic");
        } catch (Throwable undeclared$java_lang_Throwable$default) {
            throw sneakyThrow(undeclared$java_lang_Throwable$default);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
