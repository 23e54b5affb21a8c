package io.element.android.libraries.matrix.api.room

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.libraries.matrix.api.widget.MatrixWidgetDriver
import io.element.android.libraries.matrix.api.widget.MatrixWidgetSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** A room that the session has joined; [destroy] frees it once nobody uses it. */
interface JoinedRoom : BaseRoom {
    val sessionId: SessionId
    val roomId: RoomId

    /** Lives as long as the room; cancelled by [destroy]. */
    val roomCoroutineScope: CoroutineScope

    /** The users asking to join. */
    val knockRequestsFlow: Flow<List<UserId>>

    val liveTimeline: Timeline

    suspend fun updateAvatar(mimeType: String, data: ByteArray): Result<Unit>

    fun getWidgetDriver(settings: MatrixWidgetSettings): Result<MatrixWidgetDriver>

    /** The first [limit] members. */
    suspend fun getMembers(limit: Int): Result<List<UserId>>

    /** Keeps [draft] as the room's composer draft; null clears it. */
    suspend fun saveComposerDraft(draft: String?): Result<Unit>

    /** The room's composer draft, if one is kept. */
    suspend fun loadComposerDraft(): Result<String?>

    fun destroy()
}
