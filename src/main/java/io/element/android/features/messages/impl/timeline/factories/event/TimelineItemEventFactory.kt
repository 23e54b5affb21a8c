package io.element.android.features.messages.impl.timeline.factories.event

/** Builds the timeline items of events. */
class TimelineItemEventFactory {
    interface Creator {
        /** The assisted factory that the graph builds from the class's own factory. */
        class Impl(private val delegateFactory: Any) : Creator
    }
}
