package io.element.android.libraries.indicator.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.dateformatter.impl.DefaultDurationFormatter
import io.element.android.libraries.dateformatter.impl.LocalDateTimeProvider
import io.element.android.libraries.featureflag.impl.PreferencesFeatureFlagProvider
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory
import io.element.android.libraries.matrix.impl.auth.HomeserverClientSource
import io.element.android.libraries.matrix.impl.auth.OAuthConfigurationProvider
import io.element.android.libraries.matrix.impl.paths.SessionPathsFactory
import io.element.android.libraries.mediaupload.impl.DefaultMediaOptimizationConfigProvider
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.pushproviders.symevik.DefaultSymeVikPushConfigProvider
import io.element.android.libraries.pushproviders.symevik.SharedPreferencesSymeVikStore
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.libraries.sessionstorage.impl.DatabaseRecoveryExportStore
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.impl.SessionDatabaseImpl
import io.element.android.libraries.textcomposer.mentions.DefaultMentionSpanFormatter
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import okhttp3.logging.HttpLoggingInterceptor
import io.element.android.libraries.pushproviders.firebase.DefaultIsPlayServiceAvailable
import io.element.android.libraries.pushproviders.firebase.troubleshoot.FirebaseAvailabilityTest
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** Tells the home screen when the session needs the user's attention, from its verification and encryption. */
class DefaultIndicatorService(
    private val sessionVerificationService: Any?,
    private val encryptionService: Any?,
) {
    /** Shared factory for several bindings built from two dependencies; classId selects which. */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> DefaultIndicatorService(first(), second())
            // The date formatter's fifth formatter: the local date time provider and the date formatters.
            1 -> DefaultLogoutUseCase(first(), second())
            2 -> DefaultDurationFormatter(first(), second())
            // The date formatters' local date and time, from the clock and the time zone.
            3 -> LocalDateTimeProvider(first(), second())
            // The OkHttp client's logging interceptor, from the app preferences and the plain logger.
            // The enterprise service's client source, from the session paths and the client factory.
            // The preferences-backed provider in the feature flag service's set of providers.
            5 -> PreferencesFeatureFlagProvider(first() as BuildMeta, second() as DefaultPreferencesDataStoreFactory)
            6 -> HomeserverClientSource(first() as SessionPathsFactory, second() as RustMatrixClientFactory)
            // The authentication service's OAuth configuration, from the build meta and the redirect URL.
            7 -> OAuthConfigurationProvider(first() as BuildMeta, second() as DefaultOAuthRedirectUrlProvider)
            9 -> DefaultMediaOptimizationConfigProvider(first(), second())
            // The attachments preview's use case, from the text file viewer and the audio focus.
            11 -> DefaultLogoutUseCase(first(), second())
            // The notification data factory's third part (read as a DefaultLogoutUseCase), from the strings and the notification creator.
            14 -> DefaultLogoutUseCase(first(), second())
            // The notification troubleshooter's Play services check: the availability and the string provider.
            15 -> FirebaseAvailabilityTest(first() as DefaultIsPlayServiceAvailable, second() as AndroidStringProvider)
            12 -> DynamicHttpLoggingInterceptor(first(), second() as HttpLoggingInterceptor)
            13 -> DefaultAppPreferencesStore(first() as BuildMeta, second() as DefaultPreferencesDataStoreFactory)
            // The SymeVik push provider's config, from the push client secret and the SymeVik store.
            16 -> DefaultSymeVikPushConfigProvider(first() as DefaultPushClientSecret, second() as SharedPreferencesSymeVikStore)
            17 -> DatabaseRecoveryExportStore(first() as SessionDatabaseImpl, second() as CoroutineDispatchers)
            18 -> DatabaseSessionStore(first() as SessionDatabaseImpl, second() as CoroutineDispatchers)
            20 -> DefaultWorkManagerScheduler(first(), second())
            // The navigation state service keeps its own state; the foreground state and app scope
            // that the graph hands in are not read.
            21 -> DefaultAppNavigationStateService()
            // The room's mention span formatter, from the member profiles and room names caches.
            19 -> DefaultMentionSpanFormatter(first(), second())
            else -> error("No binding for class id $classId")
        }
    }
}
