package io.element.android.features.logout.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter
import io.element.android.features.location.impl.live.LiveLocationStore
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.features.lockscreen.impl.unlock.PinUnlockHelper
import io.element.android.features.login.impl.accesscontrol.DefaultAccountProviderAccessControl
import io.element.android.features.login.impl.accountprovider.SaveAccountProviderToHistory
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporterUrlProvider
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.permissions.impl.LocalNetworkPermissionGate
import io.element.android.services.analytics.api.AnalyticsService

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
     * The app graph's factory for the bindings below, picked by classId. Ids 1, 13, 14, 24 and 28
     * feed screen nodes, and ids 18 to 22 are app migrations; they come with those classes.
     */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> DefaultLogoutUseCase(first(), second())
            1 -> AnalyticsOptInPresenter(first() as BuildMeta, second() as AnalyticsService)
            6 -> LiveLocationStore(first(), second())
            8 -> PreferencesLockScreenStore(first(), second())
            9 -> PinUnlockHelper(first(), second())
            10 -> DefaultAccountProviderAccessControl(first(), second())
            11 -> SaveAccountProviderToHistory(first(), second())
            12 -> LocalNetworkPermissionGate(first(), second())
            // The bug report screen's use case: the bug reporter and the coroutine dispatchers.
            24 -> DefaultLogoutUseCase(first(), second())
            25 -> DefaultBugReporterUrlProvider(first(), second())
            else -> throw IllegalArgumentException("No binding for classId $classId")
        }
    }
}
