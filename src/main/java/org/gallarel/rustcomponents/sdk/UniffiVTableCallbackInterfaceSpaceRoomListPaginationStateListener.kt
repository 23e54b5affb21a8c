/*
 * Mirrors a native table of three function slots, free, clone and update, as a JNA structure whose
 * FieldOrder fixes that layout; fields are public @JvmField so JNA reflection can see them.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

// The VTable for a foreign implementation of [SpaceRoomListPaginationStateListener]: function pointers for
// freeing and cloning it, and one for each callback method.
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceSpaceRoomListPaginationStateListener(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var onUpdate: UniffiCallbackInterfaceSpaceRoomListPaginationStateListenerMethod0? = null
) : Structure() {
    /**
     * Overwrites each slot from other in place, so holders of this instance see the new pointers.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSpaceRoomListPaginationStateListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onUpdate = other.onUpdate
    }

    /**
     * With Structure.ByValue, JNA passes the table's contents, not its address.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onUpdate: UniffiCallbackInterfaceSpaceRoomListPaginationStateListenerMethod0? = null
    ) : UniffiVTableCallbackInterfaceSpaceRoomListPaginationStateListener(uniffiFree, uniffiClone, onUpdate), Structure.ByValue
}
