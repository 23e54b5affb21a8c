package io.element.android.libraries.dateformatter.impl

/** Formats durations for the locale in use. */
class DefaultDurationFormatter(
    private val localeChangeObserver: Any?,
    private val locale: Any?,
)
