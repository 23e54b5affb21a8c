package io.element.android.libraries.push.api.push

/** Starts and stops the foreground service that fetches the events of a push. */
interface FetchPushForegroundServiceManager
