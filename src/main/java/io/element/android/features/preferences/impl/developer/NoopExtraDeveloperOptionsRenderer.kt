package io.element.android.features.preferences.impl.developer

import dev.zacsweers.metro.internal.Factory

class NoopExtraDeveloperOptionsRenderer {
    /**
     * The graphs' factory for the developer options renderer.
     */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = NoopExtraDeveloperOptionsRenderer()
    }
}
