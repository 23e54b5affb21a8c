package io.element.android.features.messages.impl.timeline.model

/** An item of the room's timeline. */
sealed interface TimelineItem {
    /** An event of the timeline. */
    class Event : TimelineItem
}
