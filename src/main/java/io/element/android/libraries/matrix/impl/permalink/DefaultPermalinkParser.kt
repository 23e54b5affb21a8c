package io.element.android.libraries.matrix.impl.permalink

import dev.zacsweers.metro.internal.Factory

class DefaultPermalinkParser {
    /** Shared factory; classId selects what invoke builds. The graph uses only 0. */
    class MetroFactory(
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> DefaultPermalinkParser()
            else -> error("No binding for class id $classId")
        }
    }
}
