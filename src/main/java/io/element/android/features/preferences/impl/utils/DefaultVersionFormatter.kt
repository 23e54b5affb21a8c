package io.element.android.features.preferences.impl.utils

/** Formats the app's version for the preferences root screen, from the string provider and the build meta. */
class DefaultVersionFormatter(
    private val stringProvider: Any?,
    private val buildMeta: Any?,
)
