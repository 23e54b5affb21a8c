package io.element.android.x.merged

import android.util.Log
import io.element.android.libraries.androidutils.network.LocalNetworkClassification
import io.element.android.libraries.matrix.api.roomdirectory.RoomDescription
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.PublicRoomJoinRule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class NioMoverTest {
    private val mover = NioMover()

    @Test
    fun `a host is local when it resolves to a loopback, private or shared address`() = runBlocking {
        // Address literals and the test hosts file (surefire's jdk.net.hosts.file): nothing is contacted.
        assertEquals(LocalNetworkClassification.LocalIp, mover.classify("http://127.0.0.1:8080/a"))
        assertEquals(LocalNetworkClassification.LocalIp, mover.classify("https://192.168.1.20/"))
        assertEquals(LocalNetworkClassification.LocalIp, mover.classify("https://100.100.0.1/"))
        assertEquals(LocalNetworkClassification.LocalIp, mover.classify("https://[fd00::1]/"))
        assertEquals(LocalNetworkClassification.LocalIp, mover.classify("https://printer.local/"))
        assertEquals(LocalNetworkClassification.PublicIp, mover.classify("https://203.0.113.7/"))
        assertEquals(LocalNetworkClassification.PublicIp, mover.classify("https://100.128.0.1/"))
        assertEquals(LocalNetworkClassification.Unresolvable, mover.classify("https://no-such-host.test/"))
        assertEquals(LocalNetworkClassification.Unresolvable, mover.classify("not a url"))
    }

    @Test
    fun `a JSON message is logged as is, then pretty-printed line by line`() {
        val logged = mutableListOf<Pair<Int, String>>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += priority to message
            }
        })
        mover.log("""{"a":1}""")
        assertEquals(
            listOf(Log.DEBUG to """{"a":1}""", Log.VERBOSE to "{", Log.VERBOSE to """  "a": 1""", Log.VERBOSE to "}"),
            logged,
        )
        logged.clear()
        mover.log("plain {text}")
        assertEquals(listOf(Log.DEBUG to "plain {text}"), logged)
    }

    @Test
    fun `a room-directory entry maps to the app's room description`() {
        val entry = org.gallarel.rustcomponents.sdk.RoomDescription(
            "!r:example.org", "Room", "Topic", "#room:example.org", "mxc://example.org/a",
            PublicRoomJoinRule.KNOCK_RESTRICTED, true, 42uL,
        )
        assertEquals(
            RoomDescription(
                "!r:example.org", "Room", "Topic", "#room:example.org", "mxc://example.org/a",
                RoomDescription.JoinRule.KNOCK_RESTRICTED, true, 42L,
            ),
            NioMover.map(entry),
        )
        assertEquals(RoomDescription.JoinRule.UNKNOWN, NioMover.map(entry.copy(joinRule = null)).joinRule)
    }
}
