package io.element.android.libraries.matrix.api

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.room.JoinedRoom

/** The signed-in session's client. */
interface MatrixClient {
    val sessionId: SessionId

    /** The joined room [roomId]; fails when the session has not joined it. */
    suspend fun getJoinedRoom(roomId: RoomId): JoinedRoom
}
