/*
 * A JNA Structure holds three nullable callback slots in a fixed native order, UniffiByValue
 * reuses that layout for by-value passing, and uniffiSetValue overwrites this instance's slots
 * with another's.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceRoomListEntriesListener(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var onUpdate: UniffiCallbackInterfaceRoomListEntriesListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onUpdate: UniffiCallbackInterfaceRoomListEntriesListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceRoomListEntriesListener(uniffiFree, uniffiClone, onUpdate),
        Structure.ByValue

    /**
     * Copies references only, slot for slot, and native memory sees the new values once JNA writes
     * the structure, for example before it is passed to a native call.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceRoomListEntriesListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onUpdate = other.onUpdate
    }

}
