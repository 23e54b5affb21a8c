/*
 * Presents a room's timeline from a lease taken on RetainedRoomTimelines, falling back to the
 * room's live timeline when no lease is granted. The lease is taken once per composition and
 * closed when the presenter leaves it. The graph builds the presenter through Factory.Impl, which
 * delegates to MetroFactory. MetroFactory takes many providers but builds the presenter from the
 * room and the retained timelines.
 */
package io.element.android.features.messages.impl.timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import dev.zacsweers.metro.Provider
import io.element.android.features.messages.impl.timeline.retention.RetainedRoomTimelines
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.api.timeline.EventTimelineItem
import kotlinx.coroutines.flow.map

/**
 * The room's timeline, newest first, as the retained timelines keep it: a room opened again shows
 * its latest items at once.
 */
class TimelinePresenter internal constructor(
    private val room: JoinedRoom,
    private val retainedRoomTimelines: RetainedRoomTimelines,
) {
    @Composable
    fun present(): TimelineState {
        // acquire may return null, and every use of the lease below handles that case.
        val lease = remember { retainedRoomTimelines.acquire(room) }
        // Keyed on the lease, so the lease is closed exactly once when this composition ends.
        DisposableEffect(lease) { onDispose { lease?.close() } }
        // The initial value is the lease's current items, so a reopened room shows them on the
        // first frame, while without a lease it starts empty.
        val items by remember {
            // Leased items keep their stored order and only event items pass. Live items are
            // reversed with asReversed, which gives a view rather than a copy, to put the newest
            // first.
            lease?.items?.map { it.filterIsInstance<EventTimelineItem>() } ?: room.liveTimeline.timelineItems.map { it.asReversed() }
        }.collectAsState(lease?.items?.value.orEmpty().filterIsInstance<EventTimelineItem>())
        return TimelineState(items)
    }

    interface Factory {
        fun create(): TimelinePresenter

        /** The assisted factory that the graph builds from the presenter's own factory. */
        class Impl(private val delegateFactory: Any) : Factory {
            /**
             * The delegate must be a MetroFactory, or this cast throws.
             */
            override fun create() = (delegateFactory as MetroFactory).invoke() as TimelinePresenter
        }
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
        /**
         * Each call builds a new presenter from the current room and retained-timelines providers,
         * cast to their types.
         */
        override fun invoke(): Any = TimelinePresenter(room() as JoinedRoom, retainedRoomTimelines() as RetainedRoomTimelines)
    }
}

/** The timeline's messages, newest first. */
data class TimelineState(val items: List<EventTimelineItem>)
