/*
 * Holds three native function slots of a callback table as a JNA structure; FieldOrder pins free,
 * clone and onUpdate to the positions native code reads.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

// The VTable for a foreign implementation of [SpaceServiceSpaceFiltersListener]: function pointers for
// freeing and cloning it, and one for each callback method.
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
open class UniffiVTableCallbackInterfaceSpaceServiceSpaceFiltersListener(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var onUpdate: UniffiCallbackInterfaceSpaceServiceSpaceFiltersListenerMethod0? = null
) : Structure() {
    /**
     * Copies other's slots into this existing instance, one assignment per FieldOrder entry.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSpaceServiceSpaceFiltersListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onUpdate = other.onUpdate
    }

    /**
     * Forwards every argument to the parent; Structure.ByValue makes JNA pass the contents rather
     * than a pointer.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onUpdate: UniffiCallbackInterfaceSpaceServiceSpaceFiltersListenerMethod0? = null
    ) : UniffiVTableCallbackInterfaceSpaceServiceSpaceFiltersListener(uniffiFree, uniffiClone, onUpdate), Structure.ByValue
}
