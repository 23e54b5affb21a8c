package io.element.android.features.roommembermoderation.impl

/** The presenter of a room member's moderation actions, from the room, the dispatchers and analytics. */
class RoomMemberModerationPresenter(
    private val room: Any?,
    private val dispatchers: Any?,
    private val analyticsService: Any?,
)
