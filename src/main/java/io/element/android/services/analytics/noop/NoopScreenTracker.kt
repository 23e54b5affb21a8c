package io.element.android.services.analytics.noop

import dev.zacsweers.metro.internal.Factory

/** Tracks no screens: this build sends no analytics. */
class NoopScreenTracker {
    /** [INSTANCE] builds the screen tracker, [`INSTANCE$1`] the analytics service. */
    class MetroFactory private constructor(private val classId: Int) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> NoopScreenTracker()
            else -> NoopAnalyticsService()
        }

        companion object {
            @JvmField
            val INSTANCE = MetroFactory(0)

            @JvmField
            val `INSTANCE$1` = MetroFactory(1)
        }
    }
}
