/*
 * A JNA struct that pairs a handle with a free callback, in that field order. uniffiSetValue takes
 * both fields from another instance, and UniffiByValue lets the pair be passed by value.
 */
package uniffi.matrix_sdk

import com.sun.jna.Structure

@Structure.FieldOrder("handle", "free")
open class UniffiForeignFutureDroppedCallbackStruct(
    @JvmField var handle: Long = 0L,
    @JvmField var free: UniffiForeignFutureDroppedCallback? = null
): Structure() {

    internal fun uniffiSetValue(other: UniffiForeignFutureDroppedCallbackStruct) {
        this.handle = other.handle
        this.free = other.free
    }

    class UniffiByValue(
        handle: Long = 0L,
        free: UniffiForeignFutureDroppedCallback? = null
    ): UniffiForeignFutureDroppedCallbackStruct(handle, free), Structure.ByValue
}
