package io.element.android.features.messages.impl.timeline

/** Provides the HTML converter of a room's timeline. */
class DefaultHtmlConverterProvider(
    private val mentionSpanProvider: Any?,
)
