/*
 * Wraps one SDK Room as the app's JoinedRoom. Most operations forward to the room inside
 * runCatching, so SDK errors come back as failed Results. The live timeline is a cold flow: each
 * collector opens its own message subscription, and that subscription closes when the collector
 * stops. destroy cancels the room's coroutine scope and then destroys the SDK room.
 */
package io.element.android.libraries.matrix.impl.room

import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.api.timeline.EventTimelineItem
import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.libraries.matrix.api.widget.MatrixWidgetDriver
import io.element.android.libraries.matrix.api.widget.MatrixWidgetSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import org.gallarel.rustcomponents.sdk.Room

/** A joined room over the SDK's room. */
class JoinedRustRoom(
    override val sessionId: SessionId,
    private val room: Room,
) : JoinedRoom {
    /**
     * Read once, when the wrapper is built.
     */
    override val roomId = RoomId(room.id())

    /**
     * No dispatcher is given, so coroutines launched here run on Dispatchers.Default;
     * SupervisorJob keeps one child's failure from cancelling the others.
     */
    override val roomCoroutineScope = CoroutineScope(SupervisorJob())

    // The SDK stand-in's room has no knock requests.
    override val knockRequestsFlow = MutableStateFlow(emptyList<UserId>())

    override val liveTimeline = object : Timeline {
        // callbackFlow makes the flow cold, so each collector subscribes to the room separately.
        override val timelineItems = callbackFlow {
            // Each callback's events are mapped to EventTimelineItem; conflate below keeps only
            // the newest list, so a slow collector skips older ones.
            val subscription = room.subscribeToMessages { events ->
                trySend(events.map { EventTimelineItem(EventId(it.eventId), UserId(it.sender), it.body, it.formattedBody, it.timestamp) })
            }
            // Keeps the flow open until the collector cancels, then closes the subscription.
            awaitClose { subscription.close() }
        }.conflate()

        // htmlBody may be null for a plain message; an SDK failure becomes a failed Result.
        override suspend fun sendMessage(body: String, htmlBody: String?) = runCatching { room.sendMessage(body, htmlBody) }
    }

    override suspend fun updateAvatar(mimeType: String, data: ByteArray) = runCatching { room.uploadAvatar(mimeType, data) }

    /**
     * Builds the driver locally without touching the room, so runCatching only wraps the
     * constructor.
     */
    override fun getWidgetDriver(settings: MatrixWidgetSettings) = runCatching { MatrixWidgetDriver(settings) }

    /**
     * [limit] is passed straight to the SDK, and each returned id string becomes a UserId.
     */
    override suspend fun getMembers(limit: Int) = runCatching { room.members(limit).map(::UserId) }

    /**
     * A null draft is passed through as given.
     */
    override suspend fun saveComposerDraft(draft: String?) = runCatching { room.composerDraft = draft }

    override suspend fun loadComposerDraft() = runCatching { room.composerDraft }

    /**
     * Cancels the room's coroutines before destroying the SDK room they may still be using.
     */
    override fun destroy() {
        roomCoroutineScope.cancel()
        room.destroy()
    }
}
