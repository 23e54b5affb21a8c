package io.element.android.libraries.workmanager.impl

/** Schedules the app's background work on WorkManager, for the sessions the observer reports. */
class DefaultWorkManagerScheduler(
    private val workManager: Any?,
    private val sessionObserver: Any?,
)
