package io.element.android.features.migration.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class DefaultMigrationStore {
    /** Shared factory for several bindings built from one dependency; classId selects which. */
    class MetroFactory(
        private val dependency: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = error("No binding for class id $classId")
    }
}
