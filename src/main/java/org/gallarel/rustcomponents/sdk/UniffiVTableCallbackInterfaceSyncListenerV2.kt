package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

// The VTable for a foreign implementation of [SyncListenerV2]: function pointers for
// freeing and cloning it, and one for each callback method.
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
open class UniffiVTableCallbackInterfaceSyncListenerV2(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var onUpdate: UniffiCallbackInterfaceSyncListenerV2Method0? = null
) : Structure() {
    /**
     * Copies the three function pointers from other into this instance. Native memory sees the
     * change only once JNA writes the struct.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSyncListenerV2) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onUpdate = other.onUpdate
    }

    /**
     * Same layout; Structure.ByValue has JNA pass the struct's contents, not its address.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onUpdate: UniffiCallbackInterfaceSyncListenerV2Method0? = null
    ) : UniffiVTableCallbackInterfaceSyncListenerV2(uniffiFree, uniffiClone, onUpdate), Structure.ByValue
}
