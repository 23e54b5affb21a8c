package io.element.android.libraries.push.impl.notifications

import android.content.Context

/** Shows and cancels the app's notifications. */
class DefaultNotificationDisplayer(
    private val context: Context,
    private val notificationManager: Any?,
)
