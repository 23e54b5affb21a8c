package io.element.android.x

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
        val pusher = Homeserver.pushers().single()
        assertEquals("@alice:matrix.messenger.example", pusher.userId)
        val http = (pusher.kind as PusherKind.Http).data
        val clientSecret = Json.parseToJsonElement(http.defaultPayload!!).jsonObject.getValue("cs").jsonPrimitive.content
        assertEquals(LocalDistributor.endpoints.getValue(clientSecret), pusher.identifiers.pushkey)
        assertEquals("${LocalServer.start()}/_matrix/push/v1/notify", http.url)
    }
}
