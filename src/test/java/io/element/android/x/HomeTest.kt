/*
 * Drives MainActivity after a password sign-in, over the seed that startHost loads, and reads the
 * screen through its semantics texts. Each test starts with a fresh host. Each navigation is
 * checked with settleUntil, because lists fill in from background sync.
 */
package io.element.android.x

import android.net.ConnectivityManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home of a signed-in session, through MainActivity, over the stand-in homeserver's seed. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun start() {
        // Must run before signedInApp, which expects the local server and seed to be up.
        startHost()
    }

    @Test
    fun `the home lists the session's rooms, a space narrows them, All chats brings them back, and the bar keeps its tab`() {
        val controller = signedInApp()
        // The sync indicator shows at once after sign-in, with no wait.
        assertTrue("Syncing…" in controller.texts())
        assertTrue(settleUntil { controller.texts().containsAll(listOf("General", "Design review")) })
        // A new device isn't verified: the reminder to confirm it shows.
        assertTrue("Confirm this device from another of your sessions." in controller.texts())
        // The Studio space holds Design review only.
        controller.tap("Studio")
        // Waiting for General to disappear shows that the space filter has been applied.
        assertTrue(settleUntil { "General" !in controller.texts() })
        assertTrue("Design review" in controller.texts())
        controller.tap("All chats")
        assertTrue(settleUntil { controller.texts().containsAll(listOf("General", "Design review")) })

        controller.tap("Spaces")
        assertTrue(settleUntil { "General" !in controller.texts() && "Studio" in controller.texts() })
        // Settings hides the Chats tab.
        controller.tap("Settings")
        assertTrue(settleUntil { "Chats" !in controller.texts() })
        controller.get().onBackPressed()
        // Back returns to the Spaces tab, not to Chats, and General stays hidden.
        assertTrue(settleUntil { "Spaces" in controller.texts() })
        assertFalse("General" in controller.texts())
    }

    @Test
    fun `without a network the strip shows no sync indicator`() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The network is taken away before sign-in, so the home never sees a connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val controller = signedInApp()
        assertFalse("Syncing…" in controller.texts())
    }
}
