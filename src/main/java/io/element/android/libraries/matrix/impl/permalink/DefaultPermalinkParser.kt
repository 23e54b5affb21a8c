package io.element.android.libraries.matrix.impl.permalink

import dev.zacsweers.metro.internal.Factory

class DefaultPermalinkParser {
    /** Shared factory; classId selects what invoke builds: 0 the parser, 1 ([INSTANCE]) the permalink builder. */
    class MetroFactory(
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> DefaultPermalinkParser()
            1 -> DefaultPermalinkBuilder()
            else -> error("No binding for class id $classId")
        }

        companion object {
            @JvmField
            val INSTANCE = MetroFactory(1)
        }
    }
}
