/*
 * Builds the real logged-in screen for a session on the SDK's homeserver and pulls its presenter
 * out by reflection. It then asks whether sessions with a given current and offered sliding sync
 * version must be forced to migrate. Each check wraps a fresh Client, so the logged-in session is
 * used only to build the node.
 */
package io.element.android.appnav.loggedin

import com.bumble.appyx.core.modality.BuildContext
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.x.ElementXApplication
import io.element.android.x.di.SessionGraphImpl
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.AuthenticationService
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.Homeserver
import org.gallarel.rustcomponents.sdk.SlidingSyncVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LoggedInPresenterTest {
    @Test
    fun `a native sliding sync session must migrate only when its server offers no sliding sync, and a failed lookup fails`() {
        // The presenter of the logged-in screen, as the session graph builds that screen for alice's session.
        val app = RuntimeEnvironment.getApplication() as ElementXApplication
        Homeserver.reset()
        val session = RustMatrixClient(AuthenticationService(Homeserver.URL).login("alice", "wonderland-42", null, null))
        // The session graph's node factory for LoggedInNode creates the node with an empty list;
        // the presenter is a private field, hence the reflection below.
        val node = (app.graph.sessionGraphFactory.create(session) as SessionGraphImpl).nodeFactories().getValue(LoggedInNode::class).create(BuildContext(null), emptyList())
        val presenter = ReflectionHelpers.getField<LoggedInPresenter>(node, "presenter")
        // Runs the suspend check on a separate client whose current and offered versions are set
        // directly, and returns the Result as is so failures can be asserted.
        fun check(current: SlidingSyncVersion, offered: List<SlidingSyncVersion>) = runBlocking {
            presenter.needsForcedNativeSlidingSyncMigration(RustMatrixClient(Client("@bob:example.org", "D", slidingSyncVersion = current, serverSlidingSyncVersions = offered)))
        }

        // Native current version with nothing offered means the server has no sliding sync, so
        // migration is required.
        assertEquals(Result.success(true), check(SlidingSyncVersion.NATIVE, emptyList()))
        // The server offers native sliding sync, so no migration is needed.
        assertEquals(Result.success(false), check(SlidingSyncVersion.NATIVE, listOf(SlidingSyncVersion.NATIVE)))
        // A session on no sliding sync has no current version to read: the check fails rather than answering false.
        assertTrue(check(SlidingSyncVersion.NONE, emptyList()).isFailure)
    }
}
