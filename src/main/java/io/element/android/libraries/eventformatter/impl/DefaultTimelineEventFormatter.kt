package io.element.android.libraries.eventformatter.impl

/** Formats a timeline event as text, with the strings, the build meta and the room membership, profile change and state content formatters. */
class DefaultTimelineEventFormatter(
    private val stringProvider: Any?,
    private val buildMeta: Any?,
    private val roomMembershipContentFormatter: Any?,
    private val profileChangeContentFormatter: Any?,
    private val stateContentFormatter: Any?,
)
