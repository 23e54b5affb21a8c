package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

// The VTable for a foreign implementation of [SyncServiceStateObserver]: function pointers for
// freeing and cloning it, and one for each callback method.
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
open class UniffiVTableCallbackInterfaceSyncServiceStateObserver(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var onUpdate: UniffiCallbackInterfaceSyncServiceStateObserverMethod0? = null
) : Structure() {
    /**
     * Overwrites all three fields with those of other, which stays unchanged. JNA copies them to
     * native memory on its next write.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSyncServiceStateObserver) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onUpdate = other.onUpdate
    }

    /**
     * Inherits the field order; Structure.ByValue has JNA pass the whole struct, not its address.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onUpdate: UniffiCallbackInterfaceSyncServiceStateObserverMethod0? = null
    ) : UniffiVTableCallbackInterfaceSyncServiceStateObserver(uniffiFree, uniffiClone, onUpdate), Structure.ByValue
}
