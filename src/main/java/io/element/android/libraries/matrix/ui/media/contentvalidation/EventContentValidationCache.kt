package io.element.android.libraries.matrix.ui.media.contentvalidation

import io.element.android.libraries.matrix.api.core.EventId
import java.util.concurrent.ConcurrentHashMap

/** Remembers the validation state of events' content. */
open class EventContentValidationCache {
    private val states = ConcurrentHashMap<EventId, NoopContentValidationState>()

    /** The validation state of the content of [eventId], or null when it was never validated. */
    fun get(eventId: EventId): NoopContentValidationState? = states[eventId]
}
