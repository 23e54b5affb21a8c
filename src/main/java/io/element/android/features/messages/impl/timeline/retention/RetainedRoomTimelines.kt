/*
 * Keeps joined rooms alive in a bounded store keyed by session and room id, and hands them out
 * again as leased wrappers. `loadRoom` and `borrowRoom` first try to lease a retained room, and
 * `loadRoom` falls back to asking the client. `acquire` retains a room while feeding its live
 * timeline items into the store. `BorrowedRoom` forwards room calls to the leased room, and its
 * `destroy` closes the lease at most once.
 */
package io.element.android.features.messages.impl.timeline.retention

import io.element.android.features.messages.api.RoomPresentationRetention
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.api.widget.MatrixWidgetDriver
import io.element.android.libraries.matrix.api.widget.MatrixWidgetSettings
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectIndexed

internal class RetainedRoomTimelines(
    scope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val preferences: DefaultSessionPreferencesStore,
) : RoomPresentationRetention {
    /** Rooms are kept by session and room id, their snapshot items by identity, and destroyed when freed. */
    private val store by lazy {
        BoundedRoomPresentationStore<Key, JoinedRoom, Any>(scope, { Key(it.sessionId, it.roomId) }, { it }, JoinedRoom::destroy)
    }

    suspend fun loadRoom(client: RustMatrixClient, roomId: RoomId): JoinedRoom? {
        val key = Key(client.sessionId, roomId)
        // The store checks, reorders and leases under one lock; a closed store always misses.
        val existing = store.borrow(key)
        // The wrapper's `destroy` closes only this lease rather than destroying the retained room;
        // on a miss the client's room is returned unwrapped and untracked.
        return existing?.let { lease ->
            BorrowedRoom(lease)
        } ?: client.getJoinedRoom(roomId)
    }

    override fun borrowRoom(sessionId: SessionId, roomId: RoomId): RoomPresentationRetention.NavigationRoom? =
        store.borrow(Key(sessionId, roomId))?.let(::BorrowedRoom)

    override fun releaseOwner(room: JoinedRoom): Boolean = store.releaseOwner(room)

    /**
     * Retains [room] with its timeline's latest items, newest first, while the lease is open, and
     * after it until the room is evicted; null when the store is closed or full.
     */
    fun acquire(room: JoinedRoom): BoundedRoomPresentationStore.Lease<Any>? = store.acquire(room) { publish ->
        val key = Key(room.sessionId, room.roomId)
        // Each emission's index is its sequence number, so the third list is published as 2;
        // collection suspends for as long as the timeline flow runs.
        room.liveTimeline.timelineItems.collectIndexed { index, items -> publish(key, index.toLong(), items.asReversed()) }
    }

    /**
     * Being a data class gives value equality, so keys built separately from the same ids find the
     * same entry.
     */
    data class Key(
        val sessionId: SessionId,
        val roomId: RoomId,
    )

    class BorrowedRoom(
        private val lease: BoundedRoomPresentationStore.OwnerLease<JoinedRoom>,
    ) : RoomPresentationRetention.NavigationRoom, JoinedRoom by lease.resource {
        private val source = lease.resource
        /**
         * `claimed` and `closed` are read and written only inside the synchronized methods below.
         */
        private var claimed = false
        private var closed = false

        override suspend fun updateAvatar(mimeType: String, data: ByteArray): Result<Unit> {
            return source.updateAvatar(mimeType, data)
        }

        override fun getWidgetDriver(settings: MatrixWidgetSettings): Result<MatrixWidgetDriver> {
            return source.getWidgetDriver(settings)
        }

        override suspend fun getMembers(limit: Int) = source.getMembers(limit)

        /**
         * Each retained copy has its own lease and its own `claimed` and `closed` flags.
         */
        override fun retain(): RoomPresentationRetention.NavigationRoom = BorrowedRoom(lease.retain())

        @Synchronized
        override fun claim(): Boolean {
            // A claim only takes effect before `destroy`, but a claim made earlier still reports
            // true afterwards.
            if (!closed) claimed = true
            return claimed
        }

        @Synchronized
        override fun discardIfUnclaimed() {
            // A claimed wrapper is left open here, so its holder must call `destroy` itself.
            if (!claimed) {
                destroy()
            }
        }

        @Synchronized
        override fun destroy() {
            // This guard makes repeated `destroy` calls harmless, so `lease.close` runs at most
            // once per wrapper.
            if (closed) {
                return
            }
            closed = true
            lease.close()
        }
    }
}
