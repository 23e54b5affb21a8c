package io.element.android.appnav.loggedin

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class SendQueues {
    /** Shared factory for several bindings built from two dependencies; classId selects which. */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = error("No binding for class id $classId")
    }
}
