/*
 * Describes for JNA a native callback table with free, clone and onUpdate slots; FieldOrder keeps
 * them in the order the native struct expects.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

// The VTable for a foreign implementation of [SpaceRoomListSpaceListener]: function pointers for
// freeing and cloning it, and one for each callback method.
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
open class UniffiVTableCallbackInterfaceSpaceRoomListSpaceListener(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var onUpdate: UniffiCallbackInterfaceSpaceRoomListSpaceListenerMethod0? = null
) : Structure() {
    /**
     * Copies the three pointers field by field; only the Java fields change until JNA next writes
     * this structure to native memory.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSpaceRoomListSpaceListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onUpdate = other.onUpdate
    }

    /**
     * ByValue variant, so JNA copies the struct's bytes into a call instead of a pointer.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onUpdate: UniffiCallbackInterfaceSpaceRoomListSpaceListenerMethod0? = null
    ) : UniffiVTableCallbackInterfaceSpaceRoomListSpaceListener(uniffiFree, uniffiClone, onUpdate), Structure.ByValue
}
