package io.element.android.features.enterprise.impl.remoteconfig

import dev.zacsweers.metro.internal.Factory

class DefaultCustomMapTilerConfigProvider {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultCustomMapTilerConfigProvider()
    }
}
