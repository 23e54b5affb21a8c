package io.element.android.features.call.impl.utils

/** Keeps the call that is ringing or running, and its notification. */
class DefaultActiveCallManager(
    private val context: Any?,
    private val appCoroutineScope: Any?,
    private val onMissedCallNotificationHandler: Any?,
    private val ringingCallNotificationCreator: Any?,
    private val notificationManagerCompat: Any?,
    private val matrixClientProvider: Any?,
    private val currentCallService: Any?,
    private val appForegroundStateService: Any?,
    private val imageLoaderHolder: Any?,
    private val clock: Any?,
)
