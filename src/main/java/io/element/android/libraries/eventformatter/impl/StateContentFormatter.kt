package io.element.android.libraries.eventformatter.impl

/** Formats room state events as text, from the strings. */
class StateContentFormatter(
    private val stringProvider: Any?,
)
