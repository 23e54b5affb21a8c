package io.element.android.x.di

import android.content.Context
import android.content.SharedPreferences
import androidx.work.impl.WorkManagerImpl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.call.impl.utils.DefaultCurrentCallService
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.invite.impl.DefaultSeenInvitesStoreFactory
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.device.DeviceUnlockCallbackHolder
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.notifications.DefaultSystemNotificationsEnabledProvider
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.androidutils.system.DefaultDateTimeObserver
import io.element.android.libraries.appupdate.AppUpdateService
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultDurationFormatter
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.emoji.impl.DefaultEmojibaseProvider
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.imagepacks.DraftImageBindingsStore
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor
import io.element.android.libraries.push.impl.notifications.channels.DefaultNotificationChannels
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.DiagnosticPushHandler
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.libraries.pushproviders.symevik.SymeVikRemovedGatewayThrottler
import io.element.android.libraries.pushproviders.symevik.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseRecoveryExportStore
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.impl.SessionDatabaseImpl
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher
import io.element.android.services.apperror.impl.DefaultAppErrorStateService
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
 * Holder for the application dependency graph. Providers for the app-scope bindings live in the
 * nested Impl, and code reaches them through its fields.
 */
abstract class AppGraph {
    // Application dependency graph: holds the providers for every binding of the app scope.
    @Deprecated("")
    class Impl : NodeFactoriesBindings {
        /**
         * Every field here is lateinit, so reading one before it has been assigned throws
         * UninitializedPropertyAccessException. The setup code must assign each field before any
         * provider that reads it is invoked. The application instance is held with its concrete
         * ElementXApplication type, so readers get application-specific members without a cast.
         */
        lateinit var contextInstance: ElementXApplication
        /**
         * The same kind of context kept under the plain Context type and private to Impl. Outside
         * code can only reach the application through contextInstance.
         */
        private lateinit var contextInstanceProvider: Context
        /**
         * Reference of type Impl to the graph itself. Wiring that needs the whole graph can take
         * it from this field without extra plumbing. Like every lateinit field, it is unusable
         * until set.
         */
        lateinit var thisGraphInstance: Impl
        /**
         * Public Provider fields have public setters as well as getters. Any code holding the
         * graph can read them, and can also replace them. Each call to a Provider yields a value
         * of its type. Whether repeated calls return one shared instance or a fresh one depends on
         * the provider stored here, not on the field type.
         */
        lateinit var providesAppCoroutineScopeProvider: Provider<CoroutineScope>
        lateinit var providesSharedPreferencesProvider: Provider<SharedPreferences>
        /**
         * Private fields typed as a concrete MetroFactory class, not as Provider, can only be
         * assigned an instance of that class. They are readable and writable only inside Impl.
         */
        private lateinit var providesNotificationManagerCompatProvider: VideoCompressor.MetroFactory
        lateinit var defaultNetworkMonitorProvider: Provider<DefaultNetworkMonitor>
        lateinit var providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>
        lateinit var noopAnalyticsServiceProvider: Provider<NoopAnalyticsService>
        private lateinit var providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory
        private lateinit var defaultIsEnterpriseBuildProvider: DefaultIsEnterpriseBuild.MetroFactory
        /**
         * Kept private, so build type information reaches outside code only through
         * providesBuildMetaProvider.
         */
        private lateinit var providesBuildTypeProvider: Provider<BuildType>
        lateinit var providesBuildMetaProvider: Provider<BuildMeta>
        lateinit var defaultPreferencesDataStoreFactoryProvider: Provider<DefaultPreferencesDataStoreFactory>
        lateinit var defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>
        private lateinit var providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
        private lateinit var rustSdkMetadataProvider: RustSdkMetadata.MetroFactory
        lateinit var defaultUserAgentProvider: Provider<DefaultUserAgentProvider>
        /**
         * Private: the session database is not readable from outside Impl. Public access to
         * sessions goes through databaseSessionStoreProvider and defaultSessionObserverProvider.
         */
        private lateinit var providesSessionDatabaseProvider: Provider<SessionDatabaseImpl>
        lateinit var databaseSessionStoreProvider: Provider<DatabaseSessionStore>
        /**
         * Private provider for the concrete WorkManagerImpl. Outside code sees only
         * defaultWorkManagerSchedulerProvider.
         */
        private lateinit var providesWorkManagerProvider: Provider<WorkManagerImpl>
        lateinit var defaultSessionObserverProvider: Provider<DefaultSessionObserver>
        lateinit var defaultWorkManagerSchedulerProvider: Provider<DefaultWorkManagerScheduler>
        private lateinit var defaultSystemClockProvider: DefaultSystemClock.MetroFactory
        private lateinit var rustMatrixClientFactoryProvider: LoggedInPresenter.MetroFactory
        private lateinit var androidStringProvider: DefaultTestPush.MetroFactory
        private lateinit var defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        private lateinit var providesBaseDirectoryProvider: AppBindingContainer.ProvidesBaseDirectoryMetroFactory
        private lateinit var sessionPathsFactoryProvider: RetrofitFactory.MetroFactory
        lateinit var rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService>
        lateinit var matrixSessionCacheProvider: Provider<MatrixSessionCache>
        private lateinit var defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory
        /**
         * Private: outside code reaches HTTP only through providesOkHttpClientProvider. It cannot
         * swap the logging interceptor through this field.
         */
        private lateinit var dynamicHttpLoggingInterceptorProvider: Provider<DynamicHttpLoggingInterceptor>
        lateinit var providesOkHttpClientProvider: Provider<OkHttpClient>
        lateinit var defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder>
        private lateinit var defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory
        private lateinit var defaultNotificationBitmapLoaderProvider: IgnoredUsersTest.MetroFactory
        lateinit var defaultCurrentCallServiceProvider: Provider<DefaultCurrentCallService>
        private lateinit var defaultCallNotificationEventResolverProvider: CommandParser.MetroFactory
        private lateinit var providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
        private lateinit var preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory
        private lateinit var aESEncryptionDecryptionServiceProvider: KeyStoreSecretKeyRepository.MetroFactory
        /**
         * Kept private, unlike the public lock screen, PIN and biometric providers that follow, so
         * the key repository is not handed out directly.
         */
        private lateinit var keyStoreSecretKeyRepositoryProvider: Provider<KeyStoreSecretKeyRepository>
        lateinit var defaultBiometricAuthenticatorManagerProvider: Provider<DefaultBiometricAuthenticatorManager>
        lateinit var defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager>
        lateinit var defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>
        private lateinit var defaultActiveNotificationsProvider: DraftImageCommitter.MetroFactory
        private lateinit var defaultNotificationDisplayerProvider: IgnoredUsersTest.MetroFactory
        lateinit var defaultJsonProvider: Provider<DefaultJsonProvider>
        private lateinit var defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory
        lateinit var defaultNotificationChannelsProvider: Provider<DefaultNotificationChannels>
        private lateinit var defaultIntentProvider: DefaultIntentProvider.MetroFactory
        private lateinit var notificationActionIdsProvider: DraftImageCommitter.MetroFactory
        private lateinit var defaultNotificationCreatorProvider: LoggedInPresenter.MetroFactory
        lateinit var defaultAppNavigationStateServiceProvider: Provider<DefaultAppNavigationStateService>
        lateinit var defaultNotificationDrawerManagerProvider: Provider<DefaultNotificationDrawerManager>
        lateinit var defaultActiveCallManagerProvider: Provider<DefaultActiveCallManager>
        lateinit var defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder>
        private lateinit var defaultElementCallEntryPointProvider: SendQueues.MetroFactory
        lateinit var liveLocationSharingCoordinatorProvider: Provider<LiveLocationSharingCoordinator>
        lateinit var defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory>
        private lateinit var defaultOnNotifiableEventReceivedProvider: Provider<DefaultOnNotifiableEventReceived>
        lateinit var notificationClickHandlerProvider: Provider<NotificationClickHandler>
        private lateinit var defaultFetchPushForegroundServiceManagerProvider: Provider<DefaultFetchPushForegroundServiceManager>
        lateinit var providesPushDatabaseProvider: Provider<PushDatabaseImpl>
        private lateinit var defaultPushHistoryServiceProvider: MatrixSessionCache.MetroFactory
        private lateinit var fallbackNotificationFactoryProvider: DraftImageCommitter.MetroFactory
        private lateinit var defaultLocaleChangeObserverProvider: Provider<DefaultLocaleChangeObserver>
        /**
         * These three fields share one factory type. The compiler cannot catch a value meant for
         * one being stored in another, so when wiring, match each by its name.
         */
        private lateinit var providesTimezoneProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory
        private lateinit var providesLocaleProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory
        private lateinit var providesClockProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory
        lateinit var dateFormattersProvider: Provider<DateFormatters>
        /**
         * Several private fields share the same factory type as fields elsewhere in Impl. Type
         * checks alone do not keep them from being mixed up when assigned.
         */
        private lateinit var localDateTimeProvider: DefaultIndicatorService.MetroFactory
        private lateinit var defaultDateFormatterDayProvider: RetrofitFactory.MetroFactory
        private lateinit var defaultPushDataStoreProvider: LoginModePresenter.MetroFactory
        private lateinit var defaultMutableBatteryOptimizationStoreProvider: DraftImageCommitter.MetroFactory
        lateinit var defaultUserPushStoreFactoryProvider: Provider<DefaultUserPushStoreFactory>
        private lateinit var defaultNotificationResultProcessorProvider: Provider<DefaultNotificationResultProcessor>
        lateinit var diagnosticPushHandlerProvider: Provider<DiagnosticPushHandler>
        private lateinit var dataStorePushClientSecretStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        private lateinit var defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
        private lateinit var defaultPushHandlerProvider: Provider<DefaultPushHandler>
        private lateinit var defaultPusherSubscriberProvider: CommandParser.MetroFactory
        private lateinit var defaultFirebaseGatewayProvider: DraftImageCommitter.MetroFactory
        private lateinit var sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        private lateinit var retrofitFactoryProvider: RetrofitFactory.MetroFactory
        private lateinit var sharedPreferencesSymeVikStoreProvider: IgnoredUsersTest.MetroFactory
        private lateinit var defaultIsPlayServiceAvailableProvider: DefaultIntentProvider.MetroFactory
        lateinit var endpointRegistrationHandlerProvider: Provider<EndpointRegistrationHandler>
        private lateinit var defaultUnregisterSymeVikUseCaseProvider: MatrixSessionCache.MetroFactory
        lateinit var defaultPushServiceProvider: Provider<DefaultPushService>
        private lateinit var symeVikRemovedGatewayThrottlerProvider: Provider<SymeVikRemovedGatewayThrottler>
        lateinit var appUpdateServiceProvider: Provider<AppUpdateService>
        private lateinit var preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory
        private lateinit var defaultBugReporterUrlProvider: DefaultLogoutUseCase.MetroFactory
        lateinit var defaultScreenshotHolderProvider: Provider<DefaultScreenshotHolder>
        private lateinit var rustTracingServiceProvider: DraftImageCommitter.MetroFactory
        lateinit var defaultBugReporterProvider: Provider<DefaultBugReporter>
        private lateinit var defaultLogFilesRemoverProvider: DefaultMigrationStore.MetroFactory
        private lateinit var appMigration01Provider: DefaultTestPush.MetroFactory
        private lateinit var defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory
        /**
         * Private, while the other presenter providers in Impl are public. Only code inside Impl
         * can obtain the migration presenter.
         */
        private lateinit var migrationPresenterProvider: Provider<MigrationPresenter>
        lateinit var defaultSeenInvitesStoreFactoryProvider: Provider<DefaultSeenInvitesStoreFactory>
        lateinit var deviceUnlockCallbackHolderProvider: Provider<DeviceUnlockCallbackHolder>
        lateinit var accountProviderDataSourceProvider: Provider<AccountProviderDataSource>
        lateinit var defaultElementClassicConnectionProvider: Provider<DefaultElementClassicConnection>
        lateinit var defaultCacheServiceProvider: Provider<DefaultCacheService>
        lateinit var defaultSystemNotificationsEnabledProvider: Provider<DefaultSystemNotificationsEnabledProvider>
        lateinit var defaultRageShakeProvider: Provider<DefaultRageShake>
        lateinit var androidClipboardHelperProvider: Provider<AndroidClipboardHelper>
        lateinit var defaultDateTimeObserverProvider: Provider<DefaultDateTimeObserver>
        lateinit var defaultDurationFormatterProvider: Provider<DefaultDurationFormatter>
        lateinit var providesSnackbarDispatcherProvider: Provider<SnackbarDispatcher>
        lateinit var defaultEmojibaseProvider: Provider<DefaultEmojibaseProvider>
        /**
         * The field type is Provider<PollHistoryPresenter>. What a caller receives is decided by
         * that type, not by the field name.
         */
        lateinit var fullScreenIntentPermissionsPresenterProvider: Provider<PollHistoryPresenter>
        lateinit var draftImageBindingsStoreProvider: Provider<DraftImageBindingsStore>
        lateinit var draftImageCommitterProvider: Provider<DraftImageCommitter>
        lateinit var defaultOAuthActionFlowProvider: Provider<DefaultOAuthActionFlow>
        private lateinit var defaultPermissionsStoreProvider: DraftImageCommitter.MetroFactory
        lateinit var defaultPermissionStateProvider: Provider<DefaultPermissionStateProvider>
        private lateinit var defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory
        private lateinit var defaultNotifiableEventResolverProvider: Provider<DefaultNotifiableEventResolver>
        lateinit var defaultNotificationConversationServiceProvider: Provider<DefaultNotificationConversationService>
        lateinit var databaseRecoveryExportStoreProvider: Provider<DatabaseRecoveryExportStore>
        lateinit var defaultAppErrorStateServiceProvider: Provider<DefaultAppErrorStateService>
        private lateinit var defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory
        private lateinit var defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory
        private lateinit var defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
        private lateinit var noopAnalyticsColdStartWatcherProvider: NoopAnalyticsColdStartWatcher.MetroFactory
        private lateinit var androidFileSizeFormatterProvider: SendQueues.MetroFactory
        private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
        /**
         * Star-projected InstanceFactory: its element type is unknown at compile time. Reading a
         * value from it gives Any?, and using that value as a specific type needs a cast that can
         * fail at runtime.
         */
        private lateinit var factoryProvider: InstanceFactory<*>
        private lateinit var localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory
        /**
         * The last field declared. Assignment order at setup must still follow dependencies, not
         * declaration order: a provider must be assigned before any other provider that reads it
         * runs.
         */
        private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory
    }
}
