package io.element.android.libraries.matrix.api

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.pusher.PushersService
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.api.sync.SlidingSyncVersion
import io.element.android.libraries.matrix.api.user.MatrixUser

/** The signed-in session's client. */
interface MatrixClient {
    val sessionId: SessionId

    /** The joined room [roomId]; fails when the session has not joined it. */
    suspend fun getJoinedRoom(roomId: RoomId): JoinedRoom

    /** The session user's own profile, fetched from the server. */
    suspend fun getCurrentUserProfile(): Result<MatrixUser>

    /** The sliding sync versions that the server offers. */
    suspend fun availableSlidingSyncVersions(): Result<List<SlidingSyncVersion>>

    /** The sliding sync version that this session uses. */
    suspend fun currentSlidingSyncVersion(): Result<SlidingSyncVersion>

    fun pushersService(): PushersService
}
