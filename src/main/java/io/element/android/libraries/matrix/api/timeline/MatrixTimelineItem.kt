package io.element.android.libraries.matrix.api.timeline

/** An item of the SDK's timeline. */
sealed interface MatrixTimelineItem {
    /** An event, known by the timeline's [uniqueId] for it. */
    data class Event(val uniqueId: String) : MatrixTimelineItem
}
