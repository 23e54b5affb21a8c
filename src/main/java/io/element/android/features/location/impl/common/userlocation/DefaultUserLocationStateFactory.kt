package io.element.android.features.location.impl.common.userlocation

import dev.zacsweers.metro.internal.Factory

/** Builds the state of the user's location. */
class DefaultUserLocationStateFactory {
    /** The graphs' factory: builds the builds the state of the user's location. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultUserLocationStateFactory()
    }
}
