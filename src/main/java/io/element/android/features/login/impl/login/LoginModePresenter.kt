package io.element.android.features.login.impl.login

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class LoginModePresenter {
    /** Shared factory for several bindings built from four dependencies; classId selects which. */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>,
        private val fourth: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = error("No binding for class id $classId")
    }
}
