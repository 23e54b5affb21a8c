package io.element.android.features.messages.impl.timeline.groups

import dev.zacsweers.metro.internal.Factory

/** Groups consecutive timeline items of a room. */
class TimelineItemGrouper {
    /** The graphs' factory: builds the groups consecutive timeline items of a room. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = TimelineItemGrouper()
    }
}
