package io.element.android.appnav.loggedin

import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService
import io.element.android.libraries.permissions.api.PermissionsPresenter
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.permissions.impl.action.AndroidPermissionActions
import io.element.android.libraries.permissions.impl.localnetwork.DefaultLocalNetworkPermissionAdvisor
import io.element.android.libraries.push.api.PushService
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.x.di.AppBindingContainer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.SlidingSyncVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoggedInPresenterTest {
    @Test
    fun `a native sliding sync session must migrate only when its server offers no sliding sync, and a failed lookup fails`() {
        val context = RuntimeEnvironment.getApplication()
        val client = RustMatrixClient(Client("@alice:example.org", "DEVICE"))
        val presenter = LoggedInPresenter(
            client, RustSyncService(), object : PushService {
                override suspend fun registerPusherIfConfigured(matrixClient: io.element.android.libraries.matrix.api.MatrixClient) = Unit
            },
            RustSessionVerificationService(), NoopAnalyticsService(), client.encryptionService, AppBindingContainer.providesBuildMeta(context),
            DefaultNetworkMonitor(context, MainScope()), DefaultLocalNetworkPermissionAdvisor(null, null, null),
            object : PermissionsPresenter.Factory {
                override fun create(permission: String) = DefaultPermissionsPresenter(permission, null, AndroidPermissionActions(context))
            },
        )
        fun check(current: SlidingSyncVersion, offered: List<SlidingSyncVersion>) = runBlocking {
            presenter.needsForcedNativeSlidingSyncMigration(RustMatrixClient(Client("@bob:example.org", "D", slidingSyncVersion = current, serverSlidingSyncVersions = offered)))
        }

        assertEquals(Result.success(true), check(SlidingSyncVersion.NATIVE, emptyList()))
        assertEquals(Result.success(false), check(SlidingSyncVersion.NATIVE, listOf(SlidingSyncVersion.NATIVE)))
        // A session on no sliding sync has no current version to read: the check fails rather than answering false.
        assertTrue(check(SlidingSyncVersion.NONE, emptyList()).isFailure)
    }
}
