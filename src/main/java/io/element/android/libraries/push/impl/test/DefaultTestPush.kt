package io.element.android.libraries.push.impl.test

import android.content.res.Resources
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

class DefaultTestPush {
    /** Shared factory for several bindings built from one dependency; classId selects which. */
    class MetroFactory(
        private val dependency: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            14 -> AndroidStringProvider(dependency() as Resources)
            else -> error("No binding for class id $classId")
        }
    }
}
