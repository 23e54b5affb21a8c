package io.element.android.features.invite.impl

/** Declines a room invite, and clears the invite's notification. */
class DefaultDeclineInvite(
    private val client: Any?,
    private val notificationDrawerManager: Any?,
    private val seenInvitesStore: Any?,
)
