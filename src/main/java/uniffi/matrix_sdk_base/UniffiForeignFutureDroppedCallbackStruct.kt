/*
 * Mirrors a native struct that pairs a Long handle with a free callback, laid out for JNA as
 * handle then free. UniffiByValue is the by-value form for passing it inline, and uniffiSetValue
 * copies both fields from another instance.
 */
package uniffi.matrix_sdk_base

import com.sun.jna.Structure

@Structure.FieldOrder("handle", "free")
internal open class UniffiForeignFutureDroppedCallbackStruct : Structure {
    constructor() : super() {
    }
    constructor(
        handle: Long = 0.toLong(), 
        free: UniffiForeignFutureDroppedCallback? = null, 
    ): super() {
        this.handle = handle
        this.free = free
    }

    @JvmField var handle: Long = 0.toLong()
    @JvmField var free: UniffiForeignFutureDroppedCallback? = null

    class UniffiByValue(
        handle: Long = 0.toLong(), 
        free: UniffiForeignFutureDroppedCallback? = null, 
    ) : UniffiForeignFutureDroppedCallbackStruct(handle,free,), Structure.ByValue

   internal fun uniffiSetValue(other: UniffiForeignFutureDroppedCallbackStruct) {
       this.handle = other.handle;
       this.free = other.free;
   }
}
