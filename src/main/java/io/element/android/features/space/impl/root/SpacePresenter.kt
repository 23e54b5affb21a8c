package io.element.android.features.space.impl.root

import dev.zacsweers.metro.internal.Factory

class SpacePresenter {
    /** The graph's factory for the bindings merged here; its cases come with the graph. */
    class MetroFactory : Factory<Any> {
        override fun invoke(): Any = error("No binding yet")
    }
}
