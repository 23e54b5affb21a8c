package io.element.android.libraries.matrix.api.timeline

import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.core.UserId

/** A message of a room's timeline. */
data class EventTimelineItem(
    val eventId: EventId,
    val sender: UserId,
    val body: String,
    val formattedBody: String?,
    val timestamp: Long,
)
