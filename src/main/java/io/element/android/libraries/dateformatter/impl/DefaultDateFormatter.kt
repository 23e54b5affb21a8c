package io.element.android.libraries.dateformatter.impl

/** Formats dates through the five formatters the graph builds for it, the day formatter third. */
class DefaultDateFormatter(
    private val firstFormatter: Any?,
    private val secondFormatter: Any?,
    private val dayFormatter: Any?,
    private val fourthFormatter: Any?,
    private val fifthFormatter: Any?,
)
