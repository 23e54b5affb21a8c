package io.element.android.libraries.mediaviewer.impl.datasource

/** The live media timeline of a room. */
class LiveMediaTimeline(private val room: Any?)
