package io.element.android.x.di

import com.bumble.appyx.core.modality.BuildContext
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeNode
import io.element.android.features.securebackup.impl.setup.RecoveryProtectionFlowNode
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.AuthenticationService
import org.gallarel.rustcomponents.sdk.Homeserver
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionGraphTest {
    @Test
    fun `a session opens its graph, a joined room its room graph whose screens build, and a space its graph`() {
        val app = RuntimeEnvironment.getApplication() as ElementXApplication
        Homeserver.reset()
        val client = RustMatrixClient(AuthenticationService(Homeserver.URL).login("alice", "wonderland-42", null, null))

        val sessionGraph = app.graph.sessionGraphFactory.create(client) as SessionGraphImpl
        // The session's services are built once and shared.
        assertSame(sessionGraph.imagePackLibraryProvider(), sessionGraph.imagePackLibraryProvider())
        assertNotNull(sessionGraph.recoveryExportControllerProvider())
        assertNotNull(sessionGraph.retainedRoomTimelinesProvider())
        val room = runBlocking { client.getJoinedRoom(RoomId("!general:matrix.messenger.example")) }
        val roomGraph = DefaultRoomGraphFactory(sessionGraph).create(room) as RoomGraph

        assertTrue(roomGraph.nodeFactories().containsKey(RecoveryProtectionFlowNode::class))
        // Every screen of the app, session and room graphs' maps (the About, bug-report, QR-login, space
        // and logged-in ones among them) builds from its key.
        for ((key, factory) in app.graph.nodeFactories() + sessionGraph.nodeFactories() + roomGraph.nodeFactories()) {
            val plugins = if (key == ShowQrCodeNode::class) listOf(ShowQrCodeNode.Inputs()) else emptyList()
            assertTrue(key.simpleName, key.isInstance(factory.create(BuildContext(null), plugins)))
        }
        // A space opened from the room has its own graph over the room's.
        val spaceGraph = (roomGraph as SpaceFlowGraph.Factory).create(RustSpaceRoomList())
        assertTrue(spaceGraph.nodeFactories().containsKey(RecoveryProtectionFlowNode::class))
    }
}
