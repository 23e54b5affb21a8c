package io.element.android.features.leaveroom.impl

/** The presenter of the leave room confirmation, from the client, the dispatchers and the notification conversations. */
class LeaveRoomPresenter(
    private val client: Any?,
    private val dispatchers: Any?,
    private val notificationConversationService: Any?,
)
