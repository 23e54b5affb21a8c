package io.element.android.libraries.textcomposer.mentions

/** Formats a mention's text from the room's member and room names. */
class DefaultMentionSpanFormatter(
    private val roomMemberProfilesCache: Any?,
    private val roomNamesCache: Any?,
)
