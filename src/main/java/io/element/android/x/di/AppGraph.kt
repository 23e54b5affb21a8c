/*
 * Builds the application-scope object graph. The constructor creates one provider per binding, in
 * dependency order. The accessor functions, the worker and node factory maps and the inject
 * overloads then read those providers to hand out services, assisted factories and member-injected
 * fields. A provider wrapped with doubleCheck creates its object on the first invoke and returns
 * that object to every later caller, while bare factory fields are passed on unwrapped. Many
 * factory classes here serve several unrelated bindings, told apart by an Int argument, so a
 * field's name, not its declared type, shows which binding it holds.
 */
package io.element.android.x.di

import android.content.Context
import android.content.SharedPreferences
import androidx.work.impl.WorkManagerImpl
import com.bumble.appyx.core.node.Node
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.cachecleaner.impl.DefaultCacheCleaner
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiverBindings
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.ui.ElementCallActivityBindings
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.call.impl.ui.IncomingCallActivityBindings
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.call.impl.utils.DefaultCurrentCallService
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.DefaultSeenInvitesStoreFactory
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.location.impl.live.service.LiveLocationSharingService
import io.element.android.features.location.impl.live.service.LiveLocationSharingNotificationCreator
import io.element.android.features.location.impl.live.service.LiveLocationSharingServiceBindings
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.device.DeviceUnlockCallbackHolder
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.lockscreen.impl.unlock.activity.PinUnlockActivity
import io.element.android.features.lockscreen.impl.unlock.activity.PinUnlockActivityBindings
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNodeAssistedFactory
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupNode
import io.element.android.features.login.impl.screens.classic.root.RootNode
import io.element.android.features.login.impl.screens.classic.root.RootNodeAssistedFactory
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNodeAssistedFactory
import io.element.android.features.preferences.impl.notifications.DefaultSystemNotificationsEnabledProvider
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNodeAssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.androidutils.system.DefaultDateTimeObserver
import io.element.android.libraries.appupdate.AppUpdateBindings
import io.element.android.libraries.appupdate.AppUpdateService
import io.element.android.libraries.appupdate.AppUpdateWorker
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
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
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.platform.RustInitPlatformService
import io.element.android.libraries.matrix.impl.tracing.RustTracingService
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.di.NetworkBindingContainer
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.api.push.FetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultNotificationMediaRepo
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiver
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiverBindings
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiverBindings
import io.element.android.libraries.push.impl.notifications.channels.DefaultNotificationChannels
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.DiagnosticPushHandler
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.push.impl.workmanager.DefaultSyncPendingNotificationsRequestBuilder
import io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker
import io.element.android.libraries.pushproviders.firebase.DefaultFirebaseGatewayProvider
import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore
import io.element.android.libraries.pushproviders.firebase.VectorFirebaseMessagingService
import io.element.android.libraries.pushproviders.firebase.VectorFirebaseMessagingServiceBindings
import io.element.android.libraries.pushproviders.symevik.DefaultSymeVikGatewayResolver
import io.element.android.libraries.pushproviders.symevik.DefaultUnregisterSymeVikUseCase
import io.element.android.libraries.pushproviders.symevik.SharedPreferencesSymeVikStore
import io.element.android.libraries.pushproviders.symevik.SymeVikRemovedGatewayThrottler
import io.element.android.libraries.pushproviders.symevik.VectorSymeVikMessagingReceiver
import io.element.android.libraries.pushproviders.symevik.VectorSymeVikMessagingReceiverBindings
import io.element.android.libraries.pushproviders.symevik.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.sessionstorage.impl.DatabaseRecoveryExportStore
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.impl.SessionDatabaseImpl
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.analytics.noop.NoopScreenTracker
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher
import io.element.android.services.apperror.impl.DefaultAppErrorStateService
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.merged.AndroidSvg
import io.element.android.x.merged.ByteString
import io.element.android.x.merged.ComponentRegistry
import io.element.android.x.merged.ConnectionPool
import io.element.android.x.merged.CreateKCallableVisitor
import io.element.android.x.merged.Dispatcher
import io.element.android.x.merged.MemoryCacheService
import io.element.android.x.merged.NioMover
import io.element.android.x.merged.NodeChain
import io.element.android.x.merged.ObservedTableVersions
import io.element.android.x.merged.Path
import io.element.android.x.merged.Retrofit
import io.element.android.x.merged.RouteDatabase
import io.element.android.x.merged.TooltipPopup
import io.element.android.x.merged.zzaa
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import java.io.File
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * DoubleCheck.provider for the merged factories, which build `Any`: the field that holds the
 * provider names the binding's type.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> doubleCheck(factory: Provider<*>): Provider<T> = DoubleCheck.provider(factory as Provider<T>)

/**
 * Serves only as the enclosing type of Impl, since the shown body declares no members of its own.
 * All graph behaviour lives in Impl and in the eleven binding interfaces it implements, each
 * matched by an override below (nodeFactories, appUpdateService and nine inject overloads).
 */
