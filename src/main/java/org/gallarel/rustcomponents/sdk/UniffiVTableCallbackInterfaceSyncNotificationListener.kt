/*
 * Maps a native table of function slots for free, clone and onNotification as a JNA structure,
 * with FieldOrder setting the layout that native code reads by position. Here the callback slot is
 * onNotification, not onUpdate, and the annotation names it to match.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

// The VTable for a foreign implementation of [SyncNotificationListener]: function pointers for
// freeing and cloning it, and one for each callback method.
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onNotification")
open class UniffiVTableCallbackInterfaceSyncNotificationListener(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var onNotification: UniffiCallbackInterfaceSyncNotificationListenerMethod0? = null
) : Structure() {
    /**
     * Overwrites all three slots from other in place.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSyncNotificationListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onNotification = other.onNotification
    }

    /**
     * ByValue subtype for passing the table by value.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onNotification: UniffiCallbackInterfaceSyncNotificationListenerMethod0? = null
    ) : UniffiVTableCallbackInterfaceSyncNotificationListener(uniffiFree, uniffiClone, onNotification), Structure.ByValue
}
