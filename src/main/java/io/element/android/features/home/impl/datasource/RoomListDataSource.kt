package io.element.android.features.home.impl.datasource

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** The home screen's room list of one session. */
class RoomListDataSource(
    private val roomListService: Any?,
    private val roomListRoomSummaryFactory: Any?,
    private val coroutineDispatchers: Any?,
    private val notificationSettingsService: Any?,
    private val sessionCoroutineScope: Any?,
    private val dateTimeObserver: Any?,
    private val analyticsService: Any?,
) {
    /** The session graph's factory for it. */
    class MetroFactory(
        private val roomListService: Provider<*>,
        private val roomListRoomSummaryFactory: Provider<*>,
        private val coroutineDispatchers: Provider<*>,
        private val notificationSettingsService: Provider<*>,
        private val sessionCoroutineScope: Provider<*>,
        private val dateTimeObserver: Provider<*>,
        private val analyticsService: Provider<*>,
    ) : Factory<Any> {
        override fun invoke(): Any = RoomListDataSource(
            roomListService(),
            roomListRoomSummaryFactory(),
            coroutineDispatchers(),
            notificationSettingsService(),
            sessionCoroutineScope(),
            dateTimeObserver(),
            analyticsService(),
        )
    }
}
