package io.element.android.features.messages.api

import io.element.android.libraries.core.performance.SpeedCapture
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.room.JoinedRoom

/**
 * Lets room presentation borrow an already retained room for navigation and release room ownership.
 */
interface RoomPresentationRetention {
    /**
     * A room borrowed for navigation whose ownership can be retained, claimed or discarded.
     */
    interface NavigationRoom : JoinedRoom {
        /**
         * Returns a retained reference to this room.
         */
        fun retain(): NavigationRoom

        /**
         * Takes ownership of this reference. Returns `false` if it could not be claimed.
         */
        fun claim(): Boolean

        /**
         * Discards this reference if it was never claimed.
         */
        fun discardIfUnclaimed()
    }

    /**
     * Releases the ownership held for [room]. Returns whether anything was released.
     */
    fun releaseOwner(room: JoinedRoom): Boolean

    /**
     * Returns a borrowed room for the given session and room, or `null` (the default) when none is available.
     */
    fun borrowRoom(
        sessionId: SessionId,
        roomId: RoomId,
    ): NavigationRoom? = null

    /**
     * Resolves a room for navigation: a borrowed room from [borrowRoom] is used when available,
     * otherwise the joined room is loaded from [client]. Timings are recorded through [SpeedCapture].
     */
    suspend fun loadRoom(
        client: MatrixClient,
        roomId: RoomId,
    ): JoinedRoom {
        // Both paths share one token, so the recorded timing covers the attempt whichever source
        // supplies the room.
        val capture = SpeedCapture.current
        val token = capture.beginOpen()
        // A borrowed room is returned as is; this method never calls retain or claim on it, and
        // the SDK load is skipped.
        borrowRoom(client.sessionId, roomId)?.let { borrowed ->
            capture.loaded(token, borrowed, hit = true)
            return borrowed
        }
        // The SDK load stage is marked only on a borrow miss, so cache hits report no SDK stage.
        capture.sdkLoad(token)
        val resolved = client.getJoinedRoom(roomId)
        capture.loaded(token, resolved, hit = false)
        return resolved
    }
}
