/*
 * Covers the sign-in paths from the first screen: password, OAuth through a browser redirect, a
 * refusal and a wrong password, the classic-app and QR pages, and rejected auth metadata. The
 * OAuth tests catch the browser intent the app starts and let Homeserver authorize or refuse the
 * URL it carries. They then hand the resulting redirect back to the running activity through
 * newIntent. Each failure case checks both the error text and that the user stays on the provider
 * page, whose first text is the server name.
 */
package io.element.android.x

import android.content.Intent
import android.net.Uri
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import org.gallarel.rustcomponents.sdk.Homeserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** Signing in from the first screen, through MainActivity, against the stand-in homeserver and the local server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Before
    fun start() {
        startHost()
    }

    @Test
    fun `password sign-in reaches the logged-in flow, and the next start restores the session`() {
        // restartApp after signing in checks that the next start restores the session without a
        // new sign-in.
        val controller = restartApp(signedInApp())
        assertTrue(settleUntil { controller.texts().containsAll(listOf("Alice", "@alice:matrix.messenger.example")) })
    }

    @Test
    fun `OAuth sign-in opens the authorization page in the browser and signs in with its redirect`() {
        val controller = startApp()
        controller.tap("Continue")
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // authorize takes the authorization URL and credentials and returns the redirect URI that
        // the app must accept.
        val redirect = Homeserver.authorize(browser.dataString!!, "alice", "wonderland-42")
        // Delivered as a new intent to the running activity, the way a browser redirect would
        // arrive.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))
        assertTrue(settleUntil { "@alice:matrix.messenger.example" in controller.texts() })
    }

    @Test
    fun `a refusal in the browser and a wrong password each show their error and sign no one in`() {
        val controller = startApp()
        controller.tap("Continue")
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(Homeserver.refuse(browser.dataString!!))))
        assertTrue(settleUntil { "Sign-in failed." in controller.texts() })
        // The first visible text is the server name, showing the provider page is still on screen.
        assertEquals("matrix.messenger.example", controller.texts().first())

        controller.tap("Sign in with a password")
        controller.field("User name").setText("alice")
        // One character off the password used in the other tests, so the server answers
        // M_FORBIDDEN.
        controller.field("Password").setText("wonderland-43")
        controller.tap("Continue")
        assertTrue(settleUntil { "M_FORBIDDEN: Invalid username or password" in controller.texts() })
        // The password form stays open after the error.
        assertTrue("User name" in controller.texts())
    }

    @Test
    fun `the classic app's page shows what the connection answers, and the QR page closes back to the provider page`() {
        val controller = startApp()
        controller.tap("Sign in with the classic app")
        assertTrue(settleUntil { "The classic app isn't on this device." in controller.texts() })
        controller.tap("Continue")
        assertTrue(settleUntil { "Classic import is unavailable in Acme Chat." in controller.texts() })
        // Back leaves the classic page before the QR page is opened.
        controller.get().onBackPressed()
        controller.tap("Sign in with a QR code")
        assertTrue(settleUntil { "Sign-in with a QR code is unavailable" in controller.texts() })
        controller.tap("Close")
        assertTrue(settleUntil { controller.texts().firstOrNull() == "matrix.messenger.example" })
    }

    @Test
    fun `auth metadata that does not match the policy keeps the user on the provider page with the error`() {
        val metadata = MockWebServer()
        // Only this response is queued: metadata whose issuer is on another host, which the app
        // must reject.
        metadata.enqueue(MockResponse(body = """{"issuer":"https://auth.other.example/","code_challenge_methods_supported":["S256"]}"""))
        metadata.start()
        // Routes the homeserver property to the mock server for this test; the finally block
        // restores the local server.
        System.setProperty("server.matrix.messenger.example", metadata.url("/").toString())
        try {
            val controller = startApp()
            controller.tap("Continue")
            assertTrue(settleUntil { "This sign-in is not supported by Example Messenger." in controller.texts() })
            assertEquals("matrix.messenger.example", controller.texts().first())
            // Confirms the app did fetch the auth metadata endpoint, so the refusal came from its
            // answer.
            assertEquals("/_matrix/client/v1/auth_metadata", metadata.takeRequest().url.encodedPath)
        } finally {
            metadata.close()
            System.setProperty("server.matrix.messenger.example", LocalServer.start())
        }
    }
}
