/*
 * Wraps the compat notification manager and declares no methods of its own.
 */
package io.element.android.libraries.push.impl.notifications

import androidx.core.app.NotificationManagerCompat

class DefaultActiveNotificationsProvider(
    private val notificationManager: NotificationManagerCompat,
)
