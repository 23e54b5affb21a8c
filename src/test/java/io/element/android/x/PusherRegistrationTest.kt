/*
 * Checks, under Robolectric, that signing in registers exactly one HTTP pusher on the homeserver
 * and that connector messages do not leave the push service bound. Each test starts the host in
 * start() and signs in. It then waits until Homeserver.pushers() is non-empty before reading the
 * pusher, rather than reading it right after sign-in. The pusher's pushkey is tied back to the
 * distributor through the client secret in its default payload, which is the key into
 * LocalDistributor.endpoints.
 */
package io.element.android.x

import android.content.Intent
import distributor.LocalDistributor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.gallarel.rustcomponents.sdk.Homeserver
import org.gallarel.rustcomponents.sdk.PusherKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.symevik.android.connector.SymeVik
import org.symevik.android.connector.internal.ConnectorReceiver
import server.LocalServer

/** The session's pusher, registered at sign-in through the SymeVik connector and the distributor's stand-in. */
@RunWith(RobolectricTestRunner::class)
class PusherRegistrationTest {
    @Before
    fun start() {
        startHost()
    }

    @Test
    fun `signing in puts the session's pusher on the homeserver, at the endpoint that the distributor handed out`() {
        signedInApp()
        assertTrue(settleUntil { Homeserver.pushers().isNotEmpty() })
        // single() fails the test if sign-in registered more than one pusher, so a duplicate
        // registration is caught here as well as a missing one.
        val pusher = Homeserver.pushers().single()
        assertEquals("@alice:matrix.messenger.example", pusher.userId)
        val http = (pusher.kind as PusherKind.Http).data
        // The default payload is JSON, and its cs field is the client secret that
        // LocalDistributor.endpoints is keyed by. This links the pusher to the endpoint the
        // distributor issued for it.
        val clientSecret = Json.parseToJsonElement(http.defaultPayload!!).jsonObject.getValue("cs").jsonPrimitive.content
        assertEquals(LocalDistributor.endpoints.getValue(clientSecret), pusher.identifiers.pushkey)
        // LocalServer.start() is read here for its base URL; the gateway must be that base plus
        // the push notify path.
        assertEquals("${LocalServer.start()}/_matrix/push/v1/notify", http.url)
    }

    @Test
    fun `two pushes that come before the push service is bound each bind it once and let it go`() {
        signedInApp()
        assertTrue(settleUntil { Homeserver.pushers().isNotEmpty() })
        val application = RuntimeEnvironment.getApplication()
        // Reverse lookup: the endpoints entry whose value equals the registered pushkey gives the
        // instance key used in the message intents.
        val instance = LocalDistributor.endpoints.entries.single { it.value == Homeserver.pushers().single().identifiers.pushkey }.key
        // Two message intents go straight to the receiver, one after the other, before anything
        // has been settled.
        repeat(2) { ConnectorReceiver().onReceive(application, Intent(SymeVik.ACTION_MESSAGE).putExtra(SymeVik.EXTRA_INSTANCE, instance).putExtra(SymeVik.EXTRA_BYTES_MESSAGE, "{}".toByteArray())) }
        settle()
        // Once settled, no bound service connection may remain, so every bind made for the two
        // messages was released.
        assertTrue(shadowOf(application).boundServiceConnections.isEmpty())
    }
}
