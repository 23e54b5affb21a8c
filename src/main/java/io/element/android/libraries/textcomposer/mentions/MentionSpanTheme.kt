package io.element.android.libraries.textcomposer.mentions

/** The colours of the mention spans, which tell the session's own user apart. */
class MentionSpanTheme(
    private val matrixClient: Any?,
)