interface AppGraph {
    // Several bindings share one generated factory class; the trailing Int argument selects the binding it creates.
    // Application dependency graph: holds the providers for every binding of the app scope.
    @Deprecated("")
    class Impl(contextInstance: ElementXApplication) :
        NodeFactoriesBindings,
        AppUpdateBindings,
        VectorSymeVikMessagingReceiverBindings,
        PinUnlockActivityBindings,
        DeclineCallBroadcastReceiverBindings,
        IncomingCallActivityBindings,
        LiveLocationSharingServiceBindings,
        NotificationBroadcastReceiverBindings,
        TestNotificationReceiverBindings,
        VectorFirebaseMessagingServiceBindings,
        ElementCallActivityBindings {
        /**
         * Kept as a plain JVM field. inject(LiveLocationSharingService) and
         * inject(ElementCallActivity) pass it directly to constructors instead of going through a
         * provider, so those objects receive the application itself.
         */
        @JvmField
        val contextInstance: ElementXApplication

        /**
         * Holds the same application object as contextInstance, typed as Context. workerProviders
         * and nodeFactories wrap it in new InstanceFactory objects each time one of their
         * factories needs the context.
         */
        private val contextInstanceProvider: Context

        /**
         * Set to this in init. sessionGraphFactory and the LoggedInAppScopeFlowNode entry of
         * nodeFactories pass it to DefaultSessionGraphFactory, so those factories hold this graph
         * and reach its providers.
         */
        internal val thisGraphInstance: Impl

        /**
         * Cached by doubleCheck, so every consumer gets the same CoroutineScope, including the
         * receivers and services whose appCoroutineScope or coroutineScope field is set by the
         * inject methods.
         */
        internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope>

        /**
         * Cached, so the Firebase and SymeVik store factories, its only consumers in init, both
         * read one SharedPreferences object built from the application context.
         */
        internal val providesSharedPreferencesProvider: Provider<SharedPreferences>

        /**
         * Not wrapped in doubleCheck; the trailing 26 picks which binding the shared factory class
         * builds. Six bindings receive this same factory object: the notification channels, the
         * displayer, the active notifications, the active call manager, the system notifications
         * state and the full-screen intent presenter.
         */
        private val providesNotificationManagerCompatProvider: VideoCompressor.MetroFactory

        /**
         * Cached; built from the context and the app scope. SyncOrchestrator, the
         * pending-notifications request builder inside the push handler and the fetch worker chain
         * in workerProviders all read this one monitor.
         */
        internal val defaultNetworkMonitorProvider: Provider<DefaultNetworkMonitor>

        /**
         * Cached; passed to most bindings below, so they share one CoroutineDispatchers object.
         */
        internal val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>

        /**
         * Cached no-op analytics service; analyticsService() returns it. The session cache, the
         * root presenter, the push handler and the worker chains receive the same provider.
         */
        internal val noopAnalyticsServiceProvider: Provider<NoopAnalyticsService>

        /**
         * Not cached; the trailing 9 picks the binding. inject(LiveLocationSharingService) casts
         * its result to DefaultAppForegroundStateService, so if this factory returned any other
         * type, that injection would throw ClassCastException.
         */
        private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory

        /**
         * Singleton factory object, passed without doubleCheck. It feeds build meta and the
         * account provider access control.
         */
        private val defaultIsEnterpriseBuildProvider: DefaultIsEnterpriseBuild.MetroFactory

        /**
         * Cached; its only consumer in init is the build meta factory.
         */
        private val providesBuildTypeProvider: Provider<BuildType>

        /**
         * Cached; combines build type, the enterprise build flag and the context. buildMeta(),
         * platformService() and several inject methods read it, so all of them see one BuildMeta.
         */
        internal val providesBuildMetaProvider: Provider<BuildMeta>

        /**
         * Cached. The app preferences, lock screen, push client secret, crash data, permissions,
         * announcement and migration stores are all built over this one factory.
         */
        internal val defaultPreferencesDataStoreFactoryProvider: Provider<DefaultPreferencesDataStoreFactory>

        /**
         * Cached; built from a set of flag providers, build meta and an empty set. The matrix
         * client factory, the auth service, the push request builder and three injected activities
         * read this one service.
         */
        internal val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>

        /**
         * Not cached. cacheCleaner() casts its result to File. Session paths, the matrix client
         * factory, the notification media repo and one migration also use it.
         */
        private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory

        /**
         * Singleton factory object, read by the bug reporter and the root presenter.
         * inject(ElementXApplication) constructs its own RustSdkMetadata instead of reading this
         * field.
         */
        private val rustSdkMetadataProvider: RustSdkMetadata.MetroFactory

        /**
         * Cached; derived from build meta. The OkHttp client's inline interceptor factory, the
         * matrix client factory, the bug reporter and the call screen presenter share one
         * DefaultUserAgentProvider.
         */
        internal val defaultUserAgentProvider: Provider<DefaultUserAgentProvider>

        /**
         * Cached, so the session store and the database recovery export store both work on the
         * same database object.
         */
        private val providesSessionDatabaseProvider: Provider<SessionDatabaseImpl>

        /**
         * Cached. The session observer, the auth service, the notification drawer chain, the bug
         * reporter URL and five migrations all read this one store.
         */
        internal val databaseSessionStoreProvider: Provider<DatabaseSessionStore>

        /**
         * Cached; its only consumer in init is the work manager scheduler.
         */
        private val providesWorkManagerProvider: Provider<WorkManagerImpl>

        /**
         * Cached; built from the session store, the app scope and the dispatchers. It is read by
         * the scheduler, the image loader, the lock screen service, the drawer manager, the
         * conversation service and the session-scoped preference and invite stores.
         */
        internal val defaultSessionObserverProvider: Provider<DefaultSessionObserver>

        /**
         * Cached. The matrix client factory, the push handler and one migration read this
         * scheduler.
         */
        internal val defaultWorkManagerSchedulerProvider: Provider<DefaultWorkManagerScheduler>

        /**
         * Singleton factory object, passed without doubleCheck.
         * inject(NotificationBroadcastReceiver) constructs its own DefaultSystemClock rather than
         * reading it.
         */
        private val defaultSystemClockProvider: DefaultSystemClock.MetroFactory

        /**
         * Not cached here. It captures ten dependencies, and both the auth service and the
         * enterprise service chain receive this same factory.
         */
        private val rustMatrixClientFactoryProvider: LoggedInPresenter.MetroFactory

        /**
         * Not cached; the trailing 14 picks the binding, built over the resources factory.
         * inject(NotificationBroadcastReceiver) casts its result to AndroidStringProvider.
         */
        private val androidStringProvider: DefaultTestPush.MetroFactory

        /**
         * Not cached; built over androidStringProvider. It feeds the auth service's inline factory
         * and, through two wrappers, the root intent resolver.
         */
        private val defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

        /**
         * Not cached. It is combined with the cache directory in sessionPathsFactoryProvider and
         * is also given to one migration.
         */
        private val providesBaseDirectoryProvider: AppBindingContainer.ProvidesBaseDirectoryMetroFactory

        /**
         * Not cached; joins the base and cache directory providers. The auth service and the
         * enterprise service chain receive it.
         */
        private val sessionPathsFactoryProvider: RetrofitFactory.MetroFactory

        /**
         * Cached. The session cache, loginModePresenterProvider and the login presenters built in
         * nodeFactories all share this one authentication service.
         */
        internal val rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService>

        /**
         * Cached. Several inject methods read it typed as MatrixClientProvider, and the worker
         * map, the notification chain and the call manager all get this one cache.
         */
        internal val matrixSessionCacheProvider: Provider<MatrixSessionCache>

        /**
         * Not cached; the trailing 13 picks the binding. preferencesStore() and four inject
         * methods cast its result to DefaultAppPreferencesStore.
         */
        private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory

        /**
         * Cached; wraps the cached logging interceptor together with the app preferences store.
         */
        private val dynamicHttpLoggingInterceptorProvider: Provider<DynamicHttpLoggingInterceptor>

        /**
         * Cached, so the image loader, the Retrofit factory and the bug reporter share one
         * OkHttpClient and, with it, one connection pool and one dispatcher.
         */
        internal val providesOkHttpClientProvider: Provider<OkHttpClient>

        /**
         * Cached; built from the context, the OkHttp client and the session observer.
         */
        internal val defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder>

        /**
         * A Kotlin object used directly as a provider. It is read by bitmap loading, the push
         * request builder, file size formatting and the permission gates.
         */
        private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory

        /**
         * Not cached; the trailing 3 picks the binding. The active call manager, the notification
         * creator, the conversation service and the fetch worker chain receive it.
         */
        private val defaultNotificationBitmapLoaderProvider: IgnoredUsersTest.MetroFactory

        /**
         * Cached; the active call manager and the app update service share it.
         */
        internal val defaultCurrentCallServiceProvider: Provider<DefaultCurrentCallService>

        /**
         * Not cached; built from strings, foreground state and the session cache. The active call
         * manager and the notifiable event resolver use it.
         */
        private val defaultCallNotificationEventResolverProvider: CommandParser.MetroFactory

        private val providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory

        /**
         * Not cached; built over the preferences datastore factory and the lock screen config.
         */
        private val preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory

        /**
         * The class's singleton INSTANCE, passed without doubleCheck.
         * keyStoreSecretKeyRepositoryProvider instead uses a new object of the same factory class,
         * constructed with 0 and cached, so the two fields are different providers.
         */
        private val aESEncryptionDecryptionServiceProvider: KeyStoreSecretKeyRepository.MetroFactory

        /**
         * Cached; the biometric manager and the PIN manager both take this one repository.
         */
        private val keyStoreSecretKeyRepositoryProvider: Provider<KeyStoreSecretKeyRepository>

        /**
         * Cached; built with six inputs, including both key providers above and the app scope.
         */
        internal val defaultBiometricAuthenticatorManagerProvider: Provider<DefaultBiometricAuthenticatorManager>

        /**
         * Cached; uses the key repository, the unwrapped service above and the lock screen store.
         */
        internal val defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager>

        /**
         * Cached. lockScreenService(), inject(PinUnlockActivity), the notification drawer manager
         * and the conversation service share it.
         */
        internal val defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>

        /**
         * Not cached. The drawer manager chain and the notification result processor both use it.
         */
        private val defaultActiveNotificationsProvider: DraftImageCommitter.MetroFactory

        /**
         * Not cached. The drawer manager, the result processor and the push service each use it
         * through inline factories.
         */
        private val defaultNotificationDisplayerProvider: IgnoredUsersTest.MetroFactory

        /**
         * Cached. One JSON provider serves the enterprise service, the Retrofit factory, the
         * SymeVik push parser and the call screen.
         */
        internal val defaultJsonProvider: Provider<DefaultJsonProvider>

        /**
         * Not cached; the trailing 2 picks the binding. enterpriseService() and four inject
         * methods cast its result to DefaultEnterpriseService. Because no doubleCheck wraps it,
         * each invoke asks the factory again.
         */
        private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory

        /**
         * Cached; built from six inputs and read by the notification creator and the result
         * processor.
         */
        internal val defaultNotificationChannelsProvider: Provider<DefaultNotificationChannels>

        /**
         * Not cached; the trailing 0 picks the binding. It uses the same factory class as the
         * foreground-state field, which has the trailing 9.
         */
        private val defaultIntentProvider: DefaultIntentProvider.MetroFactory

        /**
         * Not cached. inject(NotificationBroadcastReceiver) casts its result to
         * NotificationActionIds.
         */
        private val notificationActionIdsProvider: DraftImageCommitter.MetroFactory

        /**
         * Not cached; it feeds the drawer manager chain and the push service.
         */
        private val defaultNotificationCreatorProvider: LoggedInPresenter.MetroFactory

        /**
         * Cached; built from foreground state and the app scope. The drawer manager and the app
         * update service read it.
         */
        internal val defaultAppNavigationStateServiceProvider: Provider<DefaultAppNavigationStateService>

        /**
         * Cached. The broadcast receiver handler, the active call manager and the notifiable-event
         * callback share this one drawer manager.
         */
        internal val defaultNotificationDrawerManagerProvider: Provider<DefaultNotificationDrawerManager>

        /**
         * Unlike the vals above, this field and the rest of this block are lateinit, but init
         * still assigns each of them. Reading one before its assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var defaultActiveCallManagerProvider: Provider<DefaultActiveCallManager>
        lateinit var defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder>
        private lateinit var defaultElementCallEntryPointProvider: SendQueues.MetroFactory
        lateinit var liveLocationSharingCoordinatorProvider: Provider<LiveLocationSharingCoordinator>
        lateinit var defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory>
        /**
         * Cached; wraps the notification drawer manager. The result processor and the broadcast
         * receiver both read it.
         */
        private lateinit var defaultOnNotifiableEventReceivedProvider: Provider<DefaultOnNotifiableEventReceived>
        lateinit var notificationClickHandlerProvider: Provider<NotificationClickHandler>
        private lateinit var defaultFetchPushForegroundServiceManagerProvider: Provider<DefaultFetchPushForegroundServiceManager>
        lateinit var providesPushDatabaseProvider: Provider<PushDatabaseImpl>
        /**
         * Not cached; built over the push database, the clock and the context. The result
         * processor, the push handler and the fetch worker chain read it.
         */
        private lateinit var defaultPushHistoryServiceProvider: MatrixSessionCache.MetroFactory
        private lateinit var fallbackNotificationFactoryProvider: DraftImageCommitter.MetroFactory
        private lateinit var defaultLocaleChangeObserverProvider: Provider<DefaultLocaleChangeObserver>
        /**
         * These three fields share one factory type, but init gives each a different singleton
         * object of that class: INSTANCE$2, INSTANCE$1 and INSTANCE.
         */
        private lateinit var providesTimezoneProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory
        private lateinit var providesLocaleProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory
        private lateinit var providesClockProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory
        lateinit var dateFormattersProvider: Provider<DateFormatters>
        private lateinit var localDateTimeProvider: DefaultIndicatorService.MetroFactory
        private lateinit var defaultDateFormatterDayProvider: RetrofitFactory.MetroFactory
        private lateinit var defaultPushDataStoreProvider: LoginModePresenter.MetroFactory
        private lateinit var defaultMutableBatteryOptimizationStoreProvider: DraftImageCommitter.MetroFactory
        /**
         * Cached. The result processor, the push handler, the pusher subscriber, the push service
         * and both messaging-service injections read it.
         */
        lateinit var defaultUserPushStoreFactoryProvider: Provider<DefaultUserPushStoreFactory>
        private lateinit var defaultNotificationResultProcessorProvider: Provider<DefaultNotificationResultProcessor>
        lateinit var diagnosticPushHandlerProvider: Provider<DiagnosticPushHandler>
        private lateinit var dataStorePushClientSecretStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        /**
         * Not cached; wraps the client secret store. inject(VectorSymeVikMessagingReceiver) casts
         * its result to DefaultPushClientSecret twice.
         */
        private lateinit var defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
        private lateinit var defaultPushHandlerProvider: Provider<DefaultPushHandler>
        private lateinit var defaultPusherSubscriberProvider: CommandParser.MetroFactory
        private lateinit var defaultFirebaseGatewayProvider: DraftImageCommitter.MetroFactory
        private lateinit var sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        /**
         * Not cached; pairs the OkHttp client with JSON. inject(VectorSymeVikMessagingReceiver)
         * casts its result to RetrofitFactory.
         */
        private lateinit var retrofitFactoryProvider: RetrofitFactory.MetroFactory
        /**
         * Not cached. Both SymeVik use cases read it, and the receiver injection casts its result
         * to SharedPreferencesSymeVikStore.
         */
        private lateinit var sharedPreferencesSymeVikStoreProvider: IgnoredUsersTest.MetroFactory
        private lateinit var defaultIsPlayServiceAvailableProvider: DefaultIntentProvider.MetroFactory
        lateinit var endpointRegistrationHandlerProvider: Provider<EndpointRegistrationHandler>
        private lateinit var defaultUnregisterSymeVikUseCaseProvider: MatrixSessionCache.MetroFactory
        lateinit var defaultPushServiceProvider: Provider<DefaultPushService>
        /**
         * Cached; built from the app scope and given to the SymeVik removed-gateway handler.
         */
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
         * Cached; migrationEntryPoint() wraps it anew on each call.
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
        lateinit var fullScreenIntentPermissionsPresenterProvider: Provider<PollHistoryPresenter>
        lateinit var draftImageBindingsStoreProvider: Provider<DraftImageBindingsStore>
        lateinit var draftImageCommitterProvider: Provider<DraftImageCommitter>
        lateinit var defaultOAuthActionFlowProvider: Provider<DefaultOAuthActionFlow>
        private lateinit var defaultPermissionsStoreProvider: DraftImageCommitter.MetroFactory
        lateinit var defaultPermissionStateProvider: Provider<DefaultPermissionStateProvider>
        private lateinit var defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory
        private lateinit var defaultNotifiableEventResolverProvider: Provider<DefaultNotifiableEventResolver>
        lateinit var defaultNotificationConversationServiceProvider: Provider<DefaultNotificationConversationService>
        internal lateinit var databaseRecoveryExportStoreProvider: Provider<DatabaseRecoveryExportStore>
        lateinit var defaultAppErrorStateServiceProvider: Provider<DefaultAppErrorStateService>
        private lateinit var defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory
        private lateinit var defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory
        private lateinit var defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
        private lateinit var noopAnalyticsColdStartWatcherProvider: NoopAnalyticsColdStartWatcher.MetroFactory
        private lateinit var androidFileSizeFormatterProvider: SendQueues.MetroFactory
        private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
        /**
         * Holds one DefaultPermissionsPresenter.Factory.Impl. localNetworkPermissionGateProvider
         * and the notifications opt-in presenter share that instance.
         */
        private lateinit var factoryProvider: InstanceFactory<*>
        private lateinit var localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory
        /**
         * Not cached. It is the last binding set in init, since it needs the OAuth flow, the auth
         * service, the local network gate and the history saver.
         */
        private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory

        /**
         * Assigns providers in dependency order. Each factory captures the provider objects passed
         * to it, so a provider must be assigned before any later statement hands it on. If a
         * lateinit field were assigned too late, construction would throw
         * UninitializedPropertyAccessException; if a val were read too early, the Kotlin compiler
         * would reject the read. doubleCheck wrappers make their object only on the first invoke.
         */
        init {
            // Keeps the same instance in two fields, one typed ElementXApplication and one typed
            // Context.
            this.contextInstance = contextInstance
            contextInstanceProvider = contextInstance
            // Stored so member functions can hand this graph to child factories; nodeFactories and
            // sessionGraphFactory are its readers.
            thisGraphInstance = this
            // A singleton factory object wrapped once; every later consumer shares this one scope.
            providesAppCoroutineScopeProvider = doubleCheck(AppBindingContainer.ProvidesAppCoroutineScopeMetroFactory.INSTANCE)
            // Shared preferences are needed only at 686 and 695 by the Firebase and SymeVik
            // stores, but they are built here with the other context-only bindings.
            providesSharedPreferencesProvider = doubleCheck(
                AppBindingContainer.ProvidesSharedPreferencesMetroFactory(InstanceFactory(contextInstance)),
            )
            // Trailing 26 on a shared factory class, left without doubleCheck, so this step adds
            // no caching.
            providesNotificationManagerCompatProvider = VideoCompressor.MetroFactory(InstanceFactory(contextInstance), 26)
            // Must follow the app scope assignment, which it captures; the trailing 14 picks the
            // binding.
            defaultNetworkMonitorProvider = doubleCheck(
                SendQueues.MetroFactory(
                    InstanceFactory(contextInstance),
                    providesAppCoroutineScopeProvider,
                    14,
                ),
            )
            providesCoroutineDispatchersProvider = doubleCheck(AppBindingContainer.ProvidesCoroutineDispatchersMetroFactory.INSTANCE)
            // Uses the INSTANCE$1 object of NoopScreenTracker.MetroFactory. The cached result is
            // the service that analyticsService() returns.
            noopAnalyticsServiceProvider = doubleCheck(NoopScreenTracker.MetroFactory.`INSTANCE$1`)
            providesAppForegroundStateServiceProvider = DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 9)
            defaultIsEnterpriseBuildProvider = DefaultIsEnterpriseBuild.MetroFactory.INSTANCE
            providesBuildTypeProvider = doubleCheck(AppBindingContainer.ProvidesBuildTypeMetroFactory.INSTANCE)
            // Needs the build type and enterprise flag assigned just above. For example, swapping
            // this statement with the build type assignment would not compile, because a val would
            // be read before it is set.
            providesBuildMetaProvider = doubleCheck(
                AppBindingContainer.ProvidesBuildMetaMetroFactory(
                    providesBuildTypeProvider,
                    defaultIsEnterpriseBuildProvider,
                    InstanceFactory(contextInstance),
                ),
            )
            // Cached, with the trailing 25. Each store built later receives this same factory.
            defaultPreferencesDataStoreFactoryProvider = doubleCheck(
                VideoCompressor.MetroFactory(InstanceFactory(contextInstance), 25),
            )
            // Sized for zero single providers and one collection provider; the next call adds that
            // collection.
            val featureFlagProvidersBuilder = SetFactory.builder<Any>(0, 1)
            // The unchecked cast lets a factory with the trailing 9 contribute a whole collection
            // of flag providers. Its inner factory, with the trailing 5, reads build meta and the
            // preferences datastore factory.
            featureFlagProvidersBuilder.addCollectionProvider(
                @Suppress("UNCHECKED_CAST")
                (DefaultTestPush.MetroFactory(
                    DefaultIndicatorService.MetroFactory(
                        providesBuildMetaProvider,
                        defaultPreferencesDataStoreFactoryProvider,
                        5,
                    ),
                    9,
                ) as Provider<Collection<Any>>),
            )
            // Receives the built set, build meta and an empty set as a second set input; the
            // trailing 7 picks the binding.
            defaultFeatureFlagServiceProvider = doubleCheck(
                IntentResolver.MetroFactory(
                    featureFlagProvidersBuilder.build(),
                    providesBuildMetaProvider,
                    SetFactory.empty<Any>(),
                    7,
                ),
            )
            // Not cached, so each invoke asks the factory for the directory again.
            providesCacheDirectoryProvider = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(InstanceFactory(contextInstance))
            rustSdkMetadataProvider = RustSdkMetadata.MetroFactory.INSTANCE
            // Builds the user agent from build meta with the trailing 16; cached, so every
            // consumer gets one DefaultUserAgentProvider.
            defaultUserAgentProvider = doubleCheck(DraftImageCommitter.MetroFactory(providesBuildMetaProvider, 16))
            providesSessionDatabaseProvider = doubleCheck(
                DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 5),
            )
            // Uses the cached session database and the dispatchers. The same factory class with
            // the trailing 17 builds the recovery export store from the same two inputs.
            databaseSessionStoreProvider = doubleCheck(
                DefaultIndicatorService.MetroFactory(
                    providesSessionDatabaseProvider,
                    providesCoroutineDispatchersProvider,
                    18,
                ),
            )
            providesWorkManagerProvider = doubleCheck(
                DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 8),
            )
            // Needs the session store, the app scope and the dispatchers, all assigned earlier.
            defaultSessionObserverProvider = doubleCheck(
                CommandParser.MetroFactory(
                    databaseSessionStoreProvider,
                    providesAppCoroutineScopeProvider,
                    providesCoroutineDispatchersProvider,
                    19,
                ),
            )
            // Pairs the cached work manager with the session observer, with the trailing 20.
            defaultWorkManagerSchedulerProvider = doubleCheck(
                DefaultIndicatorService.MetroFactory(
                    providesWorkManagerProvider,
                    defaultSessionObserverProvider,
                    20,
                ),
            )
            defaultSystemClockProvider = DefaultSystemClock.MetroFactory.INSTANCE
            // Takes ten providers in constructor order. The VideoCompressor factory with the
            // trailing 18 is made inline and stored nowhere else, so only this binding uses it.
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
            // Builds the string provider over the resources factory. Consumers that need the
            // concrete type cast the result to AndroidStringProvider.
            androidStringProvider = DefaultTestPush.MetroFactory(
                AppBindingContainer.ProvidesResourcesMetroFactory(InstanceFactory(contextInstance)),
                14,
            )
            defaultOAuthRedirectUrlProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(androidStringProvider, 0)
            providesBaseDirectoryProvider = AppBindingContainer.ProvidesBaseDirectoryMetroFactory(InstanceFactory(contextInstance))
            // The trailing 11 picks the binding. Both directory factories are unwrapped, so this
            // step adds no caching.
            sessionPathsFactoryProvider = RetrofitFactory.MetroFactory(
                providesBaseDirectoryProvider,
                providesCacheDirectoryProvider,
                11,
            )
            // The inline factory with the trailing 7 combines build meta with the OAuth redirect
            // URL, and only the auth service sees it.
            rustMatrixAuthenticationServiceProvider = doubleCheck(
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
            // The session cache gets a SyncOrchestrator factory, held in an InstanceFactory,
            // instead of a single orchestrator. That factory captures foreground state, the
            // network monitor, the dispatchers and analytics.
            matrixSessionCacheProvider = doubleCheck(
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
            // Same factory class and inputs as the flag-provider factory inside the feature flag
            // set, told apart by the trailing 13 versus 5.
            defaultAppPreferencesStoreProvider = DefaultIndicatorService.MetroFactory(
                providesBuildMetaProvider,
                defaultPreferencesDataStoreFactoryProvider,
                13,
            )
            // A local cached provider, not kept as a field, because only the dynamic logging
            // interceptor needs it.
            val httpLoggingInterceptorProvider = doubleCheck<Any>(NetworkBindingContainer.ProvidesHttpLoggingInterceptorMetroFactory.INSTANCE)
            dynamicHttpLoggingInterceptorProvider = doubleCheck(
                DefaultIndicatorService.MetroFactory(
                    defaultAppPreferencesStoreProvider,
                    httpLoggingInterceptorProvider,
                    12,
                ),
            )
            // The inline factory with the trailing 15 wraps the user agent. The client combines it
            // with the dynamic logging interceptor, with the trailing 13.
            providesOkHttpClientProvider = doubleCheck(
                RetrofitFactory.MetroFactory(
                    DraftImageCommitter.MetroFactory(defaultUserAgentProvider, 15),
                    dynamicHttpLoggingInterceptorProvider,
                    13,
                ),
            )
            // Combines a context-and-client factory, with the trailing 27, with the session
            // observer, so the image loader uses the cached OkHttp client.
            defaultImageLoaderHolderProvider = doubleCheck(
                RetrofitFactory.MetroFactory(
                    SendQueues.MetroFactory(InstanceFactory(contextInstance), providesOkHttpClientProvider, 27),
                    defaultSessionObserverProvider,
                    12,
                ),
            )
            defaultBuildVersionSdkIntProvider = DefaultBuildVersionSdkIntProvider.MetroFactory
            // The trailing 3 picks the binding; it reads the context and the SDK level provider.
            defaultNotificationBitmapLoaderProvider = IgnoredUsersTest.MetroFactory(
                InstanceFactory(contextInstance),
                defaultBuildVersionSdkIntProvider,
                3,
            )
            defaultCurrentCallServiceProvider = doubleCheck(DefaultCurrentCallService.MetroFactory.INSTANCE)
            // Needs the session cache, so it must follow that assignment.
            defaultCallNotificationEventResolverProvider = CommandParser.MetroFactory(
                androidStringProvider,
                providesAppForegroundStateServiceProvider,
                matrixSessionCacheProvider,
                14,
            )
            providesLockScreenConfigProvider = LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory.INSTANCE
            // Lock screen store over the preferences datastore and the lock screen config, with
            // the trailing 8.
            preferencesLockScreenStoreProvider = DefaultLogoutUseCase.MetroFactory(
                defaultPreferencesDataStoreFactoryProvider,
                providesLockScreenConfigProvider,
                8,
            )
            // Uses the factory's INSTANCE object without doubleCheck. The next statement builds
            // the same class with 0 and caches it, so the two fields hold different providers.
            aESEncryptionDecryptionServiceProvider = KeyStoreSecretKeyRepository.MetroFactory.INSTANCE
            keyStoreSecretKeyRepositoryProvider = doubleCheck(KeyStoreSecretKeyRepository.MetroFactory(0))
            // Six inputs plus the trailing 1, given in the order the factory's constructor
            // expects.
            defaultBiometricAuthenticatorManagerProvider = doubleCheck(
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
            defaultPinCodeManagerProvider = doubleCheck(
                CommandParser.MetroFactory(
                    keyStoreSecretKeyRepositoryProvider,
                    aESEncryptionDecryptionServiceProvider,
                    preferencesLockScreenStoreProvider,
                    2,
                ),
            )
            // Needs the PIN manager, the biometric manager, the session observer and foreground
            // state, all assigned earlier.
            defaultLockScreenServiceProvider = doubleCheck(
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
            // The trailing 20 over providesNotificationManagerCompatProvider.
            defaultActiveNotificationsProvider = DraftImageCommitter.MetroFactory(providesNotificationManagerCompatProvider, 20)
            defaultNotificationDisplayerProvider = IgnoredUsersTest.MetroFactory(
                InstanceFactory(contextInstance),
                providesNotificationManagerCompatProvider,
                4,
            )
            defaultJsonProvider = doubleCheck(DefaultJsonProvider.MetroFactory.INSTANCE)
            // An inline factory with the trailing 6 joins session paths and the matrix client
            // factory. The enterprise service adds JSON to it, with the trailing 2.
            defaultEnterpriseServiceProvider = RetrofitFactory.MetroFactory(
                DefaultIndicatorService.MetroFactory(sessionPathsFactoryProvider, rustMatrixClientFactoryProvider, 6),
                defaultJsonProvider,
                2,
            )
            // Six inputs and no trailing Int: the notification manager factory, strings, context,
            // enterprise service, app preferences and dispatchers.
            defaultNotificationChannelsProvider = doubleCheck(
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
            // The five inline DefaultAcceptInvite factories, with the trailing 9, 11, 12, 10 and
            // 13, fill constructor slots by position. Swapping two of them would change which
            // collaborator the creator gets in each slot.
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
            // Navigation state from foreground state and the app scope, with the trailing 21.
            defaultAppNavigationStateServiceProvider = doubleCheck(
                DefaultIndicatorService.MetroFactory(
                    providesAppForegroundStateServiceProvider,
                    providesAppCoroutineScopeProvider,
                    21,
                ),
            )
            // The inline RootPresenter chain, with the trailing 4 and the nested 7, 16 and 14, is
            // built only for the drawer manager. It reads the displayer, the notification creator
            // and the active notifications.
            defaultNotificationDrawerManagerProvider = doubleCheck(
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
            // Needs the drawer manager, assigned above, through the inline factory with the
            // trailing 15. The other inline factory, with the trailing 1, supplies the image
            // loader and the bitmap loader.
            defaultActiveCallManagerProvider = doubleCheck(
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
            defaultActiveRoomsHolderProvider = doubleCheck(DefaultActiveRoomsHolder.MetroFactory)
            // Built over the active call manager. inject(IncomingCallActivity) casts its result to
            // DefaultElementCallEntryPoint.
            defaultElementCallEntryPointProvider = SendQueues.MetroFactory(
                InstanceFactory(contextInstance),
                defaultActiveCallManagerProvider,
                1,
            )
            liveLocationSharingCoordinatorProvider = doubleCheck(
                SendQueues.MetroFactory(InstanceFactory(contextInstance), defaultSystemClockProvider, 7),
            )
            defaultSessionPreferencesStoreFactoryProvider = doubleCheck(
                IgnoredUsersTest.MetroFactory(InstanceFactory(contextInstance), defaultSessionObserverProvider, 2),
            )
            // Needs the drawer manager, the app scope and the dispatchers, with the trailing 17.
            defaultOnNotifiableEventReceivedProvider = doubleCheck(
                CommandParser.MetroFactory(
                    defaultNotificationDrawerManagerProvider,
                    providesAppCoroutineScopeProvider,
                    providesCoroutineDispatchersProvider,
                    17,
                ),
            )
            // Uses the INSTANCE$1 object of DiagnosticPushHandler.MetroFactory, while
            // diagnosticPushHandlerProvider uses its INSTANCE.
            notificationClickHandlerProvider = doubleCheck(DiagnosticPushHandler.MetroFactory.`INSTANCE$1`)
            defaultFetchPushForegroundServiceManagerProvider = doubleCheck(
                DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 1),
            )
            // Cached, so push history and the push data store share one push database.
            providesPushDatabaseProvider = doubleCheck(VideoCompressor.MetroFactory(InstanceFactory(contextInstance), 27))
            defaultPushHistoryServiceProvider = MatrixSessionCache.MetroFactory(
                providesPushDatabaseProvider,
                defaultSystemClockProvider,
                InstanceFactory(contextInstance),
                16,
            )
            fallbackNotificationFactoryProvider = DraftImageCommitter.MetroFactory(defaultSystemClockProvider, 21)
            // Cached; the date formatters and the duration formatter both take this one object.
            defaultLocaleChangeObserverProvider = doubleCheck(
                DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 28),
            )
            providesTimezoneProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$2`
            providesLocaleProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$1`
            providesClockProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.INSTANCE
            // Date formatters over the locale observer, with the trailing 7.
            dateFormattersProvider = doubleCheck(DraftImageCommitter.MetroFactory(defaultLocaleChangeObserverProvider, 7))
            // Combines the clock and timezone objects assigned just above, with the trailing 3.
            localDateTimeProvider = DefaultIndicatorService.MetroFactory(providesClockProvider, providesTimezoneProvider, 3)
            defaultDateFormatterDayProvider = RetrofitFactory.MetroFactory(localDateTimeProvider, dateFormattersProvider, 9)
            // A local provider kept only for defaultPushDataStoreProvider. It bundles four date
            // formatter factories and the day formatter, with the trailing 2.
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
            // Needs the push database, the date formatter, the dispatchers and the preferences
            // datastore factory.
            defaultPushDataStoreProvider = LoginModePresenter.MetroFactory(
                providesPushDatabaseProvider,
                dateFormatterProvider,
                providesCoroutineDispatchersProvider,
                defaultPreferencesDataStoreFactoryProvider,
                9,
            )
            // Reuses the push data store provider with the trailing 24; not cached.
            defaultMutableBatteryOptimizationStoreProvider = DraftImageCommitter.MetroFactory(defaultPushDataStoreProvider, 24)
            defaultUserPushStoreFactoryProvider = doubleCheck(
                IgnoredUsersTest.MetroFactory(
                    InstanceFactory(contextInstance),
                    defaultPreferencesDataStoreFactoryProvider,
                    7,
                ),
            )
            // Ten inputs, including the element call entry point and the notifiable-event
            // callback. The inline DefaultAcceptInvite takes four arguments and no trailing Int.
            defaultNotificationResultProcessorProvider = doubleCheck(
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
            diagnosticPushHandlerProvider = doubleCheck(DiagnosticPushHandler.MetroFactory.INSTANCE)
            dataStorePushClientSecretStoreProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(
                defaultPreferencesDataStoreFactoryProvider,
                3,
            )
            defaultPushClientSecretProvider = DefaultTestPush.MetroFactory(dataStorePushClientSecretStoreProvider, 13)
            // Twelve inputs. The request builder factory inside is held by an InstanceFactory and
            // captures the SDK level, the network monitor and the feature flags.
            defaultPushHandlerProvider = doubleCheck(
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
            // Shared by the Firebase and SymeVik wiring and by the SymeVik unregister use case.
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
            // An inline client factory with the trailing 14 plus JSON, with the trailing 0.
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
            endpointRegistrationHandlerProvider = doubleCheck(EndpointRegistrationHandler.MetroFactory.INSTANCE)
            defaultUnregisterSymeVikUseCaseProvider = MatrixSessionCache.MetroFactory(
                InstanceFactory(contextInstance),
                sharedPreferencesSymeVikStoreProvider,
                defaultPusherSubscriberProvider,
                17,
            )
            // Sized for two single providers and no collections. The two addProvider calls below
            // add a provider built over the Firebase store and one built over the SymeVik store.
            val pushProvidersBuilder = SetFactory.builder<Any>(2, 0)
            // Uses defaultIsPlayServiceAvailableProvider three times: directly and in two inline
            // factories with the trailing 28 and 29.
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
            // Its inputs include the endpoint registration handler, the unregister use case, the
            // client secret and the SymeVik store.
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
            // Receives the built push provider set. The inline chain wraps retrofitFactoryProvider
            // through the Ints 25, 11 and 0.
            defaultPushServiceProvider = doubleCheck(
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
            symeVikRemovedGatewayThrottlerProvider = doubleCheck(
                DefaultOAuthRedirectUrlProvider.MetroFactory(providesAppCoroutineScopeProvider, 2),
            )
            // Cached. appUpdateService(), inject(ElementXApplication) and the AppUpdateWorker
            // factory share this one service.
            appUpdateServiceProvider = doubleCheck(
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
            defaultScreenshotHolderProvider = doubleCheck(
                DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 19),
            )
            rustTracingServiceProvider = DraftImageCommitter.MetroFactory(providesBuildMetaProvider, 11)
            // Thirteen inputs in constructor order. defaultLogFilesRemoverProvider depends on this
            // provider, so this assignment must come first.
            defaultBugReporterProvider = doubleCheck(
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
            // Depends on the bug reporter; appMigration01Provider wraps it next.
            defaultLogFilesRemoverProvider = DefaultMigrationStore.MetroFactory(defaultBugReporterProvider, 28)
            appMigration01Provider = DefaultTestPush.MetroFactory(defaultLogFilesRemoverProvider, 7)
            // A local store used twice by the announcement service: directly, and through the
            // inline factory with the trailing 1.
            val announcementStoreProvider = DefaultMigrationStore.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 1)
            defaultAnnouncementServiceProvider = RetrofitFactory.MetroFactory(
                announcementStoreProvider,
                DefaultTestPush.MetroFactory(announcementStoreProvider, 1),
                1,
            )
            // A local migration store, passed only to the migration presenter.
            val migrationStoreProvider = DefaultMigrationStore.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 0)
            // Sized for ten single providers and no collections; exactly ten addProvider calls
            // follow.
            val migrationsBuilder = SetFactory.builder<Any>(10, 0)
            // Wraps appMigration01Provider with the trailing 19. The last addProvider adds
            // appMigration01Provider itself, so the set gets both providers.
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
            // Added unwrapped, in addition to the wrapped use of the same provider at the start of
            // this set.
            migrationsBuilder.addProvider(appMigration01Provider)
            // Receives the migration store and the built set of ten migration providers.
            migrationPresenterProvider = doubleCheck(
                RetrofitFactory.MetroFactory(migrationStoreProvider, migrationsBuilder.build(), 7),
            )
            defaultSeenInvitesStoreFactoryProvider = doubleCheck(
                SendQueues.MetroFactory(InstanceFactory(contextInstance), defaultSessionObserverProvider, 3),
            )
            deviceUnlockCallbackHolderProvider = doubleCheck(DeviceUnlockCallbackHolder.MetroFactory)
            // Cached. The login presenters in nodeFactories and
            // saveAccountProviderToHistoryProvider share it.
            accountProviderDataSourceProvider = doubleCheck(
                CommandParser.MetroFactory(
                    defaultEnterpriseServiceProvider,
                    defaultAppPreferencesStoreProvider,
                    providesAppCoroutineScopeProvider,
                    3,
                ),
            )
            defaultElementClassicConnectionProvider = doubleCheck(DefaultElementClassicConnection.MetroFactory.INSTANCE)
            defaultCacheServiceProvider = doubleCheck(DefaultCacheService.MetroFactory.INSTANCE)
            // Cached; built over providesNotificationManagerCompatProvider with the trailing 24.
            defaultSystemNotificationsEnabledProvider = doubleCheck(
                DefaultMigrationStore.MetroFactory(providesNotificationManagerCompatProvider, 24),
            )
            defaultRageShakeProvider = doubleCheck(DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 18))
            androidClipboardHelperProvider = doubleCheck(DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 24))
            defaultDateTimeObserverProvider = doubleCheck(DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 26))
            // Uses the locale observer and the locale object assigned near the date formatters.
            defaultDurationFormatterProvider = doubleCheck(
                DefaultIndicatorService.MetroFactory(defaultLocaleChangeObserverProvider, providesLocaleProvider, 2),
            )
            providesSnackbarDispatcherProvider = doubleCheck(AppBindingContainer.ProvidesSnackbarDispatcherMetroFactory.INSTANCE)
            // Cached; built from the context, the dispatchers and the app scope, with the trailing
            // 11.
            defaultEmojibaseProvider = doubleCheck(
                MatrixSessionCache.MetroFactory(
                    InstanceFactory(contextInstance),
                    providesCoroutineDispatchersProvider,
                    providesAppCoroutineScopeProvider,
                    11,
                ),
            )
            // Five inputs, including the SDK level and an inline context factory with the trailing
            // 10, plus the trailing 3.
            fullScreenIntentPermissionsPresenterProvider = doubleCheck(
                RootPresenter.MetroFactory(
                    defaultBuildVersionSdkIntProvider,
                    DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 10),
                    providesBuildMetaProvider,
                    providesNotificationManagerCompatProvider,
                    defaultPreferencesDataStoreFactoryProvider,
                    3,
                ),
            )
            draftImageBindingsStoreProvider = doubleCheck(
                SendQueues.MetroFactory(InstanceFactory(contextInstance), providesCoroutineDispatchersProvider, 25),
            )
            // Depends on the bindings store assigned just above.
            draftImageCommitterProvider = doubleCheck(DraftImageCommitter.MetroFactory(draftImageBindingsStoreProvider, 0))
            defaultOAuthActionFlowProvider = doubleCheck(DefaultOAuthActionFlow.MetroFactory)
            defaultPermissionsStoreProvider = DraftImageCommitter.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 18)
            // Built over the permissions store. The notifications opt-in presenter and the local
            // network gate use it.
            defaultPermissionStateProvider = doubleCheck(
                IgnoredUsersTest.MetroFactory(InstanceFactory(contextInstance), defaultPermissionsStoreProvider, 1),
            )
            defaultPermalinkParserProvider = DefaultPermalinkParser.MetroFactory(0)
            // Nine inputs. The media repo entry is an InstanceFactory over a
            // DefaultNotificationMediaRepo.Factory.Impl that captures the cache directory.
            defaultNotifiableEventResolverProvider = doubleCheck(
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
            // Nine inputs, including the lock screen service, the image loader and the bitmap
            // loader.
            defaultNotificationConversationServiceProvider = doubleCheck(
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
            databaseRecoveryExportStoreProvider = doubleCheck(
                DefaultIndicatorService.MetroFactory(
                    providesSessionDatabaseProvider,
                    providesCoroutineDispatchersProvider,
                    17,
                ),
            )
            defaultAppErrorStateServiceProvider = doubleCheck(DefaultOAuthRedirectUrlProvider.MetroFactory(androidStringProvider, 7))
            defaultRageshakeFeatureAvailabilityProvider = DefaultMigrationStore.MetroFactory(defaultBugReporterUrlProvider, 26)
            // Combines the rage shake, an inline store factory with the trailing 29 and the
            // rageshake feature availability. nodeFactories uses it for the root presenter and the
            // developer settings.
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
            noopAnalyticsColdStartWatcherProvider = NoopAnalyticsColdStartWatcher.MetroFactory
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
            // One Impl is made here and shared, through the InstanceFactory, by every reader of
            // factoryProvider.
            factoryProvider = InstanceFactory(
                DefaultPermissionsPresenter.Factory.Impl(
                    NotLoggedInFlowNode.MetroFactory(
                        defaultPermissionsStoreProvider,
                        VideoCompressor.MetroFactory(InstanceFactory(contextInstance), 24),
                    ),
                ),
            )
            // Wraps an inline IntentResolver factory with the trailing 11, built over permission
            // state and the SDK level, together with factoryProvider.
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
            // Needs the local network gate and the history saver, both set just above, so it stays
            // last.
            loginModePresenterProvider = LoginModePresenter.MetroFactory(
                defaultOAuthActionFlowProvider,
                rustMatrixAuthenticationServiceProvider,
                localNetworkPermissionGateProvider,
                saveAccountProviderToHistoryProvider,
                0,
            )
        }

        // Holds one provider per binding. Accessors call invoke() on every read, so whether callers
        // share an instance depends on how each provider is scoped.
        // Analytics is always served by the no-op implementation here.
        fun analyticsService(): AnalyticsService =
            noopAnalyticsServiceProvider.invoke()

        /**
         * Returns the cached service that inject(ElementXApplication) also assigns.
         */
        override fun appUpdateService(): AppUpdateService =
            appUpdateServiceProvider.invoke()

        /**
         * Returns the cached bug reporter.
         */
        fun bugReporter(): DefaultBugReporter =
            defaultBugReporterProvider.invoke()

        fun buildMeta(): BuildMeta =
            providesBuildMetaProvider.invoke()

        /**
         * Builds a new DefaultCacheCleaner on every call from the cached scope and dispatchers.
         * The cache directory result is cast to File, so a change in that factory's result type
         * would throw ClassCastException here.
         */
        fun cacheCleaner(): DefaultCacheCleaner =
            DefaultCacheCleaner(providesAppCoroutineScopeProvider.invoke(), providesCoroutineDispatchersProvider.invoke(), providesCacheDirectoryProvider.invoke() as File)

        /**
         * Casts the result of the unwrapped enterprise factory.
         */
        fun enterpriseService(): DefaultEnterpriseService =
            defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService

        fun featureFlagService(): DefaultFeatureFlagService =
            defaultFeatureFlagServiceProvider.invoke()

        /**
         * A new DefaultSessionGraphFactory over this graph on every read, with the trailing 1.
         * nodeFactories builds its own through DefaultSessionGraphFactory.MetroFactory instead.
         */
        val sessionGraphFactory: DefaultSessionGraphFactory
            get() = DefaultSessionGraphFactory(thisGraphInstance, 1)

        // Worker factories, keyed by the worker class they create.
        val workerProviders: Map<KClass<*>, Any>
            get() = buildMap(3) {
                // Every read of workerProviders rebuilds all three factories and the map; the
                // capacity of 3 matches the three puts. This dependency factory, with the trailing
                // 8, reads the session cache, the flags, foreground state and the dispatchers.
                val fetchPendingNotificationsDependency = LoginModePresenter.MetroFactory(matrixSessionCacheProvider, defaultFeatureFlagServiceProvider, providesAppForegroundStateServiceProvider, providesCoroutineDispatchersProvider, 8)
                // Ten providers in constructor order plus the trailing 6. Among them are push
                // history, the network monitor, the event resolver, the result processor and the
                // fetch foreground service manager.
                val fetchPendingNotificationsChain = NodeChain(InstanceFactory(contextInstanceProvider), defaultPushHistoryServiceProvider, defaultNetworkMonitorProvider, defaultNotifiableEventResolverProvider, fetchPendingNotificationsDependency, defaultNotificationResultProcessorProvider, noopAnalyticsServiceProvider, defaultSystemClockProvider, defaultFetchPushForegroundServiceManagerProvider, defaultBuildVersionSdkIntProvider, 6)
                // invoke() on the InstanceFactory returns the Impl just built, so the map value is
                // that Impl. The leading 2 tells this worker's Impl apart from the two below,
                // which use 1 and 0.
                put(FetchPendingNotificationsWorker::class, InstanceFactory(AppUpdateWorker.Factory.Impl(2, fetchPendingNotificationsChain)).invoke())
                val vacuumDatabaseFactory = CreatePollPresenter.MetroFactory(matrixSessionCacheProvider, noopAnalyticsServiceProvider, InstanceFactory(contextInstanceProvider))
                // The Impl with the leading 1, over the session cache, analytics and the context.
                put(VacuumDatabaseWorker::class, InstanceFactory(AppUpdateWorker.Factory.Impl(1, vacuumDatabaseFactory)).invoke())
                val appUpdateFactory = ShareNode.MetroFactory(InstanceFactory(contextInstanceProvider), appUpdateServiceProvider)
                // The Impl with the leading 0 wraps the app update service and the context.
                put(AppUpdateWorker::class, InstanceFactory(AppUpdateWorker.Factory.Impl(0, appUpdateFactory)).invoke())
            }

        /**
         * Fills the receiver's fields in two run blocks. return@run leaves only the current block,
         * so the second block always runs after the first.
         */
        override fun inject(receiver: VectorSymeVikMessagingReceiver) {
            run {
                // A new parser wrapping the cached JSON provider on every injection.
                receiver.pushParser = CreateKCallableVisitor(defaultJsonProvider.invoke())
                receiver.pushHandler = defaultPushHandlerProvider.invoke()
                receiver.symeVikStore = sharedPreferencesSymeVikStoreProvider.invoke() as SharedPreferencesSymeVikStore
                // Casts the Retrofit factory result and adds the trailing 1 to build the gateway
                // API factory that the resolver receives.
                val pushGatewayApiFactory = DefaultPushGatewayApiFactory(retrofitFactoryProvider.invoke() as RetrofitFactory, 1)
                receiver.symeVikGatewayResolver = DefaultSymeVikGatewayResolver(pushGatewayApiFactory, providesCoroutineDispatchersProvider.invoke())
                // A plain return here would end inject and skip every assignment in the second
                // block.
                return@run
            }
            run {
                // Reads the store again rather than reusing the one from the first block.
                val symeVikStore = sharedPreferencesSymeVikStoreProvider.invoke() as SharedPreferencesSymeVikStore
                val enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
                // A new ConnectionPool per injection; its delegate is set to the enterprise
                // service before the URL resolver is built over it.
                val connectionPool = ConnectionPool()
                connectionPool.delegate = enterpriseService
                receiver.symeVikGatewayUrlResolver = DefaultLogoutUseCase(symeVikStore, connectionPool)
                // Gets the pusher subscriber, the user push store, the client secret and the
                // session cache.
                receiver.newGatewayHandler = Dispatcher(defaultPusherSubscriberProvider.invoke() as DefaultPusherSubscriber, defaultUserPushStoreFactoryProvider.invoke(), defaultPushClientSecretProvider.invoke() as DefaultPushClientSecret, matrixSessionCacheProvider.invoke())
                val unregisterSymeVikUseCase = defaultUnregisterSymeVikUseCaseProvider.invoke() as DefaultUnregisterSymeVikUseCase
                val pushClientSecret = defaultPushClientSecretProvider.invoke() as DefaultPushClientSecret
                val matrixClientProvider = matrixSessionCacheProvider.invoke()
                val pushService = defaultPushServiceProvider.invoke()
                val removedGatewayThrottler = symeVikRemovedGatewayThrottlerProvider.invoke()
                // Built with no arguments, then given five dependencies through property
                // assignments before the receiver receives it.
                val removedGatewayHandler = ComponentRegistry.Builder()
                removedGatewayHandler.interceptors = unregisterSymeVikUseCase
                removedGatewayHandler.mappers = pushClientSecret
                removedGatewayHandler.keyers = matrixClientProvider
                removedGatewayHandler.lazyFetcherFactories = pushService
                removedGatewayHandler.lazyDecoderFactories = removedGatewayThrottler
                receiver.removedGatewayHandler = removedGatewayHandler
                // The endpoint registration handler, the fetch foreground service manager and the
                // app scope are the last fields set.
                receiver.endpointRegistrationHandler = endpointRegistrationHandlerProvider.invoke()
                receiver.fetchPushForegroundServiceManager = defaultFetchPushForegroundServiceManagerProvider.invoke()
                receiver.coroutineScope = providesAppCoroutineScopeProvider.invoke()
                return@run
            }
        }

        /**
         * Returns the cached lock screen service.
         */
        fun lockScreenService(): DefaultLockScreenService =
            defaultLockScreenServiceProvider.invoke()

        /**
         * A new RouteDatabase wrapping the cached migration presenter on each call.
         */
        fun migrationEntryPoint(): RouteDatabase =
            RouteDatabase(migrationPresenterProvider.invoke())

        // Every provider the node factories need is passed in once, at construction. Context is the
        // only plain value among them. Each use below wraps it in its own InstanceFactory, and all of
        // those wrappers hold the same Context. An empty deprecation message still makes Kotlin code
        // that names Impl get a deprecation warning.
        // thisGraphInstance is read only in nodeFactories, which can only run on an instance whose
        // construction has finished.

        // Maps each node class to the assisted factory that creates it.
        override fun nodeFactories(): Map<KClass<out Node>, AssistedNodeFactory<*>> {
            // Rebuilt on every call. The capacity of 27 matches the 27 puts below, each under a
            // different node class, so no entry replaces another. For a class absent from the map,
            // get returns null.
            return buildMap<KClass<out Node>, AssistedNodeFactory<*>>(27) {
                // Each entry follows one chain: a presenter factory, then a Presenter.Factory.Impl
                // held in an InstanceFactory, then a node factory, then an assisted Impl whose
                // leading Int tells apart the uses of a shared Impl class.
                val signedOutPresenterFactory = NotLoggedInFlowNode.MetroFactory(
                    databaseSessionStoreProvider,
                    providesBuildMetaProvider,
                )
                val signedOutPresenterAssistedFactory = InstanceFactory(SignedOutPresenter.Factory.Impl(signedOutPresenterFactory))
                val signedOutNodeFactory = SignedOutNode.MetroFactory(signedOutPresenterAssistedFactory)
                // invoke() on an InstanceFactory returns the Impl it was built with, so the map
                // stores that Impl.
                put(SignedOutNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(5, signedOutNodeFactory)).invoke())

                // No dependencies. The same Impl class, with 1 instead of 0, serves
                // DependenciesDetailsNode.
                put(RootNode::class, InstanceFactory(RootNodeAssistedFactory.Impl(false, 0)).invoke())

                // Root navigation state from the session store, the cache service, the session
                // cache, the image loader and the session preferences.
                val rootNavStateFlowFactory = RootNavStateFlowFactory.MetroFactory(
                    databaseSessionStoreProvider,
                    defaultCacheServiceProvider,
                    matrixSessionCacheProvider,
                    defaultImageLoaderHolderProvider,
                    defaultSessionPreferencesStoreFactoryProvider,
                    0,
                )
                // Two local command factories, with the trailing 8 and 9; only the root presenter
                // below receives them.
                val buildMetaCommandFactory = CommandParser.MetroFactory(
                    providesBuildMetaProvider,
                    preferencesCrashDataStoreProvider,
                    defaultRageshakeFeatureAvailabilityProvider,
                    8,
                )
                val rageshakeCommandFactory = CommandParser.MetroFactory(
                    defaultScreenshotHolderProvider,
                    defaultRageShakeProvider,
                    defaultRageshakePreferencesPresenterProvider,
                    9,
                )
                // Root presenter from both command factories, the app error state, analytics and
                // the SDK metadata.
                val rootPresenterFactory = RootPresenter.MetroFactory(
                    buildMetaCommandFactory,
                    rageshakeCommandFactory,
                    defaultAppErrorStateServiceProvider,
                    noopAnalyticsServiceProvider,
                    rustSdkMetadataProvider,
                    0,
                )
                // The OAuth redirect URL passes through two factories, with 17 and then 10, before
                // reaching the intent resolver.
                val oAuthRedirectCommitterFactory = DraftImageCommitter.MetroFactory(defaultOAuthRedirectUrlProvider, 17)
                val oAuthRedirectTestPushFactory = DefaultTestPush.MetroFactory(oAuthRedirectCommitterFactory, 10)
                val rootContextFactory = InstanceFactory(contextInstanceProvider)
                val rootAudioFocusFactory = DefaultAudioFocus.MetroFactory(rootContextFactory, 22)
                // Intent resolver from the OAuth chain, the permalink parser and a context factory
                // with the trailing 22.
                val intentResolverFactory = IntentResolver.MetroFactory(
                    oAuthRedirectTestPushFactory,
                    defaultPermalinkParserProvider,
                    rootAudioFocusFactory,
                    0,
                )
                // Twelve providers, covering the session store, navigation state, root presenter,
                // intent resolver, OAuth flow, feature flags and announcement service.
                val rootFlowNodeFactory = RootFlowNode.MetroFactory(
                    databaseSessionStoreProvider,
                    defaultAccountProviderAccessControlProvider,
                    rootNavStateFlowFactory,
                    matrixSessionCacheProvider,
                    rootPresenterFactory,
                    intentResolverFactory,
                    defaultOAuthActionFlowProvider,
                    defaultFeatureFlagServiceProvider,
                    defaultAnnouncementServiceProvider,
                    noopAnalyticsServiceProvider,
                    noopAnalyticsColdStartWatcherProvider,
                    providesAppCoroutineScopeProvider,
                )
                put(RootFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(0, rootFlowNodeFactory)).invoke())

                // Two InstanceFactory wrappers around the same context. One goes to the presenter;
                // the other goes to the session cache factory with the trailing 14.
                val fileViewerContextFactory = InstanceFactory(contextInstanceProvider)
                val fileViewerSessionContextFactory = InstanceFactory(contextInstanceProvider)
                val fileViewerSessionCacheFactory = MatrixSessionCache.MetroFactory(
                    fileViewerSessionContextFactory,
                    providesCoroutineDispatchersProvider,
                    providesBuildMetaProvider,
                    14,
                )
                // File viewer presenter from the context, the dispatchers, the file size
                // formatter, the extension extractor and that factory.
                val fileViewerPresenterImplFactory = DefaultInvitePeoplePresenter.MetroFactory(
                    fileViewerContextFactory,
                    providesCoroutineDispatchersProvider,
                    androidFileSizeFormatterProvider,
                    FileExtensionExtractorWithValidation.MetroFactory,
                    fileViewerSessionCacheFactory,
                )
                val fileViewerPresenterFactory = InstanceFactory(FileViewerPresenter.Factory.Impl(fileViewerPresenterImplFactory))
                val fileViewerNodeFactory = ShareNode.MetroFactory(fileViewerPresenterFactory, DefaultTextFileViewer.MetroFactory)
                put(FileViewerNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(22, fileViewerNodeFactory)).invoke())

                // The login password presenter shares the auth service and the account provider
                // data source with the other login screens.
                val loginPasswordPresenterImplFactory = FtueFlowNode.MetroFactory(
                    rustMatrixAuthenticationServiceProvider,
                    accountProviderDataSourceProvider,
                    saveAccountProviderToHistoryProvider,
                )
                val loginPasswordPresenterFactory = InstanceFactory(LoginPasswordPresenter.Factory.Impl(loginPasswordPresenterImplFactory))
                val loginPasswordNodeFactory = SignedOutNode.MetroFactory(loginPasswordPresenterFactory)
                put(LoginPasswordNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(12, loginPasswordNodeFactory)).invoke())

                // The bug report presenter and the dispatcher factory both read the cached bug
                // reporter.
                val bugReportPresenterFactory = LoginModePresenter.MetroFactory(
                    defaultBugReporterProvider,
                    preferencesCrashDataStoreProvider,
                    defaultScreenshotHolderProvider,
                    providesAppCoroutineScopeProvider,
                    4,
                )
                val bugReporterDispatchersFactory = DefaultLogoutUseCase.MetroFactory(
                    defaultBugReporterProvider,
                    providesCoroutineDispatchersProvider,
                    24,
                )
                val bugReportNodeFactory = RoomFlowNode.MetroFactory(
                    bugReportPresenterFactory,
                    defaultBugReporterProvider,
                    bugReporterDispatchersFactory,
                )
                put(BugReportNode::class, InstanceFactory(LabsNodeAssistedFactory.Impl(7, bugReportNodeFactory)).invoke())

                // No dependencies; the Impl gets only 0.
                put(QrCodeLoginFlowNode::class, InstanceFactory(QrCodeLoginFlowNodeAssistedFactory.Impl(0)).invoke())

                // The not-logged-in node gets the image loader and the cold-start watcher.
                val notLoggedInFlowNodeFactory = NotLoggedInFlowNode.MetroFactory(
                    defaultImageLoaderHolderProvider,
                    noopAnalyticsColdStartWatcherProvider,
                )
                put(NotLoggedInFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(3, notLoggedInFlowNodeFactory)).invoke())

                put(ViewFolderFlowNode::class, InstanceFactory(ViewFolderFlowNodeAssistedFactory.Impl(0)).invoke())

                // Classic connection and session store with the trailing 14. zzaa receives it with
                // 23, and the Impl with 8 receives that result.
                val classicFlowNodeDependenciesFactory = DefaultLogoutUseCase.MetroFactory(
                    defaultElementClassicConnectionProvider,
                    databaseSessionStoreProvider,
                    14,
                )
                val classicFlowNodeFactory = zzaa(23, classicFlowNodeDependenciesFactory)
                put(ClassicFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(8, classicFlowNodeFactory)).invoke())

                // Dependencies with the trailing 2: the auth service, the account provider source,
                // access control and the local network gate.
                val confirmAccountProviderDependenciesFactory = LoginModePresenter.MetroFactory(
                    rustMatrixAuthenticationServiceProvider,
                    accountProviderDataSourceProvider,
                    defaultAccountProviderAccessControlProvider,
                    localNetworkPermissionGateProvider,
                    2,
                )
                // The presenter implementation gets five providers, among them
                // loginModePresenterProvider.
                val confirmAccountProviderPresenterImplFactory = ComponentRegistry.Builder(
                    accountProviderDataSourceProvider,
                    loginModePresenterProvider,
                    confirmAccountProviderDependenciesFactory,
                    defaultAppPreferencesStoreProvider,
                    defaultEnterpriseServiceProvider,
                )
                val confirmAccountProviderPresenterFactory = InstanceFactory(
                    ConfirmAccountProviderPresenter.Factory.Impl(confirmAccountProviderPresenterImplFactory)
                )
                val confirmAccountProviderNodeFactory = RoomSelectNode.MetroFactory(confirmAccountProviderPresenterFactory)
                put(ConfirmAccountProviderNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(11, confirmAccountProviderNodeFactory)).invoke())

                // Constructed directly with 0, so each call makes a new entry point.
                val bugReportEntryPoint = DefaultBugReportEntryPoint(0)
                put(BugReportFlowNode::class, InstanceFactory(BugReportFlowNodeAssistedFactory.Impl(bugReportEntryPoint)).invoke())

                put(DependenciesFlowNode::class, InstanceFactory(DependenciesFlowNodeAssistedFactory.Impl(0)).invoke())

                // The missing key backup entry reads only build meta.
                val missingKeyBackupDependenciesFactory = DefaultMigrationStore.MetroFactory(providesBuildMetaProvider, 10)
                val missingKeyBackupNodeFactory = zzaa(24, missingKeyBackupDependenciesFactory)
                put(MissingKeyBackupNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(10, missingKeyBackupNodeFactory)).invoke())

                // The onboarding presenter implementation, with seven providers and the trailing
                // 7.
                val onBoardingPresenterImplFactory = TooltipPopup(
                    providesBuildMetaProvider,
                    defaultEnterpriseServiceProvider,
                    defaultAccountProviderAccessControlProvider,
                    defaultRageshakeFeatureAvailabilityProvider,
                    loginModePresenterProvider,
                    databaseSessionStoreProvider,
                    accountProviderDataSourceProvider,
                    7,
                )
                val onBoardingPresenterFactory = InstanceFactory(OnBoardingPresenter.Factory.Impl(onBoardingPresenterImplFactory))
                val onBoardingNodeFactory = RoomSelectNode.MetroFactory(onBoardingPresenterFactory)
                put(OnBoardingNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(13, onBoardingNodeFactory)).invoke())

                // View file presenter from a dispatcher factory with 5, a session cache factory
                // with 10 and a SendQueues factory with 20 over the context and the dispatchers.
                val viewFileDispatchersFactory = DraftImageCommitter.MetroFactory(providesCoroutineDispatchersProvider, 5)
                val viewFileSessionContextFactory = InstanceFactory(contextInstanceProvider)
                val viewFileSessionCacheFactory = MatrixSessionCache.MetroFactory(
                    viewFileSessionContextFactory,
                    providesCoroutineDispatchersProvider,
                    providesBuildMetaProvider,
                    10,
                )
                val viewFileSendQueuesContextFactory = InstanceFactory(contextInstanceProvider)
                val viewFileSendQueuesFactory = SendQueues.MetroFactory(
                    viewFileSendQueuesContextFactory,
                    providesCoroutineDispatchersProvider,
                    20,
                )
                val viewFilePresenterImplFactory = RoomFlowNode.MetroFactory(
                    viewFileDispatchersFactory,
                    viewFileSessionCacheFactory,
                    viewFileSendQueuesFactory,
                )
                val viewFilePresenterFactory = InstanceFactory(ViewFilePresenter.Factory.Impl(viewFilePresenterImplFactory))
                val viewFileNodeFactory = ReportRoomNode.MetroFactory(viewFilePresenterFactory)
                put(ViewFileNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(19, viewFileNodeFactory)).invoke())

                // Licences list through a SendQueues factory with 5 and a wrapper with 3, keyed
                // under the Impl with the leading 20.
                val licensesListContextFactory = InstanceFactory(contextInstanceProvider)
                val licensesListSendQueuesFactory = SendQueues.MetroFactory(
                    licensesListContextFactory,
                    providesCoroutineDispatchersProvider,
                    5,
                )
                val licensesListTestPushFactory = DefaultTestPush.MetroFactory(licensesListSendQueuesFactory, 3)
                val licensesListNodeFactory = ObservedTableVersions(licensesListTestPushFactory)
                put(DependencyLicensesListNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(20, licensesListNodeFactory)).invoke())

                // Login-with-classic presenter from the login mode presenter, the classic
                // connection, the account provider source and build meta.
                val loginWithClassicPresenterImplFactory = SyncOrchestrator.MetroFactory(
                    loginModePresenterProvider,
                    defaultElementClassicConnectionProvider,
                    accountProviderDataSourceProvider,
                    providesBuildMetaProvider,
                )
                val loginWithClassicPresenterFactory = InstanceFactory(LoginWithClassicPresenter.Factory.Impl(loginWithClassicPresenterImplFactory))
                val loginWithClassicNodeFactory = ReportRoomNode.MetroFactory(loginWithClassicPresenterFactory)
                put(LoginWithClassicNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(9, loginWithClassicNodeFactory)).invoke())

                // Account select over the session store, with the trailing 6.
                val accountSelectDependenciesFactory = DraftImageCommitter.MetroFactory(databaseSessionStoreProvider, 6)
                val accountSelectNodeFactory = RouteDatabase(accountSelectDependenciesFactory)
                put(AccountSelectNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(21, accountSelectNodeFactory)).invoke())

                // Analytics opt-in from build meta and analytics, with the trailing 1.
                val analyticsOptInDependenciesFactory = DefaultLogoutUseCase.MetroFactory(
                    providesBuildMetaProvider,
                    noopAnalyticsServiceProvider,
                    1,
                )
                val analyticsOptInNodeFactory = ObservedTableVersions(analyticsOptInDependenciesFactory)
                put(AnalyticsOptInNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(8, analyticsOptInNodeFactory)).invoke())

                // Shares factoryProvider, so notifications opt-in and the local network gate use
                // one permissions presenter factory.
                val notificationsOptInPresenterImplFactory = SyncOrchestrator.MetroFactory(
                    factoryProvider,
                    providesAppCoroutineScopeProvider,
                    defaultPermissionStateProvider,
                    defaultBuildVersionSdkIntProvider,
                )
                val notificationsOptInPresenterFactory = InstanceFactory(
                    NotificationsOptInPresenter.Factory.Impl(notificationsOptInPresenterImplFactory)
                )
                val notificationsOptInNodeFactory = SignedOutNode.MetroFactory(notificationsOptInPresenterFactory)
                put(NotificationsOptInNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(13, notificationsOptInNodeFactory)).invoke())

                // Choose-account-provider dependencies from the enterprise service and the login
                // mode presenter, with the trailing 13, then passed with 25 to MemoryCacheService.
                val chooseAccountProviderDependenciesFactory = DefaultLogoutUseCase.MetroFactory(
                    defaultEnterpriseServiceProvider,
                    loginModePresenterProvider,
                    13,
                )
                val chooseAccountProviderNodeFactory = MemoryCacheService(25, chooseAccountProviderDependenciesFactory)
                put(ChooseAccountProviderNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(7, chooseAccountProviderNodeFactory)).invoke())

                // Developer settings from the flags, the rageshake preferences, the app
                // preferences and build meta, with the trailing 3.
                val appDeveloperSettingsPresenterFactory = LoginModePresenter.MetroFactory(
                    defaultFeatureFlagServiceProvider,
                    defaultRageshakePreferencesPresenterProvider,
                    defaultAppPreferencesStoreProvider,
                    providesBuildMetaProvider,
                    3,
                )
                val appDeveloperSettingsNodeFactory = NotLoggedInFlowNode.MetroFactory(
                    appDeveloperSettingsPresenterFactory,
                    NoopExtraDeveloperOptionsRenderer.MetroFactory,
                )
                put(AppDeveloperSettingsNode::class, InstanceFactory(LabsNodeAssistedFactory.Impl(2, appDeveloperSettingsNodeFactory)).invoke())

                // Wraps this graph so that the session graph factory built for
                // LoggedInAppScopeFlowNode reaches its providers.
                val graphInstanceFactory = InstanceFactory(thisGraphInstance)
                val sessionGraphFactoryFactory = DefaultSessionGraphFactory.MetroFactory(graphInstanceFactory)
                val loggedInAppScopeFlowNodeFactory = AndroidSvg(28, sessionGraphFactoryFactory, defaultImageLoaderHolderProvider)
                put(LoggedInAppScopeFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(1, loggedInAppScopeFlowNodeFactory)).invoke())

                // Same Impl class as RootNode, with 1 instead of 0.
                put(DependenciesDetailsNode::class, InstanceFactory(RootNodeAssistedFactory.Impl(false, 1)).invoke())

                // Inline dependencies with the trailing 28, then passed with build meta straight
                // into a DefaultLogoutUseCase constructor rather than through a MetroFactory.
                val viewFolderDependenciesFactory = DefaultLogoutUseCase.MetroFactory(
                    androidFileSizeFormatterProvider,
                    providesCoroutineDispatchersProvider,
                    28,
                )
                val viewFolderPresenterImplFactory = DefaultLogoutUseCase(viewFolderDependenciesFactory, providesBuildMetaProvider)
                val viewFolderPresenterFactory = InstanceFactory(ViewFolderPresenter.Factory.Impl(viewFolderPresenterImplFactory))
                val viewFolderNodeFactory = SignedOutNode.MetroFactory(viewFolderPresenterFactory)
                put(ViewFolderNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(20, viewFolderNodeFactory)).invoke())

                // Login flow from the account provider source, the OAuth flow, the app scope, the
                // classic connection and the INSTANCE$1 object of
                // DefaultCacheService.MetroFactory.
                val loginFlowNodeFactory = ComponentRegistry.Builder(
                    accountProviderDataSourceProvider,
                    defaultOAuthActionFlowProvider,
                    providesAppCoroutineScopeProvider,
                    defaultElementClassicConnectionProvider,
                    DefaultCacheService.MetroFactory.`INSTANCE$1`,
                )
                put(LoginFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(6, loginFlowNodeFactory)).invoke())
            }
        }

        // Holds the dependency providers and the inject functions that wire the
        // app's activities, receivers and services.
        // A new RustInitPlatformService is built on every call, and the build meta is read from
        // its provider each time.
        fun platformService(): RustInitPlatformService {
            // The operator call on the provider reads the cached build meta.
            return RustInitPlatformService(providesBuildMetaProvider())
        }

        fun preferencesCrashDataStore(): PreferencesCrashDataStore {
            // Casts the result of the unwrapped crash store.
            return preferencesCrashDataStoreProvider.invoke() as PreferencesCrashDataStore
        }

        fun preferencesStore(): DefaultAppPreferencesStore {
            // Casts the app preferences result; each call asks the unwrapped factory again.
            return defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
        }

        fun snackbarDispatcher(): SnackbarDispatcher {
            // Calling the provider as a function is the same as calling invoke().
            return providesSnackbarDispatcherProvider()
        }

        fun tracingService(): RustTracingService {
            // Casts the result of the unwrapped tracing factory.
            return rustTracingServiceProvider.invoke() as RustTracingService
        }

        /**
         * Builds the presenter factory chain first, then sets six fields on the activity.
         */
        override fun inject(activity: PinUnlockActivity) {
            // Logout factory from the session store and the session cache, with 0. The pin factory
            // below uses the biometric and PIN managers, with 9.
            val logoutUseCaseFactory = DefaultLogoutUseCase.MetroFactory(
                databaseSessionStoreProvider,
                matrixSessionCacheProvider,
                0,
            )
            val pinFactory = DefaultLogoutUseCase.MetroFactory(
                defaultBiometricAuthenticatorManagerProvider,
                defaultPinCodeManagerProvider,
                9,
            )
            // Five providers; PinUnlockPresenter.Factory.Impl wraps this builder.
            val builder = ComponentRegistry.Builder(
                defaultPinCodeManagerProvider,
                defaultBiometricAuthenticatorManagerProvider,
                logoutUseCaseFactory,
                providesAppCoroutineScopeProvider,
                pinFactory,
            )
            // invoke() on the InstanceFactory returns that Impl.
            activity.presenterFactory = InstanceFactory(PinUnlockPresenter.Factory.Impl(builder)).invoke()
            activity.lockScreenService = defaultLockScreenServiceProvider()
            activity.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            activity.featureFlagService = defaultFeatureFlagServiceProvider()
            activity.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
            activity.buildMeta = providesBuildMetaProvider()
        }

        override fun inject(receiver: DeclineCallBroadcastReceiver) {
            // The active call manager and the app scope are both cached, so the receiver shares
            // them with the rest of the app.
            receiver.activeCallManager = defaultActiveCallManagerProvider()
            receiver.appCoroutineScope = providesAppCoroutineScopeProvider()
        }

        override fun inject(activity: IncomingCallActivity) {
            // The cast fails if the entry point factory returns any other type.
            activity.elementCallEntryPoint = defaultElementCallEntryPointProvider.invoke() as DefaultElementCallEntryPoint
            activity.activeCallManager = defaultActiveCallManagerProvider()
            activity.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            activity.featureFlagService = defaultFeatureFlagServiceProvider()
            activity.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
            activity.buildMeta = providesBuildMetaProvider()
            activity.appCoroutineScope = providesAppCoroutineScopeProvider()
        }

        override fun inject(service: LiveLocationSharingService) {
            service.coordinator = liveLocationSharingCoordinatorProvider()
            val buildMeta = providesBuildMetaProvider()
            // A new notification creator on each injection, using the build meta just read.
            service.notificationCreator = LiveLocationSharingNotificationCreator(contextInstance, buildMeta)
            service.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            service.appForegroundStateService =
                providesAppForegroundStateServiceProvider.invoke() as DefaultAppForegroundStateService
            service.appCoroutineScope = providesAppCoroutineScopeProvider()
        }

        /**
         * Reads ten collaborators and passes them by position to CallScreenPresenter.MetroFactory,
         * so their order must match that constructor.
         */
        override fun inject(receiver: NotificationBroadcastReceiver) {
            val scope = providesAppCoroutineScopeProvider()
            val matrixClientProvider: MatrixClientProvider = matrixSessionCacheProvider()
            val sessionPreferencesStoreFactory = defaultSessionPreferencesStoreFactoryProvider()
            val notificationDrawerManager = defaultNotificationDrawerManagerProvider()
            val actionIds = notificationActionIdsProvider.invoke() as NotificationActionIds
            // Constructed directly rather than taken from defaultSystemClockProvider.
            val clock = DefaultSystemClock()
            val onNotifiableEventReceived = defaultOnNotifiableEventReceivedProvider()
            val stringProvider = androidStringProvider.invoke() as AndroidStringProvider
            val companion = ByteString.Companion()
            val activeRoomsHolder = defaultActiveRoomsHolderProvider()
            receiver.notificationBroadcastReceiverHandler = CallScreenPresenter.MetroFactory(
                scope,
                matrixClientProvider,
                sessionPreferencesStoreFactory,
                notificationDrawerManager,
                actionIds,
                clock,
                onNotifiableEventReceived,
                stringProvider,
                companion,
                activeRoomsHolder,
            )
        }

        override fun inject(receiver: TestNotificationReceiver) {
            // Sets the cached click handler.
            receiver.notificationClickHandler = notificationClickHandlerProvider()
        }

        /**
         * Builds a Retrofit object, assigns six collaborators to its fields and sets it as the
         * installation ID handler.
         */
        override fun inject(service: VectorFirebaseMessagingService) {
            val pusherSubscriber = defaultPusherSubscriberProvider.invoke() as DefaultPusherSubscriber
            val sessionStore = databaseSessionStoreProvider()
            val userPushStoreFactory = defaultUserPushStoreFactoryProvider()
            val matrixClientProvider: MatrixClientProvider = matrixSessionCacheProvider()
            val firebaseStore = sharedPreferencesFirebaseStoreProvider.invoke() as SharedPreferencesFirebaseStore
            val firebaseGatewayProvider = defaultFirebaseGatewayProvider.invoke() as DefaultFirebaseGatewayProvider
            val retrofit = Retrofit()
            retrofit.serviceMethodCache = pusherSubscriber
            retrofit.callFactory = sessionStore
            retrofit.baseUrl = userPushStoreFactory
            retrofit.converterFactories = matrixClientProvider
            retrofit.callAdapterFactories = firebaseStore
            retrofit.callbackExecutor = firebaseGatewayProvider
            service.firebaseNewInstallationIdHandler = retrofit
            service.pushParser = Path.Companion(16)
            service.pushHandler = defaultPushHandlerProvider()
            val fetchPushForegroundServiceManager: FetchPushForegroundServiceManager =
                defaultFetchPushForegroundServiceManagerProvider()
            service.fetchPushForegroundServiceManager = fetchPushForegroundServiceManager
            service.coroutineScope = providesAppCoroutineScopeProvider()
        }

        // Application graph implementation, performing member injection into the application and the call activity.
        override fun inject(activity: ElementCallActivity) {
            // An inline factory with 8 from build meta and analytics. It feeds factory1, with 1,
            // alongside the session cache, the app preferences and the active rooms holder.
            val factory = DefaultIndicatorService.MetroFactory(
                providesBuildMetaProvider,
                noopAnalyticsServiceProvider,
                8
            )
            val factory1 = TroubleshootTestSuite.MetroFactory(
                matrixSessionCacheProvider,
                defaultAppPreferencesStoreProvider,
                factory,
                defaultActiveRoomsHolderProvider,
                1
            )
            // JSON factory with 2; the last argument to the call screen factory.
            val factory2 = DefaultMigrationStore.MetroFactory(defaultJsonProvider, 2)
            // Nine inputs in constructor order.
            val factory3 = CallScreenPresenter.MetroFactory(
                factory1,
                defaultUserAgentProvider,
                defaultSystemClockProvider,
                providesCoroutineDispatchersProvider,
                matrixSessionCacheProvider,
                defaultActiveCallManagerProvider,
                providesAppForegroundStateServiceProvider,
                providesAppCoroutineScopeProvider,
                factory2
            )
            // Sets the presenter factory Impl returned by the InstanceFactory.
            activity.presenterFactory = InstanceFactory(CallScreenPresenter.Factory.Impl(factory3)).invoke()
            activity.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            activity.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            activity.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
            // New objects on each injection, built directly from contextInstance.
            activity.pictureInPicturePresenter = PictureInPicturePresenter(zzaa(17, contextInstance))
            activity.buildMeta = providesBuildMetaProvider.invoke()
            activity.audioFocus = DefaultAudioFocus(contextInstance)
            activity.consoleMessageLogger = NioMover()
        }

        /**
         * Not an override. It sets the SDK metadata to a new object and the app update service to
         * the cached one.
         */
        fun inject(application: ElementXApplication) {
            application.sdkMetadata = RustSdkMetadata()
            application.appUpdateService = appUpdateServiceProvider.invoke()
        }
    }
}
