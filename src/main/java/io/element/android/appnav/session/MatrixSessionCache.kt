package io.element.android.appnav.session

import dev.zacsweers.metro.internal.Factory

class MatrixSessionCache {
    /** The graphs' merged factory (not filled yet: it builds nothing). */
    class MetroFactory : Factory<Any> {
        override fun invoke(): Any = error("No binding")
    }
}
