package io.element.android.libraries.push.impl.notifications

/** Renders the notification drawer's events through the displayer, for the session's accounts. */
class NotificationRenderer(
    private val notificationDisplayer: Any?,
    private val notificationDataFactory: Any?,
    private val enterpriseService: Any?,
    private val sessionStore: Any?,
    private val analyticsService: Any?,
)
