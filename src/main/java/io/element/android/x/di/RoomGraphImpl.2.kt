package io.element.android.x.di

import dev.zacsweers.metro.Provider
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.libraries.matrix.api.timeline.TimelineProvider
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsSendMessageWatcher

// Room-scoped graph implementation, also acting as the factory for space flow graphs.
internal class RoomGraphImpl(
    @JvmField internal val defaultPinnedEventsTimelineProvider: Provider<DefaultPinnedEventsTimelineProvider>,
    @JvmField internal val timelineControllerProvider: Provider<TimelineController>,
) : RoomGraph, SpaceFlowGraph.Factory {
    /**
     * Each call builds a separate SpaceFlowGraphImpl tied to this room graph and the given list.
     */
    override fun create(list: RustSpaceRoomList): SpaceFlowGraph {
        return SpaceFlowGraphImpl(this, list)
    }

    // A new watcher is created on every access.
    override val analyticsSendMessageWatcher: NoopAnalyticsSendMessageWatcher
        get() = NoopAnalyticsSendMessageWatcher()

    override val pinnedEventsTimelineProvider: DefaultPinnedEventsTimelineProvider
        get() = defaultPinnedEventsTimelineProvider()

    /**
     * A TimelineController from the provider serves as the TimelineProvider, and the provider is
     * invoked on every read rather than cached here.
     */
    override val timelineProvider: TimelineProvider
        get() = timelineControllerProvider()

    /**
     * Nothing is cached here, so each call fetches the map again.
     */
    override fun nodeFactories() = getMapOfKClass_out_Node_ToAssistedNodeFactory___()
}
