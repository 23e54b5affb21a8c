package io.element.android.x.di

import android.content.Context
import android.content.SharedPreferences
import androidx.work.impl.WorkManagerImpl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import dev.zacsweers.metro.internal.provider
import dev.zacsweers.metro.internal.singleton
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.call.impl.utils.DefaultCurrentCallService
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.device.DeviceUnlockCallbackHolder
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.appupdate.AppUpdateService
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.di.NetworkBindingContainer
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultNotificationMediaRepo
import io.element.android.libraries.push.impl.notifications.channels.DefaultNotificationChannels
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.DiagnosticPushHandler
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.push.impl.workmanager.DefaultSyncPendingNotificationsRequestBuilder
import io.element.android.libraries.pushproviders.symevik.registration.EndpointRegistrationHandler
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.impl.SessionDatabaseImpl
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.analytics.noop.NoopScreenTracker
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * Holder for Impl, which builds every application-level binding in its init block.
 */
class AppGraph {
    // Several bindings share one generated factory class; the trailing Int argument selects the binding it creates.
    class Impl(contextInstance: ElementXApplication) : NodeFactoriesBindings {
        /**
         * Exposed as a plain public Java field, with no getter, for callers outside Kotlin.
         */
        @JvmField
        val contextInstance: ElementXApplication

        /**
         * The same application object, typed as Context. Individual factories below still wrap
         * contextInstance in their own InstanceFactory, and all of them return this one object.
         */
        private val contextInstanceProvider: Context

        internal val thisGraphInstance: Impl

        internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope>

        internal val providesSharedPreferencesProvider: Provider<SharedPreferences>

        private val providesNotificationManagerCompatProvider: VideoCompressor.MetroFactory

        internal val defaultNetworkMonitorProvider: Provider<DefaultNetworkMonitor>

        internal val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>

        internal val noopAnalyticsServiceProvider: Provider<NoopAnalyticsService>

        private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory

        private val defaultIsEnterpriseBuildProvider: DefaultIsEnterpriseBuild.MetroFactory

        private val providesBuildTypeProvider: Provider<BuildType>

        internal val providesBuildMetaProvider: Provider<BuildMeta>

        internal val defaultPreferencesDataStoreFactoryProvider: Provider<DefaultPreferencesDataStoreFactory>

        internal val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>

        private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory

        private val rustSdkMetadataProvider: RustSdkMetadata.MetroFactory

        internal val defaultUserAgentProvider: Provider<DefaultUserAgentProvider>

        private val providesSessionDatabaseProvider: Provider<SessionDatabaseImpl>

        internal val databaseSessionStoreProvider: Provider<DatabaseSessionStore>

        private val providesWorkManagerProvider: Provider<WorkManagerImpl>

        internal val defaultSessionObserverProvider: Provider<DefaultSessionObserver>

        internal val defaultWorkManagerSchedulerProvider: Provider<DefaultWorkManagerScheduler>

        private val defaultSystemClockProvider: DefaultSystemClock.MetroFactory

        private val rustMatrixClientFactoryProvider: LoggedInPresenter.MetroFactory

        private val androidStringProvider: DefaultTestPush.MetroFactory

        private val defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

        private val providesBaseDirectoryProvider: AppBindingContainer.ProvidesBaseDirectoryMetroFactory

        private val sessionPathsFactoryProvider: RetrofitFactory.MetroFactory

        internal val rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService>

        internal val matrixSessionCacheProvider: Provider<MatrixSessionCache>

        private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory

        private val dynamicHttpLoggingInterceptorProvider: Provider<DynamicHttpLoggingInterceptor>

        internal val providesOkHttpClientProvider: Provider<OkHttpClient>

        internal val defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder>

        private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory

        private val defaultNotificationBitmapLoaderProvider: IgnoredUsersTest.MetroFactory

        internal val defaultCurrentCallServiceProvider: Provider<DefaultCurrentCallService>

        private val defaultCallNotificationEventResolverProvider: CommandParser.MetroFactory

        private val providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory

        private val preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory

        private val aESEncryptionDecryptionServiceProvider: KeyStoreSecretKeyRepository.MetroFactory

        private val keyStoreSecretKeyRepositoryProvider: Provider<KeyStoreSecretKeyRepository>

        internal val defaultBiometricAuthenticatorManagerProvider: Provider<DefaultBiometricAuthenticatorManager>

        internal val defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager>

        internal val defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>

        private val defaultActiveNotificationsProvider: DraftImageCommitter.MetroFactory

        private val defaultNotificationDisplayerProvider: IgnoredUsersTest.MetroFactory

        internal val defaultJsonProvider: Provider<DefaultJsonProvider>

        private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory

        internal val defaultNotificationChannelsProvider: Provider<DefaultNotificationChannels>

        private val defaultIntentProvider: DefaultIntentProvider.MetroFactory

        private val notificationActionIdsProvider: DraftImageCommitter.MetroFactory

        private val defaultNotificationCreatorProvider: LoggedInPresenter.MetroFactory

        internal val defaultAppNavigationStateServiceProvider: Provider<DefaultAppNavigationStateService>

        internal val defaultNotificationDrawerManagerProvider: Provider<DefaultNotificationDrawerManager>

