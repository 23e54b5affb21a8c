package io.element.android.libraries.push.impl.notifications

import android.content.Context

/** Loads the avatars that notifications show. */
class DefaultNotificationBitmapLoader(
    private val context: Context,
    private val buildVersionSdkIntProvider: Any?,
)
