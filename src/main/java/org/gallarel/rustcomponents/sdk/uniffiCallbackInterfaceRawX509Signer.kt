/*
 * Bridges Rust calls on a RawX509Signer into Kotlin objects held in
 * FfiConverterTypeRawX509Signer.handleMap under Long handles. Rust releases and duplicates handles
 * through uniffiFree and uniffiClone, and invokes sign and validityNotAfter by handle. Each method
 * looks up the object, lifts the arguments, runs the call and writes the lowered result into an
 * out-parameter. Failures go back through UniffiRustCallStatus: ClientException as code 1 with a
 * serialized error, any other Exception as code 2 with a stack-trace buffer. register hands the
 * vtable to the native library and must run before Rust can call any of these.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.ptr.LongByReference
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import uniffi.matrix_sdk.InternalException
import uniffi.matrix_sdk_crypto.FfiConverterTypeRawX509Signature
import uniffi.matrix_sdk_crypto.RawX509Signature
import kotlin.text.Charsets

internal object uniffiCallbackInterfaceRawX509Signer {
    /**
     * Called when Rust drops a handle, so the map stops holding the Kotlin object for it.
     */
    internal object `uniffiFree`: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeRawX509Signer.handleMap.remove(handle)
        }
    }
    /**
     * Returns the handle produced by handleMap.clone, which Rust keeps as an additional reference
     * to the same object.
     */
    internal object `uniffiClone`: UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long {
            return FfiConverterTypeRawX509Signer.handleMap.clone(handle)
        }
    }
    internal object `sign`: UniffiCallbackInterfaceRawX509SignerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            `message`: RustBuffer.ByValue,
            uniffiOutReturn: uniffi.matrix_sdk_crypto.RustBuffer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The lookup runs before the try block, so an exception here is not turned into a call
            // status.
            val uniffiObj = FfiConverterTypeRawX509Signer.handleMap.get(uniffiHandle)
            val makeCall = {
                uniffiObj.`sign`(
                    FfiConverterByteArray.lift(`message`),
                )
            }
            // The signature is lowered into a RustBuffer and stored through the out-parameter;
            // nothing is written if sign throws.
            val writeReturn = { value: RawX509Signature -> uniffiOutReturn.setValue(FfiConverterTypeRawX509Signature.lowerIntoRustBuffer(value)) }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Code 1 marks an expected error: the ClientException is serialized so Rust can
                // rebuild it as a typed error.
                if (e is ClientException) {
                    uniffiCallStatus.code = 1
                    uniffiCallStatus.error_buf = FfiConverterTypeClientError.lowerIntoRustBuffer(e)
                } else {
                    // Unexpected errors are handed to Rust as their UTF-8 stack trace
                    val trace = try {
                        // If building the trace itself throws, an empty string is sent, which
                        // produces a zero-length buffer.
                        e.stackTraceToString()
                    } catch (t: Throwable) {
                        ""
                    }
                    uniffiCallStatus.code = 2
                    val encoded = Charsets.UTF_8.newEncoder()
                        .onMalformedInput(CodingErrorAction.REPORT)
                        .encode(CharBuffer.wrap(trace))
                    // The size comes from limit(), the count of encoded bytes rather than
                    // characters; a trace holding just "é" has length 1 but limit 2.
                    val errorBuf = RustBuffer.alloc(encoded.limit().toULong())
                    errorBuf.asByteBuffer()!!.put(encoded)
                    uniffiCallStatus.error_buf = errorBuf
                }
            }
        }
    }
    internal object `validityNotAfter`: UniffiCallbackInterfaceRawX509SignerMethod1 {
        override fun callback(
            uniffiHandle: Long,
            uniffiOutReturn: LongByReference,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeRawX509Signer.handleMap.get(uniffiHandle)
            val makeCall = {
                uniffiObj.`validityNotAfter`(
                )
            }
            // The ULong result is lowered to the Long that LongByReference carries; as with sign,
            // nothing is written on failure.
            val writeReturn = { value: ULong -> uniffiOutReturn.setValue(FfiConverterULong.lower(value)) }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                if (e is ClientException) {
                    uniffiCallStatus.code = 1
                    uniffiCallStatus.error_buf = FfiConverterTypeClientError.lowerIntoRustBuffer(e)
                } else {
                    // Unexpected errors are handed to Rust as their UTF-8 stack trace
                    val trace = try {
                        e.stackTraceToString()
                    } catch (t: Throwable) {
                        ""
                    }
                    uniffiCallStatus.code = 2
                    val encoded = Charsets.UTF_8.newEncoder()
                        .onMalformedInput(CodingErrorAction.REPORT)
                        .encode(CharBuffer.wrap(trace))
                    val errorBuf = RustBuffer.alloc(encoded.limit().toULong())
                    errorBuf.asByteBuffer()!!.put(encoded)
                    uniffiCallStatus.error_buf = errorBuf
                }
            }
        }
    }

    /**
     * The callbacks are passed positionally, so their order must match the constructor's
     * parameters: free, clone, sign, validityNotAfter.
     */
    internal val vtable = UniffiVTableCallbackInterfaceRawX509Signer.UniffiByValue(
        `uniffiFree`,
        `uniffiClone`,
        `sign`,
        `validityNotAfter`,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_rawx509signer(vtable)
    }
}
