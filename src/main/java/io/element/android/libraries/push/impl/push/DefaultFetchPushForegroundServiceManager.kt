package io.element.android.libraries.push.impl.push

import android.content.Context
import io.element.android.libraries.push.api.push.FetchPushForegroundServiceManager

/** Starts and stops the foreground service that fetches the events of a push. */
class DefaultFetchPushForegroundServiceManager(
    private val context: Context,
) : FetchPushForegroundServiceManager
