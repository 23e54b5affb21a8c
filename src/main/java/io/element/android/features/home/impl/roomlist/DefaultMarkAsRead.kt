package io.element.android.features.home.impl.roomlist

/** Marks a room of the room list as read: the client, the notification drawer, the session preferences and the dispatchers. */
class DefaultMarkAsRead(
    private val client: Any?,
    private val notificationDrawerManager: Any?,
    private val sessionPreferencesStore: Any?,
    private val dispatchers: Any?,
)
