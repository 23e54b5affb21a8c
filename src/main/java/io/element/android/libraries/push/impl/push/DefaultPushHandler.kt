package io.element.android.libraries.push.impl.push

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Handles a push: records it, then fetches and shows the events it announces. */
class DefaultPushHandler(
    private val pushDataStoreCounter: Any?,
    private val pushClientSecret: Any?,
    private val buildMeta: Any?,
    private val diagnosticPushHandler: Any?,
    private val pushHistoryService: Any?,
    private val userPushStoreFactory: Any?,
    private val analyticsService: Any?,
    private val systemClock: Any?,
    private val workManagerScheduler: Any?,
    private val syncPendingNotificationsRequestBuilderFactory: Any?,
    private val notificationResultProcessor: Any?,
    private val coroutineDispatchers: Any?,
) {
    class MetroFactory(
        private val pushDataStoreCounter: Provider<*>,
        private val pushClientSecret: Provider<*>,
        private val buildMeta: Provider<*>,
        private val diagnosticPushHandler: Provider<*>,
        private val pushHistoryService: Provider<*>,
        private val userPushStoreFactory: Provider<*>,
        private val analyticsService: Provider<*>,
        private val systemClock: Provider<*>,
        private val workManagerScheduler: Provider<*>,
        private val syncPendingNotificationsRequestBuilderFactory: Provider<*>,
        private val notificationResultProcessor: Provider<*>,
        private val coroutineDispatchers: Provider<*>,
    ) : Factory<Any> {
        override fun invoke(): Any = DefaultPushHandler(
            pushDataStoreCounter(),
            pushClientSecret(),
            buildMeta(),
            diagnosticPushHandler(),
            pushHistoryService(),
            userPushStoreFactory(),
            analyticsService(),
            systemClock(),
            workManagerScheduler(),
            syncPendingNotificationsRequestBuilderFactory(),
            notificationResultProcessor(),
            coroutineDispatchers(),
        )
    }
}
