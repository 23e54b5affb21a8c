package io.element.android.features.securityandprivacy.impl.manageauthorizedspaces

import dev.zacsweers.metro.internal.Factory

/** Holds the spaces selected while the authorized spaces of a room are managed, for one room graph. */
class SpaceSelectionStateHolder {
    /** The graphs' factory for the holder. */
    object MetroFactory : Factory<SpaceSelectionStateHolder> {
        override fun invoke(): SpaceSelectionStateHolder = SpaceSelectionStateHolder()
    }
}
