package io.element.android.libraries.mediaviewer.impl.model

import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.mediaviewer.api.MediaInfo

/** An item of a room's media list: a date separator, a media event, or a loading indicator. */
sealed interface MediaItem {
    data class DateSeparator(val formattedDate: String) : MediaItem

    data class Event(
        val eventId: EventId?,
        val mediaInfo: MediaInfo,
        val mediaSource: MediaSource,
        val thumbnailSource: MediaSource?,
    ) : MediaItem

    /** Shown while more items load; [direction] tells which end of the list they load at. */
    data class LoadingIndicator(val direction: Boolean, val timestamp: Long) : MediaItem

    /** The key under which the gallery's voice message presenter is bound; no list holds one yet. */
    class Voice
}
