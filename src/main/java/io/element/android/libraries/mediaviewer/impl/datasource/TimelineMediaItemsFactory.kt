package io.element.android.libraries.mediaviewer.impl.datasource

/** Turns a room's timeline items into media items, from the dispatchers, the date item factory and the event item factory. */
class TimelineMediaItemsFactory(
    private val dispatchers: Any?,
    private val dateItemFactory: Any?,
    private val eventItemFactory: Any?,
)
