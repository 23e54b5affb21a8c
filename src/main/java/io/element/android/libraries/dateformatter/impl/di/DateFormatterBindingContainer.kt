package io.element.android.libraries.dateformatter.impl.di

import dev.zacsweers.metro.internal.Factory
import java.util.Locale
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.TimeZone

/** The clock, locale and time zone that the date formatters read. */
object DateFormatterBindingContainer {
    /** One factory class for the three bindings: INSTANCE the clock, `INSTANCE$1` the locale, `INSTANCE$2` the time zone. */
    class ProvidesClockMetroFactory private constructor(private val classId: Int) : Factory<Any> {
        @OptIn(ExperimentalTime::class)
        override fun invoke(): Any = when (classId) {
            0 -> Clock.System
            1 -> Locale.getDefault()
            else -> TimeZone.currentSystemDefault()
        }

        companion object {
            @JvmField
            val INSTANCE = ProvidesClockMetroFactory(0)

            @JvmField
            val `INSTANCE$1` = ProvidesClockMetroFactory(1)

            @JvmField
            val `INSTANCE$2` = ProvidesClockMetroFactory(2)
        }
    }
}
