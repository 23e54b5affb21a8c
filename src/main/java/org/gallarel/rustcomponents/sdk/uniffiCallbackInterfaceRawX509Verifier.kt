/*
 * Bridges Rust calls on a RawX509Verifier into Kotlin objects stored in
 * FfiConverterTypeRawX509Verifier.handleMap under Long handles. uniffiFree and uniffiClone manage
 * those handles. verify looks up the object, decodes the message and a serialized
 * RawX509Signature, calls verify and writes the Boolean result into a byte out-parameter. Unlike
 * the signer, it reports every Exception as code 2 with a UTF-8 stack trace. register passes the
 * vtable to the native library and must run before Rust calls in.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.ptr.ByteByReference
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import uniffi.matrix_sdk.InternalException
import uniffi.matrix_sdk_crypto.RawX509Signature
import uniffi.matrix_sdk_crypto.X509SignatureScheme
import kotlin.text.Charsets

internal object uniffiCallbackInterfaceRawX509Verifier {
    internal object `uniffiFree`: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeRawX509Verifier.handleMap.remove(handle)
        }
    }
    internal object `uniffiClone`: UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long {
            return FfiConverterTypeRawX509Verifier.handleMap.clone(handle)
        }
    }
    internal object `verify`: UniffiCallbackInterfaceRawX509VerifierMethod0 {
        override fun callback(
            uniffiHandle: Long,
            `message`: RustBuffer.ByValue,
            `sig`: uniffi.matrix_sdk_crypto.RustBuffer.ByValue,
            uniffiOutReturn: ByteByReference,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeRawX509Verifier.handleMap.get(uniffiHandle)
            val makeCall = {
                val messageBytes = FfiConverterByteArray.liftFromRustBuffer(`message`)
                // Lift the signature: byte array, UTF-8 string, then a 1-based enum index
                val sigBuffer = `sig`.asByteBuffer()!!
                val signature = try {
                    // Each length is a 4-byte prefix; a negative one throws
                    // NegativeArraySizeException and a truncated buffer throws
                    // BufferUnderflowException, and both end up as code 2.
                    val signatureBytes = ByteArray(sigBuffer.getInt())
                    sigBuffer.get(signatureBytes)
                    val textBytes = ByteArray(sigBuffer.getInt())
                    sigBuffer.get(textBytes)
                    val text = String(textBytes, Charsets.UTF_8)
                    val scheme = try {
                        // The stored index is 1-based, so 1 selects values()[0]. A stored 0
                        // becomes -1, and a value past the last entry is out of range, so both are
                        // rethrown as RuntimeException.
                        X509SignatureScheme.values()[sigBuffer.getInt() - 1]
                    } catch (e: IndexOutOfBoundsException) {
                        throw RuntimeException("invalid enum value, something is very wrong!!", e)
                    }
                    val lifted = RawX509Signature(signatureBytes, text, scheme)
                    // Leftover bytes mean the layout did not match, so the lift fails instead of
                    // ignoring them.
                    if (sigBuffer.hasRemaining()) {
                        throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
                    }
                    lifted
                } finally {
                    // Runs whether lifting succeeds or throws, so the sig buffer is freed on both
                    // paths.
                    uniffi.matrix_sdk_crypto.RustBuffer.free(`sig`)
                }
                uniffiObj.`verify`(
                    messageBytes,
                    signature,
                )
            }
            // FfiConverterBoolean.lower produces the Byte that ByteByReference holds.
            val writeReturn = { value: Boolean -> uniffiOutReturn.setValue(FfiConverterBoolean.lower(value)) }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Every error is handed to Rust as its UTF-8 stack trace
                val trace = try {
                    e.stackTraceToString()
                } catch (t: Throwable) {
                    ""
                }
                // There is no ClientException branch here, so any Exception, including one thrown
                // by verify itself, is reported with code 2.
                uniffiCallStatus.code = 2
                val encoded = Charsets.UTF_8.newEncoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .encode(CharBuffer.wrap(trace))
                // The buffer is sized in encoded bytes, not characters, so multi-byte characters
                // fit.
                val errorBuf = RustBuffer.alloc(encoded.limit().toULong())
                errorBuf.asByteBuffer()!!.put(encoded)
                uniffiCallStatus.error_buf = errorBuf
            }
        }
    }

    /**
     * The callbacks are passed positionally, in the order free, clone, verify, to match the
     * constructor's parameters.
     */
    internal val vtable = UniffiVTableCallbackInterfaceRawX509Verifier.UniffiByValue(
        `uniffiFree`,
        `uniffiClone`,
        `verify`,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_rawx509verifier(vtable)
    }
}
