package io.element.android.libraries.mediaviewer.impl.datasource

/** A room timeline's media, as the gallery shows it. */
class TimelineMediaGalleryDataSource(
    private val room: Any?,
    private val liveMediaTimeline: Any?,
    private val timelineMediaItemsFactory: Any?,
    private val mediaItemsPostProcessor: Any?,
)
