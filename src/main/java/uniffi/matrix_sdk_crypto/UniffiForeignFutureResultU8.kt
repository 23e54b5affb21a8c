/*
 * Lays out a native struct with a Byte result followed by a call status. A by-value subclass lets
 * JNA pass the whole struct rather than a pointer to it.
 */
package uniffi.matrix_sdk_crypto

import com.sun.jna.Structure

/**
 * JNA maps the fields in this order, so the byte must stay ahead of the status.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultU8(
    @JvmField internal var returnValue: Byte = 0,
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    /**
     * Overwrites both fields with those of other, so a plain instance can take on the contents of
     * another.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureResultU8) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    internal class UniffiByValue(
        returnValue: Byte = 0,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureResultU8(returnValue,callStatus), Structure.ByValue
}
