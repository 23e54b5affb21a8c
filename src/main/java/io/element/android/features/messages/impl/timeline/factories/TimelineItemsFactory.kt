package io.element.android.features.messages.impl.timeline.factories

/** Builds a room's timeline items. */
class TimelineItemsFactory {
    interface Creator {
        /** The assisted factory that the graph builds from the class's own factory. */
        class Impl(private val delegateFactory: Any) : Creator
    }
}
