// Stand-in for AndroidX Core's NotificationManagerCompat (Google Maven, not reachable here):
// only the factory method that the app graph calls.
package androidx.core.app

import android.content.Context

class NotificationManagerCompat private constructor(
    private val context: Context,
) {
    companion object {
        @JvmStatic
        fun from(context: Context): NotificationManagerCompat = NotificationManagerCompat(context)
    }
}
