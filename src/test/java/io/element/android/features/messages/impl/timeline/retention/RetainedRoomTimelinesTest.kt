/*
 * Checks how RetainedRoomTimelines lends out room objects. Rooms it never acquired pass straight
 * through to the caller. Acquired rooms can be borrowed back, claimed by one navigation, and
 * destroyed only after they are evicted and released. Each test builds its own instance but shares
 * the logged-in SDK client, the four room ids and an unconfined scope, so launched coroutines run
 * at once up to their first suspension.
 */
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
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.AuthenticationService
import org.gallarel.rustcomponents.sdk.Homeserver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RetainedRoomTimelinesTest {
    // Bob's four rooms and space of the stand-in homeserver's seed.
    private val sdk = Homeserver.reset().let { AuthenticationService(Homeserver.URL).login("bob", "builder-7", null, null) }
    /**
     * rooms[0] is the room under test; the other three are used to push it out.
     */
    private val rooms = listOf("general", "design", "garden", "studio").map { RoomId("!$it:matrix.messenger.example") }
    private val client: MatrixClient = RustMatrixClient(sdk)
    /**
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    @Test
    fun `a room that is not retained is opened from the client and left to its owner`() = runBlocking {
        val timelines = RetainedRoomTimelines(scope, CoroutineDispatchers(Dispatchers.Unconfined), DefaultSessionPreferencesStore())
        val room = timelines.loadRoom(client, rooms[0])
        // loadRoom handed over a plain room, so nothing is retained for borrowRoom to return, and
        // releaseOwner reports false.
        assertFalse(room is RoomPresentationRetention.NavigationRoom)
        assertNull(timelines.borrowRoom(client.sessionId, rooms[0]))
        assertFalse(timelines.releaseOwner(room))
        // The native room stays alive, since it is the caller's to dispose of.
        assertFalse(sdk.getRoom(rooms[0].value)!!.isDestroyed)
    }

    @Test
    fun `a retained room is borrowed again, discarded when unclaimed and destroyed once evicted and released`() = runBlocking {
        val timelines = RetainedRoomTimelines(scope, CoroutineDispatchers(Dispatchers.Unconfined), DefaultSessionPreferencesStore())
        val opened = client.getJoinedRoom(rooms[0])
        // Acquiring and then closing the handle leaves the room retained, as the borrow below
        // shows.
        timelines.acquire(opened)!!.close()

        val reopened = timelines.borrowRoom(client.sessionId, rooms[0])!!
        // The first navigation that claims the borrowed room succeeds.
        scope.launchRoomNavigation(reopened) { assertTrue(reopened.claim()) }.join()
        val unclaimed = timelines.borrowRoom(client.sessionId, rooms[0])!!
        scope.launchRoomNavigation(unclaimed) {}.join()
        // This second borrow's navigation ended without claiming, so a later claim is refused.
        assertFalse(unclaimed.claim())

        reopened.destroy()
        // Acquiring the three other rooms evicts rooms[0], so borrowing it now gives null.
        rooms.drop(1).forEach { id -> timelines.acquire(client.getJoinedRoom(id))!!.close() }
        assertNull(timelines.borrowRoom(client.sessionId, rooms[0]))
        // Only after eviction and the owner's release is the native room destroyed; releaseOwner
        // returns true for a room it held.
        assertTrue(timelines.releaseOwner(opened))
        assertTrue(sdk.getRoom(rooms[0].value)!!.isDestroyed)
    }
}
