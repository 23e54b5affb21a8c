package io.element.android.libraries.matrix.api.roomlist

import io.element.android.libraries.matrix.api.core.RoomId

/** A room or space of the session's room list; a space lists the rooms it holds. */
data class RoomSummary(
    val roomId: RoomId,
    val name: String?,
    val isSpace: Boolean,
    val spaceChildren: List<RoomId>,
)
