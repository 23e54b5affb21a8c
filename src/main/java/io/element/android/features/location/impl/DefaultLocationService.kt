package io.element.android.features.location.impl

import dev.zacsweers.metro.internal.Factory

class DefaultLocationService {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultLocationService()
    }
}
