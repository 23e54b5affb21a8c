package io.element.android.features.securityandprivacy.impl.manageauthorizedspaces

import dev.zacsweers.metro.internal.Factory

/** Holds the spaces selected while managing a room's authorised spaces. */
class SpaceSelectionStateHolder {
    /** The graphs' factory: builds the holds the spaces selected while managing a room's authorised spaces. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = SpaceSelectionStateHolder()
    }
}
