/*
 * Pairs a Long handle with an optional callback in one native struct. A by-value subclass lets JNA
 * pass it whole.
 */
package uniffi.matrix_sdk_ui

import com.sun.jna.Structure

/**
 * The order here fixes the memory layout: the handle comes first, then the callback.
 */
@Structure.FieldOrder("handle", "free")
internal open class UniffiForeignFutureDroppedCallbackStruct(
    @JvmField internal var handle: Long = 0.toLong(),
    @JvmField internal var free: UniffiForeignFutureDroppedCallback? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureDroppedCallbackStruct) {
        handle = other.handle
        free = other.free
    }

    /**
     * Both defaults are zero and null, so a fresh instance carries no callback.
     */
    internal class UniffiByValue(
        handle: Long = 0.toLong(),
        free: UniffiForeignFutureDroppedCallback? = null,
    ): UniffiForeignFutureDroppedCallbackStruct(handle,free), Structure.ByValue
}
