/*
 * Declares a TimelineProvider that holds a joined room and its live timeline, both given at
 * construction.
 */
package io.element.android.features.messages.impl.timeline

import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.api.timeline.Timeline

class TimelineController(
    private val room: JoinedRoom,
    private val liveTimeline: Timeline,
) : io.element.android.libraries.matrix.api.timeline.TimelineProvider
