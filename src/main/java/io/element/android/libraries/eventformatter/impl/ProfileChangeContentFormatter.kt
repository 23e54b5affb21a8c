package io.element.android.libraries.eventformatter.impl

/** Formats profile changes as text, from the strings. */
class ProfileChangeContentFormatter(
    private val stringProvider: Any?,
)
