package io.element.android.features.rageshake.impl.reporter

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.rageshake.api.reporter.BugReporter
import java.io.File

class DefaultBugReporter(
    private val context: Context,
    private val appCoroutineScope: Any? = null,
    private val screenshotHolder: Any? = null,
    private val crashDataStore: Any? = null,
    private val coroutineDispatchers: Any? = null,
    private val okHttpClient: Any? = null,
    private val userAgentProvider: Any? = null,
    private val sessionStore: Any? = null,
    private val buildMeta: Any? = null,
    private val bugReporterUrlProvider: Any? = null,
    private val sdkMetadata: Any? = null,
    private val matrixClientProvider: Any? = null,
    private val tracingService: Any? = null,
) : BugReporter {
    override fun logDirectory(): File = File(context.cacheDir, "logs")

    class MetroFactory(
        private val context: Provider<*>,
        private val appCoroutineScope: Provider<*>,
        private val screenshotHolder: Provider<*>,
        private val crashDataStore: Provider<*>,
        private val coroutineDispatchers: Provider<*>,
        private val okHttpClient: Provider<*>,
        private val userAgentProvider: Provider<*>,
        private val sessionStore: Provider<*>,
        private val buildMeta: Provider<*>,
        private val bugReporterUrlProvider: Provider<*>,
        private val sdkMetadata: Provider<*>,
        private val matrixClientProvider: Provider<*>,
        private val tracingService: Provider<*>,
    ) : Factory<Any> {
        private var buildsPreferencesRootPresenter = false

        /** The room graph's shape: the preferences root screen's presenter, merged under this factory. */
        constructor(
            matrixClient: InstanceFactory<*>,
            sessionVerificationService: Provider<*>,
            analyticsService: Provider<*>,
            versionFormatter: DefaultLogoutUseCase.MetroFactory,
            snackbarDispatcher: Provider<*>,
            indicatorService: Provider<*>,
            directLogoutPresenter: Provider<*>,
            buildMetaPart: DefaultMigrationStore.MetroFactory,
            rageshakeFeatureAvailability: Provider<*>,
            featureFlagService: Provider<*>,
            sessionStore: Provider<*>,
            sessionEnterpriseService: Provider<*>,
            clientPart: SendQueues.MetroFactory,
        ) : this(
            matrixClient as Provider<*>, sessionVerificationService, analyticsService, versionFormatter, snackbarDispatcher, indicatorService,
            directLogoutPresenter, buildMetaPart, rageshakeFeatureAvailability, featureFlagService, sessionStore,
            sessionEnterpriseService, clientPart,
        ) {
            buildsPreferencesRootPresenter = true
        }

        override fun invoke(): Any = if (buildsPreferencesRootPresenter) {
            CallScreenPresenter(
                context(), appCoroutineScope(), screenshotHolder(), crashDataStore(), coroutineDispatchers(), okHttpClient(),
                userAgentProvider(), sessionStore(), buildMeta(), bugReporterUrlProvider(), sdkMetadata(),
                matrixClientProvider(), tracingService(),
            )
        } else DefaultBugReporter(
            context() as Context,
            appCoroutineScope(),
            screenshotHolder(),
            crashDataStore(),
            coroutineDispatchers(),
            okHttpClient(),
            userAgentProvider(),
            sessionStore(),
            buildMeta(),
            bugReporterUrlProvider(),
            sdkMetadata(),
            matrixClientProvider(),
            tracingService(),
        )
    }
}
