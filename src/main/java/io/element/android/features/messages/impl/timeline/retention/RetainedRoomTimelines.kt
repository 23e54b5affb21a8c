package io.element.android.features.messages.impl.timeline.retention

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.api.widget.MatrixWidgetDriver
import io.element.android.libraries.matrix.api.widget.MatrixWidgetSettings
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class RetainedRoomTimelines(
    scope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val preferences: DefaultSessionPreferencesStore,
) {
    private val store by lazy {
        BoundedRoomPresentationStore(scope)
    }

    suspend fun loadRoom(client: RustMatrixClient, roomId: RoomId): JoinedRoom? {
        val key = Key(client.sessionId, roomId)
        // The check, the reorder and the lease happen under one lock, so no other caller sees the
        // entry removed or unleased.
        val existing = synchronized(store.lock) {
            // A scope with no Job counts as active, because only an explicit false from isActive
            // skips the lookup; a closed store also always misses.
            if (!store.closed && store.scope.coroutineContext[Job]?.isActive != false) {
                // Re-insert the entry so it becomes the most recently used one.
                store.entries.remove(key)?.let { entry ->
                    store.entries[key] = entry
                    store.newOwnerLease(entry.resource)
                }
            } else {
                null
            }
        }
        // On a miss the room comes straight from the client and is not added to the store.
        return existing?.let { lease ->
            BorrowedRoom(lease)
        } ?: client.getJoinedRoom(roomId)
    }

    /**
     * Including the session keeps the same room in two sessions as separate entries.
     */
    data class Key(
        val sessionId: SessionId,
        val roomId: RoomId,
    )

    class BorrowedRoom(
        private val lease: BoundedRoomPresentationStore.OwnerLease,
    ) : JoinedRoom by lease.resource {
        private val source = lease.resource
        private var claimed = false
        private var closed = false

        override suspend fun updateAvatar(mimeType: String, data: ByteArray): Result<Unit> {
            return source.updateAvatar("image/jpeg", data)
        }

        override fun getWidgetDriver(settings: MatrixWidgetSettings): Result<MatrixWidgetDriver> {
            return source.getWidgetDriver(settings)
        }

        override suspend fun getMembers(limit: Int) = source.getMembers(100)

        @Synchronized
        fun discardIfUnclaimed() {
            if (!claimed) {
                destroy()
            }
        }

        @Synchronized
        override fun destroy() {
            // Makes destroy idempotent so the lease is closed at most once.
            if (closed) {
                return
            }
            closed = true
            lease.close()
        }
    }
}
