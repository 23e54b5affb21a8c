/*
 * Holds a Long result with the UniffiRustCallStatus of its call, laid out for JNA as returnValue
 * then callStatus. UniffiByValue passes it inline and uniffiSetValue copies both fields across.
 */
package uniffi.matrix_sdk_base

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultU64 : Structure {
    constructor() : super() {
    }
    constructor(
        returnValue: Long = 0.toLong(), 
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(), 
    ): super() {
        this.returnValue = returnValue
        this.callStatus = callStatus
    }

    /**
     * Long is signed, so a bit pattern of all ones reads as -1 here.
     */
    @JvmField var returnValue: Long = 0.toLong()
    @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue()

    class UniffiByValue(
        returnValue: Long = 0.toLong(), 
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(), 
    ) : UniffiForeignFutureResultU64(returnValue,callStatus,), Structure.ByValue

   internal fun uniffiSetValue(other: UniffiForeignFutureResultU64) {
       this.returnValue = other.returnValue;
       this.callStatus = other.callStatus;
   }
}
