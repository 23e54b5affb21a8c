package io.element.android.libraries.push.impl.notifications.channels

/** The app's notification channels. */
class DefaultNotificationChannels(
    private val notificationManager: Any?,
    private val stringProvider: Any?,
    private val context: Any?,
    private val enterpriseService: Any?,
    private val appPreferencesStore: Any?,
    private val dispatchers: Any?,
)
