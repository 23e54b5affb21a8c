package io.element.android.appnav.root

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class RootNavStateFlowFactory {
    /** Shared factory for several bindings built from five dependencies; classId selects which. */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>,
        private val fourth: Provider<*>,
        private val fifth: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = error("No binding for class id $classId")
    }
}
