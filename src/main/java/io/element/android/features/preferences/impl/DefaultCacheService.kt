package io.element.android.features.preferences.impl

import dev.zacsweers.metro.internal.Factory

class DefaultCacheService {
    /**
     * The graphs' factory: `INSTANCE` (classId 0) builds the cache service, `INSTANCE$1`
     * (classId 1) the preferences entry point.
     */
    class MetroFactory private constructor(private val classId: Int) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> DefaultCacheService()
            1 -> DefaultPreferencesEntryPoint()
            else -> throw IllegalArgumentException("No binding for classId $classId")
        }

        companion object {
            @JvmField
            val INSTANCE = MetroFactory(0)

            @JvmField
            val `INSTANCE$1` = MetroFactory(1)
        }
    }
}
