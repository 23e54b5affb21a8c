package io.element.android.features.call.impl.utils

/** Builds the notification of an incoming call, with the caller's avatar. */
class RingingCallNotificationCreator(
    private val context: Any?,
    private val matrixClientProvider: Any?,
    private val imageLoaderHolder: Any?,
    private val notificationBitmapLoader: Any?,
)
