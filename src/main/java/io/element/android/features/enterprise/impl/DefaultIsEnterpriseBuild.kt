package io.element.android.features.enterprise.impl

import dev.zacsweers.metro.internal.Factory

/** Tells the build meta whether this is an enterprise build. */
class DefaultIsEnterpriseBuild {
    /** This app ships no enterprise module. */
    val isEnterpriseBuild: Boolean = false

    /** [INSTANCE] builds the enterprise-build flag, [`INSTANCE$1`] the session's enterprise service. */
    class MetroFactory private constructor(private val classId: Int) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> DefaultIsEnterpriseBuild()
            else -> DefaultSessionEnterpriseService()
        }

        companion object {
            @JvmField
            val INSTANCE = MetroFactory(0)

            @JvmField
            val `INSTANCE$1` = MetroFactory(1)
        }
    }
}
