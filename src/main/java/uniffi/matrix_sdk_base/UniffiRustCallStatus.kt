package uniffi.matrix_sdk_base

import com.sun.jna.Callback
import com.sun.jna.Structure
import uniffi.matrix_sdk.InternalException

/**
 * The outcome of a native call, written by the native side: code 0 success, 1 error, 2 panic;
 * error_buf then holds the error or the panic message.
 */
@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    class ByValue : UniffiRustCallStatus(), Structure.ByValue

    fun isSuccess() = code == 0.toByte()
    fun isError() = code == 1.toByte()
    fun isPanic() = code == 2.toByte()
}

/** Called by the native side when it drops a foreign future's handle. */
interface UniffiForeignFutureDroppedCallback : Callback {
    fun callback(handle: Long)
}

/** The native library of this component: the chat SDK's one, unless a system property names another. */
internal fun findLibraryName(): String =
    System.getProperty("uniffi.component.matrix_sdk_base.libraryOverride") ?: "matrix_sdk_ffi"

/**
 * Returns on success; an error or a panic of the native call frees its buffer and becomes an
 * InternalException that carries the panic message, if any.
 */
internal fun uniffiCheckCallStatus(status: UniffiRustCallStatus) {
    if (status.isSuccess()) return
    val errorBuf = status.error_buf
    val message = errorBuf.data?.takeIf { errorBuf.len > 0 }?.getByteArray(0, errorBuf.len.toInt())?.toString(Charsets.UTF_8)
    if (errorBuf.data != null) RustBuffer.free(errorBuf)
    throw InternalException(
        when {
            status.isError() -> "Unexpected CALL_ERROR"
            status.isPanic() -> message ?: "Rust panic"
            else -> "Unknown rust call status: ${status.code}"
        },
    )
}

