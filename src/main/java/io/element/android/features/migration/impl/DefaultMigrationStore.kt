package io.element.android.features.migration.impl

import dev.zacsweers.metro.internal.Factory

class DefaultMigrationStore {
    /** The graph's factory for the bindings merged here; its cases come with the graph. */
    class MetroFactory : Factory<Any> {
        override fun invoke(): Any = error("No binding yet")
    }
}
