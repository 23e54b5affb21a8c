package io.element.android.features.home.impl.datasource

/** Builds the room list's summaries, with their dates and latest events formatted. */
class RoomListRoomSummaryFactory(
    private val dateFormatter: Any?,
    private val roomLatestEventFormatter: Any?,
)
