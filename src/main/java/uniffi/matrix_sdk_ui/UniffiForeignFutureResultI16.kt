/*
 * Lays out a native struct with a Short result followed by a call status. Its by-value subclass
 * lets JNA pass the struct whole rather than by reference.
 */
package uniffi.matrix_sdk_ui

import com.sun.jna.Structure

/**
 * The order fixes the layout: the 16-bit value comes first, then the status.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultI16(
    @JvmField internal var returnValue: Short = 0.toShort(),
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    /**
     * Sets both fields from other, leaving the instance identical to it.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureResultI16) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    internal class UniffiByValue(
        returnValue: Short = 0.toShort(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureResultI16(returnValue,callStatus), Structure.ByValue
}
