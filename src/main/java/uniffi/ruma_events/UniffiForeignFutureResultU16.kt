/*
 * Mirrors a native structure of a Short return value followed by a call status, and FieldOrder
 * fixes that sequence so JNA lays out native memory to match.
 */
package uniffi.ruma_events

import com.sun.jna.Structure

/** Foreign future result  */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultU16(
    @JvmField internal var returnValue: Short = 0u.toShort(),
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureResultU16) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    /**
     * Implementing Structure.ByValue makes JNA pass and return this structure inline rather than
     * through a pointer.
     */
    class UniffiByValue(
        returnValue: Short = 0u.toShort(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureResultU16(returnValue, callStatus), Structure.ByValue
}
