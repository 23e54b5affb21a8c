package io.element.android.x.di

import com.bumble.appyx.core.modality.BuildContext
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootNode
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsNode
import io.element.android.features.securebackup.impl.setup.RecoveryProtectionFlowNode
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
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
    fun `a session opens its graph, a joined room its room graph with its screens, and a space its graph`() {
        val app = RuntimeEnvironment.getApplication() as ElementXApplication
        val sdk = Client("@alice:example.org", "DEVICE")
        sdk.joinRoomById("!room:example.org")
        val client = RustMatrixClient(sdk)

        val sessionGraph = app.graph.sessionGraphFactory.create(client) as SessionGraphImpl
        // The session's services are built once and shared.
        assertSame(sessionGraph.imagePackLibraryProvider(), sessionGraph.imagePackLibraryProvider())
        assertNotNull(sessionGraph.recoveryExportControllerProvider())
        assertNotNull(sessionGraph.retainedRoomTimelinesProvider())
        val room = runBlocking { client.getJoinedRoom(RoomId("!room:example.org")) }
        val roomGraph = DefaultRoomGraphFactory(sessionGraph).create(room) as RoomGraph

        assertTrue(roomGraph.nodeFactories().containsKey(RecoveryProtectionFlowNode::class))
        // Screens whose factories take the graph factories, the client or the room build from their keys.
        for (key in listOf(LoggedInAppScopeFlowNode::class, JoinedRoomLoadedFlowNode::class, LinkNewDeviceRootNode::class, ChangeRoomPermissionsNode::class)) {
            assertTrue(key.isInstance(roomGraph.nodeFactories().getValue(key).create(BuildContext.root(null), emptyList())))
        }
        // A space opened from the room has its own graph over the room's.
        val spaceGraph = (roomGraph as SpaceFlowGraph.Factory).create(RustSpaceRoomList())
        assertTrue(spaceGraph.nodeFactories().containsKey(RecoveryProtectionFlowNode::class))
    }
}
