/*
 * Builds and posts the app-update notification, on its own channel where the platform has
 * channels, tagged by the channel id.
 */
package io.element.android.libraries.appupdate

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import ru.goga.chat.internal.debug.R

/**
 * Tells the user about the update in one notification, which a later one replaces. With the
 * installer's confirmation [request] a tap opens it; without, a tap opens the app.
 */
internal fun show(context: Context, request: Intent?) {
    // Without a notification manager nothing is posted.
    val manager = context.getSystemService(NotificationManager::class.java) ?: return
    // Channels exist from Android O; one fixed id means repeated calls reuse one channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        manager.createNotificationChannel(
            NotificationChannel("goga_app_updates", context.getString(R.string.app_update_channel), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
    // Without a request the app's launch intent is used; if that is null, the notification gets no
    // tap action.
    val open = request ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
    // The Context-only builder is deprecated; request code 0 with FLAG_UPDATE_CURRENT refreshes
    // the extras of a matching pending intent on each call.
    @Suppress("DEPRECATION")
    val notification = Notification.Builder(context)
        .setSmallIcon(android.R.drawable.stat_sys_download_done)
        .setContentTitle(context.getString(if (request == null) R.string.app_update_available else R.string.app_update_confirm))
        .setContentIntent(open?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE) })
        .setAutoCancel(true)
        .apply { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) setChannelId("goga_app_updates") }
        .build()
    manager.notify("goga_app_updates", 1, notification)
}
