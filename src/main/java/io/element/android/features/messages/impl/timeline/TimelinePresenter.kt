package io.element.android.features.messages.impl.timeline

import dev.zacsweers.metro.Provider

class TimelinePresenter {
    interface Factory {
        /** The assisted factory that the graph builds from the presenter's own factory. */
        class Impl(private val delegateFactory: Any) : Factory
    }

    /** The presenter's own factory, with the room's dependencies in the order the graphs pass them. */
    class MetroFactory(
        private val timelineItemsFactoryCreator: Provider<*>,
        private val room: Provider<*>,
        private val dispatchers: Provider<*>,
        private val sessionCoroutineScope: Provider<*>,
        private val resolveVerifiedUserSendFailurePresenter: Provider<*>,
        private val sendPollResponseAction: Provider<*>,
        private val endPollAction: Provider<*>,
        private val sessionPreferencesStore: Provider<*>,
        private val timelineItemIndexer: Provider<*>,
        private val typingNotificationPresenter: Provider<*>,
        private val roomCallStatePresenter: Provider<*>,
        private val featureFlagService: Provider<*>,
        private val analyticsService: Provider<*>,
        private val activeLiveLocationShareManager: Provider<*>,
        private val markAsFullyRead: Provider<*>,
        private val timelineProtectionPresenter: Provider<*>,
        private val retainedRoomTimelines: Provider<*>,
    ) : dev.zacsweers.metro.internal.Factory<Any> {
        override fun invoke(): Any = TimelinePresenter()
    }
}
