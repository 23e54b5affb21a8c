package io.element.android.features.logout.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModePresenter
import io.element.android.features.home.impl.datasource.RoomListRoomSummaryFactory
import io.element.android.features.knockrequests.impl.banner.KnockRequestsBannerPresenter
import io.element.android.features.location.impl.live.LiveLocationStore
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.features.lockscreen.impl.unlock.PinUnlockHelper
import io.element.android.features.login.impl.accesscontrol.DefaultAccountProviderAccessControl
import io.element.android.features.login.impl.accountprovider.SaveAccountProviderToHistory
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter
import io.element.android.features.preferences.impl.utils.DefaultVersionFormatter
import io.element.android.features.rageshake.api.reporter.BugReporter
import io.element.android.features.rageshake.impl.bugreport.AttachmentDiagnosticsReader
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporterUrlProvider
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.permissions.impl.LocalNetworkPermissionGate
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.x.merged.ComponentRegistry
import io.element.android.x.merged.ObservedTableVersions
import io.element.android.x.merged.zzaa
import kotlinx.coroutines.CoroutineScope

/**
 * Holds two dependencies that the node factories read back by these names: the session store
 * and the client provider for the logout, or another pair where the graph builds this class
 * directly.
 */
class DefaultLogoutUseCase(
    @JvmField val sessionStore: Any?,
    @JvmField val matrixClientProvider: Any?,
) {
    /**
     * The app graph's factory for the bindings below, picked by classId. Ids 1 to 3, 7, 13, 14, 23, 24
     * and 26 to 28 feed screen nodes, and ids 18 to 22 are app migrations; they come with those classes.
     */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> DefaultLogoutUseCase(first(), second())
            1 -> AnalyticsOptInPresenter(first() as BuildMeta, second() as AnalyticsService)
            // The analytics settings' opt-in presenter: the analytics service and the build meta.
            2 -> AnalyticsOptInPresenter(second() as BuildMeta, first() as AnalyticsService)
            // The verification-mode screen's presenter: the encryption service and the direct logout presenter.
            3 -> ChooseSelfVerificationModePresenter(first() as RustEncryptionService, second())
            // The room list's summary factory: the date formatter and the latest event formatter.
            4 -> RoomListRoomSummaryFactory(first(), second())
            // The messages screen's knock requests banner presenter: the knock requests service and the session scope.
            5 -> KnockRequestsBannerPresenter(first(), second())
            6 -> LiveLocationStore(first(), second())
            // The biometric setup screen's presenter.
            7 -> ReportRoomPresenter(first() as PreferencesLockScreenStore, second() as DefaultBiometricAuthenticatorManager)
            8 -> PreferencesLockScreenStore(first(), second())
            9 -> PinUnlockHelper(first(), second())
            10 -> DefaultAccountProviderAccessControl(first(), second())
            11 -> SaveAccountProviderToHistory(first(), second())
            12 -> LocalNetworkPermissionGate(first(), second())
            // The account provider screen's presenter: the enterprise service and the login mode presenter.
            13 -> AnalyticsSettingsPresenter(first() as DefaultEnterpriseService, second())
            // The classic login flow's dependency: the classic app's connection and the session store.
            14 -> ObservedTableVersions(first() as DefaultElementClassicConnection, second() as DatabaseSessionStore)
            // The timeline's message content factory: the file size formatter and the file extension extractor.
            15 -> zzaa(first(), second())
            // The preferences root screen's version formatter: the string provider and the build meta.
            23 -> DefaultVersionFormatter(first(), second())
            // The bug report screen's attachment diagnostics reader: the bug reporter and the coroutine dispatchers.
            24 -> AttachmentDiagnosticsReader(first() as BugReporter, second() as CoroutineDispatchers)
            25 -> DefaultBugReporterUrlProvider(first(), second())
            // The disable-backup screen's presenter.
            26 -> ReportRoomPresenter(first() as RustEncryptionService, second() as BuildMeta)
            // The reset-identity flow's builder: the encryption service and the session scope.
            27 -> ComponentRegistry.Builder(first() as RustEncryptionService, second() as CoroutineScope, null, null, null)
            // The date formatter's fourth formatter: the local date time provider and the date formatters.
            29 -> DefaultLogoutUseCase(first(), second())
            else -> throw IllegalArgumentException("No binding for classId $classId")
        }
    }
}
