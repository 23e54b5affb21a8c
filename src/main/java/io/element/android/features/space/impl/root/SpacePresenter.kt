package io.element.android.features.space.impl.root

import dev.zacsweers.metro.internal.Factory

/** Presenter of a space's screen. */
class SpacePresenter {
    /** The graphs' merged factory that builds it (not filled yet: it builds nothing). */
    class MetroFactory : Factory<Any> {
        override fun invoke(): Any = error("No binding")
    }
}
