package io.element.android.libraries.textcomposer.mentions

import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser

/** Makes the mention spans of the composer and the timeline, from the permalink parser, the mention formatter and the theme. */
class MentionSpanProvider(
    private val permalinkParser: DefaultPermalinkParser,
    private val mentionSpanFormatter: Any?,
    private val mentionSpanTheme: MentionSpanTheme,
)
