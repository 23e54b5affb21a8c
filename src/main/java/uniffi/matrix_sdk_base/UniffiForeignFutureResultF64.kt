/*
 * Holds a Double result with the UniffiRustCallStatus of its call, in the field order returnValue
 * then callStatus that JNA uses for layout. UniffiByValue passes the struct inline, and
 * uniffiSetValue overwrites both fields from another instance.
 */
package uniffi.matrix_sdk_base

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultF64 : Structure {
    /**
     * JNA needs a no-argument constructor to create instances itself, for example when reading a
     * struct back from native memory.
     */
    constructor() : super() {
    }
    constructor(
        returnValue: Double = 0.0, 
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(), 
    ): super() {
        this.returnValue = returnValue
        this.callStatus = callStatus
    }

    @JvmField var returnValue: Double = 0.0
    @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue()

    class UniffiByValue(
        returnValue: Double = 0.0, 
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(), 
    ) : UniffiForeignFutureResultF64(returnValue,callStatus,), Structure.ByValue

   internal fun uniffiSetValue(other: UniffiForeignFutureResultF64) {
       this.returnValue = other.returnValue;
       this.callStatus = other.callStatus;
   }
}
