package io.element.android.x.di

import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.matrix.api.timeline.TimelineProvider
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsSendMessageWatcher

/** The graph of one joined room: its screens' node factories and its timelines. */
interface RoomGraph : NodeFactoriesBindings {
    val analyticsSendMessageWatcher: NoopAnalyticsSendMessageWatcher
    val pinnedEventsTimelineProvider: DefaultPinnedEventsTimelineProvider
    val timelineProvider: TimelineProvider
}
