package io.element.android.features.enterprise.impl

import dev.zacsweers.metro.internal.Factory

/** Tells the build meta whether this is an enterprise build. */
class DefaultIsEnterpriseBuild {
    /** This app ships no enterprise module. */
    val isEnterpriseBuild: Boolean = false

    class MetroFactory private constructor() : Factory<Any> {
        override fun invoke(): Any = DefaultIsEnterpriseBuild()

        companion object {
            @JvmField
            val INSTANCE = MetroFactory()
        }
    }
}
