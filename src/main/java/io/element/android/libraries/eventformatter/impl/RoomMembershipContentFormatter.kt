package io.element.android.libraries.eventformatter.impl

/** Formats room membership changes as text, from the client and the strings. */
class RoomMembershipContentFormatter(
    private val matrixClient: Any?,
    private val stringProvider: Any?,
)
