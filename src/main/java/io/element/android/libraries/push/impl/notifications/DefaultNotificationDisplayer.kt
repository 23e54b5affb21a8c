/*
 * Posts a diagnostic notification through the platform NotificationManager and reports whether it
 * was shown. It first checks that notifications are enabled and creates the notification's
 * channel.
 */
package io.element.android.libraries.push.impl.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/** Shows and cancels the app's notifications. */
class DefaultNotificationDisplayer(
    private val context: Context,
    private val notificationManager: Any?,
) {
    /** Shows the troubleshooter's test notification; false where the app may not show notifications. */
    fun displayDiagnosticNotification(title: String, text: String): Boolean {
        // Without a notification manager nothing can be posted.
        val manager = context.getSystemService(NotificationManager::class.java) ?: return false
        // With notifications turned off the notification would not appear, so it reports false
        // before touching channels.
        if (!manager.areNotificationsEnabled()) return false
        manager.createNotificationChannel(NotificationChannel(DIAGNOSTIC_CHANNEL, title, NotificationManager.IMPORTANCE_DEFAULT))
        val notification = Notification.Builder(context, DIAGNOSTIC_CHANNEL)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        // The tag and id are fixed, so each new diagnostic notification replaces the previous one.
        manager.notify(DIAGNOSTIC_TAG, DIAGNOSTIC_ID, notification)
        return true
    }

    private companion object {
        const val DIAGNOSTIC_CHANNEL = "goga_diagnostic"
        const val DIAGNOSTIC_TAG = "DIAGNOSTIC"
        const val DIAGNOSTIC_ID = 888
    }
}
