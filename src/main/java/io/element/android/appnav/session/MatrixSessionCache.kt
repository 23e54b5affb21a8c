package io.element.android.appnav.session

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.root.RootPresenter

class MatrixSessionCache {
    /** Shared factory for several bindings built from three dependencies; classId selects which. */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            // The logout screen's presenter: the client, its encryption service and the work scheduler.
            3 -> RootPresenter(first()!!, second()!!, third()!!, classId)
            else -> error("No binding for class id $classId")
        }
    }
}
