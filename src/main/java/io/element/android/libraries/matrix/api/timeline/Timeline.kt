package io.element.android.libraries.matrix.api.timeline

import kotlinx.coroutines.flow.Flow

/** A room's timeline of events. */
interface Timeline {
    /** The timeline's items, oldest first, as they change. */
    val timelineItems: Flow<List<EventTimelineItem>>

    /** Sends a message: its plain [body] and, if given, its HTML form [htmlBody]. */
    suspend fun sendMessage(body: String, htmlBody: String?): Result<Unit>
}
