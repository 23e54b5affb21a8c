package io.element.android.libraries.matrix.impl.roomlist

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import org.gallarel.rustcomponents.sdk.Client

/** The session's room list: the rooms and spaces that it has joined. */
class RustRoomListService(private val client: Client) {
    fun allRooms(): List<RoomSummary> = client.rooms().map { room ->
        RoomSummary(RoomId(room.id()), room.displayName(), room.isSpace(), room.spaceChildren().map(::RoomId))
    }
}
