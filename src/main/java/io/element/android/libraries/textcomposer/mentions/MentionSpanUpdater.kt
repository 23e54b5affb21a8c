package io.element.android.libraries.textcomposer.mentions

/** Updates the mention spans of a text with the room's member and room names, in the mention theme. */
class MentionSpanUpdater(
    private val mentionSpanFormatter: Any?,
    private val mentionSpanTheme: Any?,
    private val roomMemberProfilesCache: Any?,
    private val roomNamesCache: Any?,
)
