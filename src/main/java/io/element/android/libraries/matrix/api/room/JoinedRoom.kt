package io.element.android.libraries.matrix.api.room

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.widget.MatrixWidgetDriver
import io.element.android.libraries.matrix.api.widget.MatrixWidgetSettings

/** A room that the session has joined; [destroy] frees it once nobody uses it. */
interface JoinedRoom {
    val sessionId: SessionId
    val roomId: RoomId

    suspend fun updateAvatar(mimeType: String, data: ByteArray): Result<Unit>

    fun getWidgetDriver(settings: MatrixWidgetSettings): Result<MatrixWidgetDriver>

    /** The first [limit] members. */
    suspend fun getMembers(limit: Int): Result<List<UserId>>

    fun destroy()
}
