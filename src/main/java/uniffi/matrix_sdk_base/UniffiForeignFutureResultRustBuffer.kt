/*
 * Holds a RustBuffer result with the UniffiRustCallStatus of its call, laid out for JNA as
 * returnValue then callStatus. UniffiByValue passes the whole struct inline, and uniffiSetValue
 * copies both fields from another instance.
 */
package uniffi.matrix_sdk_base

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultRustBuffer : Structure {
    constructor() : super() {
    }
    constructor(
        returnValue: RustBuffer.ByValue = RustBuffer.ByValue(), 
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(), 
    ): super() {
        this.returnValue = returnValue
        this.callStatus = callStatus
    }

    /**
     * Both fields are nested structures, which JNA lays out inline rather than as pointers.
     */
    @JvmField var returnValue: RustBuffer.ByValue = RustBuffer.ByValue()
    @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue()

    class UniffiByValue(
        returnValue: RustBuffer.ByValue = RustBuffer.ByValue(), 
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(), 
    ) : UniffiForeignFutureResultRustBuffer(returnValue,callStatus,), Structure.ByValue

   internal fun uniffiSetValue(other: UniffiForeignFutureResultRustBuffer) {
       this.returnValue = other.returnValue;
       // The buffer and status objects are shared with other, not duplicated.
       this.callStatus = other.callStatus;
   }
}
