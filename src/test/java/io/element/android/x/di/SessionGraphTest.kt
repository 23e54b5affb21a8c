package io.element.android.x.di

import com.bumble.appyx.core.modality.BuildContext
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.preferences.impl.about.AboutNode
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.roomdetails.impl.RoomDetailsNode
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeNode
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
    fun `a session opens its graph, a joined room its room graph whose screens build, and a space its graph`() {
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
        // Every screen of the app graph's map, and screens of each node factory in the room graph's
        // map (the About, bug-report, QR-login, space and logged-in ones among them), build from their keys.
        val roomScreens = listOf(
            AboutNode::class, BugReportNode::class, QrCodeLoginFlowNode::class, SpaceFlowNode::class,
            LoggedInAppScopeFlowNode::class, LogoutNode::class, RoomDetailsNode::class, ShowQrCodeNode::class,
        )
        for ((key, factory) in app.graph.nodeFactories() + roomGraph.nodeFactories().filterKeys { it in roomScreens }) {
            val plugins = if (key == ShowQrCodeNode::class) listOf(ShowQrCodeNode.Inputs()) else emptyList()
            assertTrue(key.simpleName, key.isInstance(factory.create(BuildContext.root(null), plugins)))
        }
        // A space opened from the room has its own graph over the room's.
        val spaceGraph = (roomGraph as SpaceFlowGraph.Factory).create(RustSpaceRoomList())
        assertTrue(spaceGraph.nodeFactories().containsKey(RecoveryProtectionFlowNode::class))
    }
}
