package io.element.android.features.messages.impl.timeline.retention

import io.element.android.appnav.room.launchRoomNavigation
import io.element.android.features.messages.api.RoomPresentationRetention
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RetainedRoomTimelinesTest {
    private val sdk = Client("@alice:example.org", "DEVICE")
    private val rooms = (1..4).map { RoomId("!room$it:example.org").also { id -> sdk.joinRoomById(id.value) } }
    private val client: MatrixClient = RustMatrixClient(sdk)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val timelines = RetainedRoomTimelines(scope, CoroutineDispatchers(Dispatchers.Unconfined), DefaultSessionPreferencesStore())

    @Test
    fun `a retained room is re-opened from the store, discarded when unclaimed and evicted past the bound`() = runBlocking {
        val opened = timelines.loadRoom(client, rooms[0])
        timelines.store.acquire(opened) { awaitCancellation() }!!.close()

        val reopened = timelines.loadRoom(client, rooms[0]) as RoomPresentationRetention.NavigationRoom
        scope.launchRoomNavigation(reopened) { assertTrue(reopened.claim()) }.join()
        val unclaimed = timelines.borrowRoom(client.sessionId, rooms[0])!!
        scope.launchRoomNavigation(unclaimed) {}.join()
        assertFalse(unclaimed.claim())

        reopened.destroy()
        rooms.drop(1).forEach { id -> timelines.store.acquire(client.getJoinedRoom(id)) { awaitCancellation() }!!.close() }
        assertNull(timelines.borrowRoom(client.sessionId, rooms[0]))
        assertTrue(timelines.releaseOwner(opened))
        assertTrue(sdk.getRoom(rooms[0].value)!!.isDestroyed)
    }
}