        /**
         * Assignment order follows the dependency order. Each field is read at the moment it is
         * passed to a factory, so it must already be assigned. Moving a line above the fields it
         * reads would hand that factory a field that is not yet set.
         */
        init {
            this.contextInstance = contextInstance
            contextInstanceProvider = contextInstance
            // The graph is referenced through this field before init finishes, so anything that
            // reads it during construction sees a graph whose later providers are not yet set.
            thisGraphInstance = this
            // The app coroutine scope comes first because the network monitor, session observer,
            // lock screen, notification and push bindings all take it.
            providesAppCoroutineScopeProvider = provider(AppBindingContainer.ProvidesAppCoroutineScopeMetroFactory.INSTANCE)
            // Shared preferences are needed only at 686 and 695 by the Firebase and SymeVik
            // stores, but they are built here with the other context-only bindings.
            providesSharedPreferencesProvider = provider(
                AppBindingContainer.ProvidesSharedPreferencesMetroFactory(InstanceFactory(contextInstance)),
            )
            // This bare factory is passed to the active notifications (426), notification
            // displayer (427), channels (438), call manager (535), system notifications check
            // (857) and full screen intent presenter (875). It must stay above all of them.
            providesNotificationManagerCompatProvider = VideoCompressor.MetroFactory(InstanceFactory(contextInstance), 26)
            defaultNetworkMonitorProvider = provider(
                SendQueues.MetroFactory(
                    InstanceFactory(contextInstance),
                    providesAppCoroutineScopeProvider,
                    14,
                ),
            )
            providesCoroutineDispatchersProvider = provider(AppBindingContainer.ProvidesCoroutineDispatchersMetroFactory.INSTANCE)
            // `INSTANCE$1` is a separate object from this class's `INSTANCE`, and the selector it
            // carries yields the noop analytics service. Swapping it for `INSTANCE` would bind a
            // different type.
            noopAnalyticsServiceProvider = provider(NoopScreenTracker.MetroFactory.`INSTANCE$1`)
            // DefaultIntentProvider.MetroFactory also backs the session database (5), work manager
            // (8), intent provider (0), push foreground service manager (1) and Play services
            // check (2), with only the selector telling them apart.
            providesAppForegroundStateServiceProvider = DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 9)
            defaultIsEnterpriseBuildProvider = DefaultIsEnterpriseBuild.MetroFactory.INSTANCE
            providesBuildTypeProvider = provider(AppBindingContainer.ProvidesBuildTypeMetroFactory.INSTANCE)
            // Build meta combines the build type and the enterprise flag. The feature flag
            // service, user agent, app preferences store and push handler all read it, so it must
            // precede them.
            providesBuildMetaProvider = provider(
                AppBindingContainer.ProvidesBuildMetaMetroFactory(
                    providesBuildTypeProvider,
                    defaultIsEnterpriseBuildProvider,
                    InstanceFactory(contextInstance),
                ),
            )
            // The preferences data store factory feeds the feature flags, app preferences, lock
            // screen store, push stores, migrations, permissions and rageshake preferences. It has
            // no dependency other than the context.
            defaultPreferencesDataStoreFactoryProvider = provider(
                VideoCompressor.MetroFactory(InstanceFactory(contextInstance), 25),
            )
            // The first size counts individual providers (0) and the second counts collection
            // providers (1), matching the single addCollectionProvider call below. The set of
            // feature flag providers is filled by that one collection.
            val featureFlagProvidersBuilder = SetFactory.Builder<Any>(0, 1)
            featureFlagProvidersBuilder.addCollectionProvider(
                DefaultTestPush.MetroFactory(
                    DefaultIndicatorService.MetroFactory(
                        providesBuildMetaProvider,
                        defaultPreferencesDataStoreFactoryProvider,
                        5,
                    ),
                    9,
                ),
            )
            // The feature flag set is built from the builder above, so the builder must be filled
            // before build() is called here.
            defaultFeatureFlagServiceProvider = provider(
                IntentResolver.MetroFactory(
                    featureFlagProvidersBuilder.build(),
                    providesBuildMetaProvider,
                    singleton(),
                    7,
                ),
            )
            // The cache directory is shared by the client factory (294), session paths (312), a
            // migration (836) and the notification media repo factory (895).
            providesCacheDirectoryProvider = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(InstanceFactory(contextInstance))
            rustSdkMetadataProvider = RustSdkMetadata.MetroFactory.INSTANCE
            defaultUserAgentProvider = provider(DraftImageCommitter.MetroFactory(providesBuildMetaProvider, 16))
            // The session database is built before databaseSessionStoreProvider and
            // databaseRecoveryExportStoreProvider, since both read it.
            providesSessionDatabaseProvider = provider(
                DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 5),
            )
            databaseSessionStoreProvider = provider(
                DefaultIndicatorService.MetroFactory(
                    providesSessionDatabaseProvider,
                    providesCoroutineDispatchersProvider,
                    18,
                ),
            )
            providesWorkManagerProvider = provider(
                DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 8),
            )
            // The session observer reads the session store, the app scope and the dispatchers. The
            // work manager scheduler, image loader, lock screen, session preference stores and
            // notification bindings all depend on it.
            defaultSessionObserverProvider = provider(
                CommandParser.MetroFactory(
                    databaseSessionStoreProvider,
                    providesAppCoroutineScopeProvider,
                    providesCoroutineDispatchersProvider,
                    19,
                ),
            )
            // The work manager scheduler needs the work manager and the session observer, and is
            // itself passed into the client factory at 294 and the push handler at 655.
            defaultWorkManagerSchedulerProvider = provider(
                DefaultIndicatorService.MetroFactory(
                    providesWorkManagerProvider,
                    defaultSessionObserverProvider,
                    20,
                ),
            )
            defaultSystemClockProvider = DefaultSystemClock.MetroFactory.INSTANCE
            // This stays a bare factory rather than a wrapped provider, and it is shared by the
            // authentication service (317) and the enterprise service (433).
            rustMatrixClientFactoryProvider = LoggedInPresenter.MetroFactory(
                providesCacheDirectoryProvider,
                providesAppCoroutineScopeProvider,
                providesCoroutineDispatchersProvider,
                databaseSessionStoreProvider,
                defaultUserAgentProvider,
                VideoCompressor.MetroFactory(InstanceFactory(contextInstance), 18),
                defaultSystemClockProvider,
                noopAnalyticsServiceProvider,
                defaultFeatureFlagServiceProvider,
                defaultWorkManagerSchedulerProvider,
            )
            // Android resources are wrapped into the string provider used by most notification,
            // date formatting and error state bindings.
            androidStringProvider = DefaultTestPush.MetroFactory(
                AppBindingContainer.ProvidesResourcesMetroFactory(InstanceFactory(contextInstance)),
                14,
            )
            // The OAuth redirect URL reads the string provider, so it cannot precede 306.
            defaultOAuthRedirectUrlProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(androidStringProvider, 0)
            providesBaseDirectoryProvider = AppBindingContainer.ProvidesBaseDirectoryMetroFactory(InstanceFactory(contextInstance))
            // Session paths derive from the base and cache directories. The authentication service
            // and the enterprise service both take this factory.
            sessionPathsFactoryProvider = RetrofitFactory.MetroFactory(
                providesBaseDirectoryProvider,
                providesCacheDirectoryProvider,
                11,
            )
            // The authentication service needs session paths, the client factory and the feature
            // flags. The inner factory with selector 7 pairs build meta with the OAuth redirect
            // URL.
            rustMatrixAuthenticationServiceProvider = provider(
                NotificationTest.MetroFactory(
                    sessionPathsFactoryProvider,
                    providesCoroutineDispatchersProvider,
                    databaseSessionStoreProvider,
                    rustMatrixClientFactoryProvider,
                    DefaultIndicatorService.MetroFactory(
                        providesBuildMetaProvider,
                        defaultOAuthRedirectUrlProvider,
                        7,
                    ),
                    defaultFeatureFlagServiceProvider,
                ),
            )
            // The SyncOrchestrator assisted factory is created once, wrapped in an
            // InstanceFactory, and passed as a fixed instance. It shares the foreground state,
            // network monitor and dispatcher providers assigned above.
            matrixSessionCacheProvider = provider(
                MatrixSessionCache.MetroFactory(
                    rustMatrixAuthenticationServiceProvider,
                    noopAnalyticsServiceProvider,
                    InstanceFactory(
                        SyncOrchestrator.Factory.Impl(
                            SyncOrchestrator.MetroFactory(
                                providesAppForegroundStateServiceProvider,
                                defaultNetworkMonitorProvider,
                                providesCoroutineDispatchersProvider,
                                noopAnalyticsServiceProvider,
                            ),
                        ),
                    ),
                ),
            )
            // The app preferences store is kept as a bare factory. It is passed to the logging
            // interceptor, notification channels, the account provider data source and
            // saveAccountProviderToHistoryProvider.
            defaultAppPreferencesStoreProvider = DefaultIndicatorService.MetroFactory(
                providesBuildMetaProvider,
                defaultPreferencesDataStoreFactoryProvider,
                13,
            )
            // The plain logging interceptor is kept only in this local, because nothing but the
            // dynamic interceptor below consumes it.
            val httpLoggingInterceptorProvider = provider(NetworkBindingContainer.ProvidesHttpLoggingInterceptorMetroFactory.INSTANCE)
            dynamicHttpLoggingInterceptorProvider = provider(
                DefaultIndicatorService.MetroFactory(
                    defaultAppPreferencesStoreProvider,
                    httpLoggingInterceptorProvider,
                    12,
                ),
            )
            // The OkHttp client combines the user agent (through the selector 15 factory) with the
            // dynamic logging interceptor. The image loader, bug reporter and Retrofit factory all
            // reuse this one provider.
            providesOkHttpClientProvider = provider(
                RetrofitFactory.MetroFactory(
                    DraftImageCommitter.MetroFactory(defaultUserAgentProvider, 15),
                    dynamicHttpLoggingInterceptorProvider,
                    13,
                ),
            )
            // The image loader holder takes an OkHttp-backed loader and the session observer, so
            // it must follow both 360 and 278.
            defaultImageLoaderHolderProvider = provider(
                RetrofitFactory.MetroFactory(
                    SendQueues.MetroFactory(InstanceFactory(contextInstance), providesOkHttpClientProvider, 27),
                    defaultSessionObserverProvider,
                    12,
                ),
            )
            defaultBuildVersionSdkIntProvider = DefaultBuildVersionSdkIntProvider.MetroFactory.INSTANCE
            defaultNotificationBitmapLoaderProvider = IgnoredUsersTest.MetroFactory(
                InstanceFactory(contextInstance),
                defaultBuildVersionSdkIntProvider,
                3,
            )
            defaultCurrentCallServiceProvider = provider(DefaultCurrentCallService.MetroFactory.INSTANCE)
            // The call notification event resolver reads matrixSessionCacheProvider, so it cannot
            // move above 331.
            defaultCallNotificationEventResolverProvider = CommandParser.MetroFactory(
                androidStringProvider,
                providesAppForegroundStateServiceProvider,
                matrixSessionCacheProvider,
                14,
            )
            providesLockScreenConfigProvider = LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory.INSTANCE
            // The lock screen store combines the preferences data store factory with the lock
            // screen config, and both must be assigned first.
            preferencesLockScreenStoreProvider = DefaultLogoutUseCase.MetroFactory(
                defaultPreferencesDataStoreFactoryProvider,
                providesLockScreenConfigProvider,
                8,
            )
            aESEncryptionDecryptionServiceProvider = KeyStoreSecretKeyRepository.MetroFactory.INSTANCE
            // The same factory class appears twice. INSTANCE at 393 backs the AES encryption
            // service, and the instance built with selector 0 backs the key store repository. The
            // pin code manager and the biometric manager both receive the same wrapped repository
            // provider.
            keyStoreSecretKeyRepositoryProvider = provider(KeyStoreSecretKeyRepository.MetroFactory(0))
            defaultBiometricAuthenticatorManagerProvider = provider(
                RoomDetailsEditPresenter.MetroFactory(
                    InstanceFactory(contextInstance),
                    preferencesLockScreenStoreProvider,
                    providesLockScreenConfigProvider,
                    aESEncryptionDecryptionServiceProvider,
                    keyStoreSecretKeyRepositoryProvider,
                    providesAppCoroutineScopeProvider,
                    1,
                ),
            )
            defaultPinCodeManagerProvider = provider(
                CommandParser.MetroFactory(
                    keyStoreSecretKeyRepositoryProvider,
                    aESEncryptionDecryptionServiceProvider,
                    preferencesLockScreenStoreProvider,
                    2,
                ),
            )
            // The lock screen service gathers the config, store, pin code manager, session
            // observer, foreground state and biometric manager. It must come after 395 and 406.
            defaultLockScreenServiceProvider = provider(
                DefaultFtueService.MetroFactory(
                    providesLockScreenConfigProvider,
                    preferencesLockScreenStoreProvider,
                    defaultPinCodeManagerProvider,
                    providesAppCoroutineScopeProvider,
                    defaultSessionObserverProvider,
                    providesAppForegroundStateServiceProvider,
                    defaultBiometricAuthenticatorManagerProvider,
                    1,
                ),
            )
            defaultActiveNotificationsProvider = DraftImageCommitter.MetroFactory(providesNotificationManagerCompatProvider, 20)
            defaultNotificationDisplayerProvider = IgnoredUsersTest.MetroFactory(
                InstanceFactory(contextInstance),
                providesNotificationManagerCompatProvider,
                4,
            )
            defaultJsonProvider = provider(DefaultJsonProvider.MetroFactory.INSTANCE)
            // The enterprise service builds on session paths and the client factory, with the JSON
            // provider as its second input. The channels, push service, bug reporter URL and
            // account provider bindings read it.
            defaultEnterpriseServiceProvider = RetrofitFactory.MetroFactory(
                DefaultIndicatorService.MetroFactory(sessionPathsFactoryProvider, rustMatrixClientFactoryProvider, 6),
                defaultJsonProvider,
                2,
            )
            // The notification channels need the enterprise service and the app preferences store,
            // so they follow 433 and 347.
            defaultNotificationChannelsProvider = provider(
                RoomDetailsEditPresenter.MetroFactory(
                    providesNotificationManagerCompatProvider,
                    androidStringProvider,
                    InstanceFactory(contextInstance),
                    defaultEnterpriseServiceProvider,
                    defaultAppPreferencesStoreProvider,
                    providesCoroutineDispatchersProvider,
                ),
            )
            defaultIntentProvider = DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 0)
            notificationActionIdsProvider = DraftImageCommitter.MetroFactory(providesBuildMetaProvider, 22)
            // The five DefaultAcceptInvite.MetroFactory arguments differ only in selector and
            // argument order. Selector 9 takes (context, intent provider, clock, action ids),
            // while 10 to 13 take (context, action ids, strings, clock). Their positions in this
            // call decide which consumer parameter each one fills.
            defaultNotificationCreatorProvider = LoggedInPresenter.MetroFactory(
                InstanceFactory(contextInstance),
                defaultNotificationChannelsProvider,
                androidStringProvider,
                providesBuildMetaProvider,
                DefaultAcceptInvite.MetroFactory(
                    InstanceFactory(contextInstance),
                    defaultIntentProvider,
                    defaultSystemClockProvider,
                    notificationActionIdsProvider,
                    9,
                ),
                DefaultAcceptInvite.MetroFactory(
                    InstanceFactory(contextInstance),
                    notificationActionIdsProvider,
                    androidStringProvider,
                    defaultSystemClockProvider,
                    11,
                ),
                DefaultAcceptInvite.MetroFactory(
                    InstanceFactory(contextInstance),
                    notificationActionIdsProvider,
                    androidStringProvider,
                    defaultSystemClockProvider,
                    12,
                ),
                defaultNotificationBitmapLoaderProvider,
                DefaultAcceptInvite.MetroFactory(
                    InstanceFactory(contextInstance),
                    notificationActionIdsProvider,
                    androidStringProvider,
                    defaultSystemClockProvider,
                    10,
                ),
                DefaultAcceptInvite.MetroFactory(
                    InstanceFactory(contextInstance),
                    notificationActionIdsProvider,
                    androidStringProvider,
                    defaultSystemClockProvider,
                    13,
                ),
            )
            // The app navigation state service reads the foreground state service and the app
            // scope. The drawer manager and the app update service depend on it.
            defaultAppNavigationStateServiceProvider = provider(
                DefaultIndicatorService.MetroFactory(
                    providesAppForegroundStateServiceProvider,
                    providesAppCoroutineScopeProvider,
                    21,
                ),
            )
            // The nested factories here are built inline and not stored, so they serve only the
            // drawer manager. The drawer manager needs matrixSessionCacheProvider,
            // defaultImageLoaderHolderProvider, defaultLockScreenServiceProvider and
            // defaultSessionObserverProvider, so it must stay below all of them.
            defaultNotificationDrawerManagerProvider = provider(
                LoggedInPresenter.MetroFactory(
                    defaultNotificationDisplayerProvider,
                    RootPresenter.MetroFactory(
                        defaultNotificationDisplayerProvider,
                        TroubleshootTestSuite.MetroFactory(
                            defaultNotificationCreatorProvider,
                            CommandParser.MetroFactory(
                                defaultNotificationBitmapLoaderProvider,
                                androidStringProvider,
                                defaultNotificationCreatorProvider,
                                16,
                            ),
                            DefaultIndicatorService.MetroFactory(
                                androidStringProvider,
                                defaultNotificationCreatorProvider,
                                14,
                            ),
                            defaultActiveNotificationsProvider,
                            7,
                        ),
                        defaultEnterpriseServiceProvider,
                        databaseSessionStoreProvider,
                        noopAnalyticsServiceProvider,
                        4,
                    ),
                    defaultAppNavigationStateServiceProvider,
                    providesAppCoroutineScopeProvider,
                    matrixSessionCacheProvider,
                    defaultImageLoaderHolderProvider,
                    defaultActiveNotificationsProvider,
                    defaultLockScreenServiceProvider,
                    defaultSessionObserverProvider,
                    providesCoroutineDispatchersProvider,
                ),
            )
            // The active call manager takes defaultNotificationDrawerManagerProvider and
            // defaultCallNotificationEventResolverProvider, so it has to follow 499 and 381.
            defaultActiveCallManagerProvider = provider(
                LoggedInPresenter.MetroFactory(
                    InstanceFactory(contextInstance),
                    providesAppCoroutineScopeProvider,
                    CommandParser.MetroFactory(
                        matrixSessionCacheProvider,
                        defaultNotificationDrawerManagerProvider,
                        defaultCallNotificationEventResolverProvider,
                        15,
                    ),
                    DefaultAcceptInvite.MetroFactory(
                        InstanceFactory(contextInstance),
                        matrixSessionCacheProvider,
                        defaultImageLoaderHolderProvider,
                        defaultNotificationBitmapLoaderProvider,
                        1,
                    ),
                    providesNotificationManagerCompatProvider,
                    matrixSessionCacheProvider,
                    defaultCurrentCallServiceProvider,
                    providesAppForegroundStateServiceProvider,
                    defaultImageLoaderHolderProvider,
                    defaultSystemClockProvider,
                ),
            )
            defaultActiveRoomsHolderProvider = provider(DefaultActiveRoomsHolder.MetroFactory.INSTANCE)
            // The Element Call entry point reads the active call manager, so it must follow 535.
            defaultElementCallEntryPointProvider = SendQueues.MetroFactory(
                InstanceFactory(contextInstance),
                defaultActiveCallManagerProvider,
                1,
            )
            liveLocationSharingCoordinatorProvider = provider(
                SendQueues.MetroFactory(InstanceFactory(contextInstance), defaultSystemClockProvider, 7),
            )
            defaultSessionPreferencesStoreFactoryProvider = provider(
                IgnoredUsersTest.MetroFactory(InstanceFactory(contextInstance), defaultSessionObserverProvider, 2),
            )
            defaultOnNotifiableEventReceivedProvider = provider(
                CommandParser.MetroFactory(
                    defaultNotificationDrawerManagerProvider,
                    providesAppCoroutineScopeProvider,
                    providesCoroutineDispatchersProvider,
                    17,
                ),
            )
            // `INSTANCE$1` and the `INSTANCE` used at 649 are two objects of the same factory
            // class. This one backs the notification click handler and the other backs the
            // diagnostic push handler.
            notificationClickHandlerProvider = provider(DiagnosticPushHandler.MetroFactory.`INSTANCE$1`)
            defaultFetchPushForegroundServiceManagerProvider = provider(
                DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 1),
            )
            providesPushDatabaseProvider = provider(VideoCompressor.MetroFactory(InstanceFactory(contextInstance), 27))
            // Push history stays a bare factory over the push database and the clock. Both the
            // result processor and the push handler receive it.
            defaultPushHistoryServiceProvider = MatrixSessionCache.MetroFactory(
                providesPushDatabaseProvider,
                defaultSystemClockProvider,
                InstanceFactory(contextInstance),
                16,
            )
            fallbackNotificationFactoryProvider = DraftImageCommitter.MetroFactory(defaultSystemClockProvider, 21)
            defaultLocaleChangeObserverProvider = provider(
                DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 28),
            )
            // The three objects of ProvidesClockMetroFactory are distinct bindings: `INSTANCE$2`
            // for the timezone, `INSTANCE$1` for the locale and `INSTANCE` for the clock.
            // localDateTimeProvider at 599 pairs the clock with the timezone, and the duration
            // formatter at 863 uses the locale.
            providesTimezoneProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$2`
            providesLocaleProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$1`
            providesClockProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.INSTANCE
            dateFormattersProvider = provider(DraftImageCommitter.MetroFactory(defaultLocaleChangeObserverProvider, 7))
            localDateTimeProvider = DefaultIndicatorService.MetroFactory(providesClockProvider, providesTimezoneProvider, 3)
            defaultDateFormatterDayProvider = RetrofitFactory.MetroFactory(localDateTimeProvider, dateFormattersProvider, 9)
            // The combined date formatter is kept in a local because only the push data store at
            // 615 consumes it.
            val dateFormatterProvider = RootPresenter.MetroFactory(
                LoginModePresenter.MetroFactory(
                    androidStringProvider,
                    localDateTimeProvider,
                    dateFormattersProvider,
                    defaultDateFormatterDayProvider,
                    5,
                ),
                CommandParser.MetroFactory(androidStringProvider, localDateTimeProvider, dateFormattersProvider, 11),
                defaultDateFormatterDayProvider,
                DefaultLogoutUseCase.MetroFactory(localDateTimeProvider, dateFormattersProvider, 29),
                DefaultIndicatorService.MetroFactory(localDateTimeProvider, dateFormattersProvider, 1),
                2,
            )
            // The push data store needs the push database, the date formatter above, the
            // dispatchers and the preferences data store factory.
            defaultPushDataStoreProvider = LoginModePresenter.MetroFactory(
                providesPushDatabaseProvider,
                dateFormatterProvider,
                providesCoroutineDispatchersProvider,
                defaultPreferencesDataStoreFactoryProvider,
                9,
            )
            defaultMutableBatteryOptimizationStoreProvider = DraftImageCommitter.MetroFactory(defaultPushDataStoreProvider, 24)
            defaultUserPushStoreFactoryProvider = provider(
                IgnoredUsersTest.MetroFactory(
                    InstanceFactory(contextInstance),
                    defaultPreferencesDataStoreFactoryProvider,
                    7,
                ),
            )
            // The result processor reads defaultElementCallEntryPointProvider (561),
            // defaultOnNotifiableEventReceivedProvider (572) and
            // defaultNotificationChannelsProvider (438), so it cannot move above any of them.
            defaultNotificationResultProcessorProvider = provider(
                LoggedInPresenter.MetroFactory(
                    defaultPushHistoryServiceProvider,
                    defaultMutableBatteryOptimizationStoreProvider,
                    fallbackNotificationFactoryProvider,
                    defaultUserPushStoreFactoryProvider,
                    DefaultAcceptInvite.MetroFactory(
                        defaultActiveNotificationsProvider,
                        defaultNotificationDisplayerProvider,
                        InstanceFactory(contextInstance),
                        androidStringProvider,
                    ),
                    defaultOnNotifiableEventReceivedProvider,
                    defaultElementCallEntryPointProvider,
                    defaultNotificationChannelsProvider,
                    providesAppCoroutineScopeProvider,
                    providesCoroutineDispatchersProvider,
                ),
            )
            diagnosticPushHandlerProvider = provider(DiagnosticPushHandler.MetroFactory.INSTANCE)
            dataStorePushClientSecretStoreProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(
                defaultPreferencesDataStoreFactoryProvider,
                3,
            )
            defaultPushClientSecretProvider = DefaultTestPush.MetroFactory(dataStorePushClientSecretStoreProvider, 13)
            // The push handler's request builder factory is an assisted factory wrapped once in an
            // InstanceFactory. The handler also needs the result processor from 630, so it must
            // follow that line.
            defaultPushHandlerProvider = provider(
                DefaultPushHandler.MetroFactory(
                    DraftImageCommitter.MetroFactory(defaultPushDataStoreProvider, 23),
                    defaultPushClientSecretProvider,
                    providesBuildMetaProvider,
                    diagnosticPushHandlerProvider,
                    defaultPushHistoryServiceProvider,
                    defaultUserPushStoreFactoryProvider,
                    noopAnalyticsServiceProvider,
                    defaultSystemClockProvider,
                    defaultWorkManagerSchedulerProvider,
                    InstanceFactory(
                        DefaultSyncPendingNotificationsRequestBuilder.Factory.Impl(
                            FtueFlowNode.MetroFactory(
                                defaultBuildVersionSdkIntProvider,
                                defaultNetworkMonitorProvider,
                                defaultFeatureFlagServiceProvider,
                            ),
                        ),
                    ),
                    defaultNotificationResultProcessorProvider,
                    providesCoroutineDispatchersProvider,
                ),
            )
            defaultPusherSubscriberProvider = CommandParser.MetroFactory(
                providesBuildMetaProvider,
                defaultPushClientSecretProvider,
                defaultUserPushStoreFactoryProvider,
                13,
            )
            defaultFirebaseGatewayProvider = DraftImageCommitter.MetroFactory(defaultEnterpriseServiceProvider, 26)
            sharedPreferencesFirebaseStoreProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(
                providesSharedPreferencesProvider,
                1,
            )
            // The Retrofit factory uses the shared OkHttp client (through selector 14) and the
            // JSON provider. The push service reaches it through the nested factories at 741.
            retrofitFactoryProvider = RetrofitFactory.MetroFactory(
                DraftImageCommitter.MetroFactory(providesOkHttpClientProvider, 14),
                defaultJsonProvider,
                0,
            )
            sharedPreferencesSymeVikStoreProvider = IgnoredUsersTest.MetroFactory(
                InstanceFactory(contextInstance),
                providesSharedPreferencesProvider,
                6,
            )
            defaultIsPlayServiceAvailableProvider = DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 2)
            endpointRegistrationHandlerProvider = provider(EndpointRegistrationHandler.MetroFactory.INSTANCE)
            defaultUnregisterSymeVikUseCaseProvider = MatrixSessionCache.MetroFactory(
                InstanceFactory(contextInstance),
                sharedPreferencesSymeVikStoreProvider,
                defaultPusherSubscriberProvider,
                17,
            )
            // Two individual providers follow, at 709 and 723, and there is no collection
            // provider, so the sizes are (2, 0). Adding a push provider means bumping the first
            // size.
            val pushProvidersBuilder = SetFactory.Builder<Any>(2, 0)
            pushProvidersBuilder.addProvider(
                RootNavStateFlowFactory.MetroFactory(
                    sharedPreferencesFirebaseStoreProvider,
                    defaultPusherSubscriberProvider,
                    defaultIsPlayServiceAvailableProvider,
                    RetrofitFactory.MetroFactory(
                        DraftImageCommitter.MetroFactory(defaultIsPlayServiceAvailableProvider, 28),
                        DraftImageCommitter.MetroFactory(defaultIsPlayServiceAvailableProvider, 29),
                        16,
                    ),
                    defaultFirebaseGatewayProvider,
                    6,
                ),
            )
            pushProvidersBuilder.addProvider(
                NotificationTest.MetroFactory(
                    DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 3),
                    IgnoredUsersTest.MetroFactory(
                        InstanceFactory(contextInstance),
                        endpointRegistrationHandlerProvider,
                        5,
                    ),
                    defaultUnregisterSymeVikUseCaseProvider,
                    defaultPushClientSecretProvider,
                    sharedPreferencesSymeVikStoreProvider,
                    DefaultIndicatorService.MetroFactory(
                        defaultPushClientSecretProvider,
                        sharedPreferencesSymeVikStoreProvider,
                        16,
                    ),
                ),
            )
            // The push service receives the provider set built above. Every addProvider call on
            // that builder must happen before build() is called here.
            defaultPushServiceProvider = provider(
                HomePresenter.MetroFactory(
                    DefaultTestPush.MetroFactory(
                        DefaultTestPush.MetroFactory(
                            DraftImageCommitter.MetroFactory(retrofitFactoryProvider, 25),
                            11,
                        ),
                        0,
                    ),
                    defaultUserPushStoreFactoryProvider,
                    pushProvidersBuilder.build(),
                    DraftImageCommitter.MetroFactory(defaultUserPushStoreFactoryProvider, 19),
                    defaultSessionObserverProvider,
                    dataStorePushClientSecretStoreProvider,
                    defaultPushDataStoreProvider,
                    defaultMutableBatteryOptimizationStoreProvider,
                    LoginModePresenter.MetroFactory(
                        defaultEnterpriseServiceProvider,
                        defaultNotificationCreatorProvider,
                        defaultNotificationDisplayerProvider,
                        databaseSessionStoreProvider,
                        10,
                    ),
                ),
            )
            symeVikRemovedGatewayThrottlerProvider = provider(
                DefaultOAuthRedirectUrlProvider.MetroFactory(providesAppCoroutineScopeProvider, 2),
            )
            appUpdateServiceProvider = provider(
                AppUpdateService.MetroFactory(
                    InstanceFactory(contextInstance),
                    providesCoroutineDispatchersProvider,
                    defaultAppNavigationStateServiceProvider,
                    defaultCurrentCallServiceProvider,
                    providesAppCoroutineScopeProvider,
                    0,
                ),
            )
            preferencesCrashDataStoreProvider = DefaultMigrationStore.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 27)
            defaultBugReporterUrlProvider = DefaultLogoutUseCase.MetroFactory(
                defaultEnterpriseServiceProvider,
                databaseSessionStoreProvider,
                25,
            )
            defaultScreenshotHolderProvider = provider(
                DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 19),
            )
            rustTracingServiceProvider = DraftImageCommitter.MetroFactory(providesBuildMetaProvider, 11)
            // The bug reporter shares the OkHttp client, user agent, session store and session
            // cache. The log files remover at 806 depends on it, so it must come first.
            defaultBugReporterProvider = provider(
                DefaultBugReporter.MetroFactory(
                    InstanceFactory(contextInstance),
                    providesAppCoroutineScopeProvider,
                    defaultScreenshotHolderProvider,
                    preferencesCrashDataStoreProvider,
                    providesCoroutineDispatchersProvider,
                    providesOkHttpClientProvider,
                    defaultUserAgentProvider,
                    databaseSessionStoreProvider,
                    providesBuildMetaProvider,
                    defaultBugReporterUrlProvider,
                    rustSdkMetadataProvider,
                    matrixSessionCacheProvider,
                    rustTracingServiceProvider,
                ),
            )
            defaultLogFilesRemoverProvider = DefaultMigrationStore.MetroFactory(defaultBugReporterProvider, 28)
            appMigration01Provider = DefaultTestPush.MetroFactory(defaultLogFilesRemoverProvider, 7)
            // The announcement store is a local passed twice into the announcement service:
            // directly, and through a selector 1 wrapper.
            val announcementStoreProvider = DefaultMigrationStore.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 1)
            defaultAnnouncementServiceProvider = RetrofitFactory.MetroFactory(
                announcementStoreProvider,
                DefaultTestPush.MetroFactory(announcementStoreProvider, 1),
                1,
            )
            // The migration store is local because only the migration presenter at 840 reads it.
            val migrationStoreProvider = DefaultMigrationStore.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 0)
            val migrationsBuilder = SetFactory.Builder<Any>(10, 0)
            migrationsBuilder.addProvider(DefaultMigrationStore.MetroFactory(appMigration01Provider, 19))
            migrationsBuilder.addProvider(
                DefaultLogoutUseCase.MetroFactory(
                    databaseSessionStoreProvider,
                    defaultSessionPreferencesStoreFactoryProvider,
                    18,
                ),
            )
            migrationsBuilder.addProvider(DefaultMigrationStore.MetroFactory(defaultAnnouncementServiceProvider, 21))
            migrationsBuilder.addProvider(DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 15))
            migrationsBuilder.addProvider(
                DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, matrixSessionCacheProvider, 21),
            )
            migrationsBuilder.addProvider(DefaultMigrationStore.MetroFactory(defaultLogFilesRemoverProvider, 20))
            migrationsBuilder.addProvider(
                DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, defaultWorkManagerSchedulerProvider, 22),
            )
            migrationsBuilder.addProvider(
                DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, providesBaseDirectoryProvider, 19),
            )
            migrationsBuilder.addProvider(
                DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, providesCacheDirectoryProvider, 20),
            )
            // appMigration01Provider is added here as its own element. At 816 it is also wrapped
            // in a DefaultMigrationStore.MetroFactory with selector 19, so the set receives two
            // distinct providers built from it.
            migrationsBuilder.addProvider(appMigration01Provider)
            migrationPresenterProvider = provider(
                RetrofitFactory.MetroFactory(migrationStoreProvider, migrationsBuilder.build(), 7),
            )
            defaultSeenInvitesStoreFactoryProvider = provider(
                SendQueues.MetroFactory(InstanceFactory(contextInstance), defaultSessionObserverProvider, 3),
            )
            deviceUnlockCallbackHolderProvider = provider(DeviceUnlockCallbackHolder.MetroFactory.INSTANCE)
            accountProviderDataSourceProvider = provider(
                CommandParser.MetroFactory(
                    defaultEnterpriseServiceProvider,
                    defaultAppPreferencesStoreProvider,
                    providesAppCoroutineScopeProvider,
                    3,
                ),
            )
            defaultElementClassicConnectionProvider = provider(DefaultElementClassicConnection.MetroFactory.INSTANCE)
            defaultCacheServiceProvider = provider(DefaultCacheService.MetroFactory.INSTANCE)
            defaultSystemNotificationsEnabledProvider = provider(
                DefaultMigrationStore.MetroFactory(providesNotificationManagerCompatProvider, 24),
            )
            defaultRageShakeProvider = provider(DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 18))
            androidClipboardHelperProvider = provider(DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 24))
            defaultDateTimeObserverProvider = provider(DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 26))
            defaultDurationFormatterProvider = provider(
                DefaultIndicatorService.MetroFactory(defaultLocaleChangeObserverProvider, providesLocaleProvider, 2),
            )
            providesSnackbarDispatcherProvider = provider(AppBindingContainer.ProvidesSnackbarDispatcherMetroFactory.INSTANCE)
            defaultEmojibaseProvider = provider(
                MatrixSessionCache.MetroFactory(
                    InstanceFactory(contextInstance),
                    providesCoroutineDispatchersProvider,
                    providesAppCoroutineScopeProvider,
                    11,
                ),
            )
            fullScreenIntentPermissionsPresenterProvider = provider(
                RootPresenter.MetroFactory(
                    defaultBuildVersionSdkIntProvider,
                    DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 10),
                    providesBuildMetaProvider,
                    providesNotificationManagerCompatProvider,
                    defaultPreferencesDataStoreFactoryProvider,
                    3,
                ),
            )
            draftImageBindingsStoreProvider = provider(
                SendQueues.MetroFactory(InstanceFactory(contextInstance), providesCoroutineDispatchersProvider, 25),
            )
            draftImageCommitterProvider = provider(DraftImageCommitter.MetroFactory(draftImageBindingsStoreProvider, 0))
            defaultOAuthActionFlowProvider = provider(DefaultOAuthActionFlow.MetroFactory.INSTANCE)
            defaultPermissionsStoreProvider = DraftImageCommitter.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 18)
            defaultPermissionStateProvider = provider(
                IgnoredUsersTest.MetroFactory(InstanceFactory(contextInstance), defaultPermissionsStoreProvider, 1),
            )
            defaultPermalinkParserProvider = DefaultPermalinkParser.MetroFactory(0)
            defaultNotifiableEventResolverProvider = provider(
                HomePresenter.MetroFactory(
                    androidStringProvider,
                    matrixSessionCacheProvider,
                    InstanceFactory(
                        DefaultNotificationMediaRepo.Factory.Impl(
                            PinUnlockNode.MetroFactory(providesCacheDirectoryProvider),
                        ),
                    ),
                    InstanceFactory(contextInstance),
                    defaultPermalinkParserProvider,
                    defaultCallNotificationEventResolverProvider,
                    fallbackNotificationFactoryProvider,
                    defaultFeatureFlagServiceProvider,
                    databaseSessionStoreProvider,
                ),
            )
            defaultNotificationConversationServiceProvider = provider(
                HomePresenter.MetroFactory(
                    InstanceFactory(contextInstance),
                    defaultIntentProvider,
                    defaultNotificationBitmapLoaderProvider,
                    matrixSessionCacheProvider,
                    defaultImageLoaderHolderProvider,
                    defaultLockScreenServiceProvider,
                    defaultSessionObserverProvider,
                    providesAppCoroutineScopeProvider,
                    providesCoroutineDispatchersProvider,
                ),
            )
            databaseRecoveryExportStoreProvider = provider(
                DefaultIndicatorService.MetroFactory(
                    providesSessionDatabaseProvider,
                    providesCoroutineDispatchersProvider,
                    17,
                ),
            )
            defaultAppErrorStateServiceProvider = provider(DefaultOAuthRedirectUrlProvider.MetroFactory(androidStringProvider, 7))
            defaultRageshakeFeatureAvailabilityProvider = DefaultMigrationStore.MetroFactory(defaultBugReporterUrlProvider, 26)
            defaultRageshakePreferencesPresenterProvider = IntentResolver.MetroFactory(
                defaultRageShakeProvider,
                DefaultMigrationStore.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 29),
                defaultRageshakeFeatureAvailabilityProvider,
                6,
            )
            defaultAccountProviderAccessControlProvider = DefaultLogoutUseCase.MetroFactory(
                defaultIsEnterpriseBuildProvider,
                defaultEnterpriseServiceProvider,
                10,
            )
            noopAnalyticsColdStartWatcherProvider = NoopAnalyticsColdStartWatcher.MetroFactory.INSTANCE
            androidFileSizeFormatterProvider = SendQueues.MetroFactory(
                InstanceFactory(contextInstance),
                defaultBuildVersionSdkIntProvider,
                21,
            )
            saveAccountProviderToHistoryProvider = DefaultLogoutUseCase.MetroFactory(
                accountProviderDataSourceProvider,
                defaultAppPreferencesStoreProvider,
                11,
            )
            // The permissions presenter assisted factory is created once and held as a fixed
            // instance. The local network permission gate at 964 takes it as its second argument.
            factoryProvider = InstanceFactory(
                DefaultPermissionsPresenter.Factory.Impl(
                    NotLoggedInFlowNode.MetroFactory(
                        defaultPermissionsStoreProvider,
                        VideoCompressor.MetroFactory(InstanceFactory(contextInstance), 24),
                    ),
                ),
            )
            // The inner factory combines a RoomListFiltersPresenter selector binding with the
            // permission state and SDK level, and the outer factory adds the permissions presenter
            // factory.
            localNetworkPermissionGateProvider = DefaultLogoutUseCase.MetroFactory(
                IntentResolver.MetroFactory(
                    RoomListFiltersPresenter.MetroFactory(1),
                    defaultPermissionStateProvider,
                    defaultBuildVersionSdkIntProvider,
                    11,
                ),
                factoryProvider,
                12,
            )
            // The login mode presenter is assigned last. It needs the OAuth action flow, the
            // authentication service, the local network permission gate and the account provider
            // history saver, all of which are set above.
            loginModePresenterProvider = LoginModePresenter.MetroFactory(
                defaultOAuthActionFlowProvider,
                rustMatrixAuthenticationServiceProvider,
                localNetworkPermissionGateProvider,
                saveAccountProviderToHistoryProvider,
                0,
            )
        }
    }
}
