package io.element.android.x.di

import androidx.compose.ui.autofill.PlatformAutofillManagerImpl
import coil3.ComponentRegistry
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.location.impl.live.service.LiveLocationSharingService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.lockscreen.impl.unlock.activity.PinUnlockActivity
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.impl.platform.RustInitPlatformService
import io.element.android.libraries.matrix.impl.tracing.RustTracingService
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.api.push.FetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiver
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.libraries.pushproviders.firebase.DefaultFirebaseGatewayProvider
import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore
import io.element.android.libraries.pushproviders.firebase.VectorFirebaseMessagingService
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import kotlinx.coroutines.CoroutineScope
import okio.ByteString
import okio.Path
import retrofit2.Retrofit

/**
 * The Impl parameters come in two kinds: those typed Provider<T>, which are called directly, and
 * MetroFactory ones whose invoke() result is cast to the needed type where it is used.
 */
abstract class AppGraph {
    /**
     * Holds the dependency providers and the inject functions that wire the
     * app's activities, receivers and services.
     */
    class Impl(
        val contextInstance: ElementXApplication,
        internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope>,
        private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory,
        internal val providesBuildMetaProvider: Provider<BuildMeta>,
        internal val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>,
        internal val databaseSessionStoreProvider: Provider<DatabaseSessionStore>,
        private val defaultSystemClockProvider: DefaultSystemClock.MetroFactory,
        private val androidStringProvider: DefaultTestPush.MetroFactory,
        internal val matrixSessionCacheProvider: Provider<MatrixSessionCache>,
        private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory,
        internal val defaultBiometricAuthenticatorManagerProvider: Provider<DefaultBiometricAuthenticatorManager>,
        internal val defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager>,
        internal val defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>,
        private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory,
        private val notificationActionIdsProvider: DraftImageCommitter.MetroFactory,
        internal val defaultNotificationDrawerManagerProvider: Provider<DefaultNotificationDrawerManager>,
        internal val defaultActiveCallManagerProvider: Provider<DefaultActiveCallManager>,
        internal val defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder>,
        private val defaultElementCallEntryPointProvider: SendQueues.MetroFactory,
        internal val liveLocationSharingCoordinatorProvider: Provider<LiveLocationSharingCoordinator>,
        internal val defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory>,
        private val defaultOnNotifiableEventReceivedProvider: Provider<DefaultOnNotifiableEventReceived>,
        internal val notificationClickHandlerProvider: Provider<NotificationClickHandler>,
        private val defaultFetchPushForegroundServiceManagerProvider: Provider<DefaultFetchPushForegroundServiceManager>,
        internal val defaultUserPushStoreFactoryProvider: Provider<DefaultUserPushStoreFactory>,
        private val defaultPushHandlerProvider: Provider<DefaultPushHandler>,
        private val defaultPusherSubscriberProvider: CommandParser.MetroFactory,
        private val defaultFirebaseGatewayProvider: DraftImageCommitter.MetroFactory,
        private val sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory,
        private val preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory,
        private val rustTracingServiceProvider: DraftImageCommitter.MetroFactory,
        internal val providesSnackbarDispatcherProvider: Provider<SnackbarDispatcher>,
    ) : NodeFactoriesBindings {
        // A new RustInitPlatformService is built on every call, and the build meta is read from
        // its provider each time.
        fun platformService(): RustInitPlatformService {
            return RustInitPlatformService(providesBuildMetaProvider())
        }

        // The factory's result is cast, so a ClassCastException is thrown if this factory does not
        // yield a PreferencesCrashDataStore.
        fun preferencesCrashDataStore(): PreferencesCrashDataStore {
            return preferencesCrashDataStoreProvider.invoke() as PreferencesCrashDataStore
        }

        // Same cast as in every inject below that sets appPreferencesStore; all of them read from
        // this one factory.
        fun preferencesStore(): DefaultAppPreferencesStore {
            return defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
        }

        fun snackbarDispatcher(): SnackbarDispatcher {
            return providesSnackbarDispatcherProvider()
        }

        // Throws ClassCastException if the factory yields anything other than a
        // RustTracingService.
        fun tracingService(): RustTracingService {
            return rustTracingServiceProvider.invoke() as RustTracingService
        }

        // A fresh presenter factory chain is built on each injection, while the remaining fields
        // come straight from their providers.
        fun inject(activity: PinUnlockActivity) {
            // The trailing int is passed as given; the second factory below passes a different
            // one.
            val logoutUseCaseFactory = DefaultLogoutUseCase.MetroFactory(
                databaseSessionStoreProvider,
                matrixSessionCacheProvider,
                0,
            )
            // This is the same factory type as above, but fed the biometric and PIN providers
            // instead of the session store and cache.
            val pinFactory = DefaultLogoutUseCase.MetroFactory(
                defaultBiometricAuthenticatorManagerProvider,
                defaultPinCodeManagerProvider,
                9,
            )
            // Arguments are positional, and the PIN and biometric providers appear here in the
            // reverse order from pinFactory. Swapping them would put each provider in the other's
            // slot without any compile error if the types line up.
            val builder = ComponentRegistry.Builder(
                defaultPinCodeManagerProvider,
                defaultBiometricAuthenticatorManagerProvider,
                logoutUseCaseFactory,
                providesAppCoroutineScopeProvider,
                pinFactory,
            )
            // InstanceFactory.invoke() returns the wrapped instance, so the activity receives this
            // exact Factory.Impl.
            activity.presenterFactory = InstanceFactory(PinUnlockPresenter.Factory.Impl(builder)).invoke()
            activity.lockScreenService = defaultLockScreenServiceProvider()
            activity.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            activity.featureFlagService = defaultFeatureFlagServiceProvider()
            activity.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
            activity.buildMeta = providesBuildMetaProvider()
        }

        // The receiver only gets the call manager and the scope from the same scope provider that
        // the activities and services use.
        fun inject(receiver: DeclineCallBroadcastReceiver) {
            receiver.activeCallManager = defaultActiveCallManagerProvider()
            receiver.appCoroutineScope = providesAppCoroutineScopeProvider()
        }

        // This shares the preferences, feature flag, enterprise and build meta wiring with
        // PinUnlockActivity, so a change to one of those factories affects both activities.
        fun inject(activity: IncomingCallActivity) {
            activity.elementCallEntryPoint = defaultElementCallEntryPointProvider.invoke() as DefaultElementCallEntryPoint
            activity.activeCallManager = defaultActiveCallManagerProvider()
            activity.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            activity.featureFlagService = defaultFeatureFlagServiceProvider()
            activity.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
            activity.buildMeta = providesBuildMetaProvider()
            activity.appCoroutineScope = providesAppCoroutineScopeProvider()
        }

        fun inject(service: LiveLocationSharingService) {
            service.coordinator = liveLocationSharingCoordinatorProvider()
            val buildMeta = providesBuildMetaProvider()
            // A new notification creator is built on each injection from the application context
            // and the build meta read just above.
            service.notificationCreator = PlatformAutofillManagerImpl(contextInstance, buildMeta)
            service.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            // The intent factory's result is cast here, so it must yield a
            // DefaultAppForegroundStateService or the injection throws.
            service.appForegroundStateService =
                providesAppForegroundStateServiceProvider.invoke() as DefaultAppForegroundStateService
            service.appCoroutineScope = providesAppCoroutineScopeProvider()
        }

        // A new handler is assembled on every injection, so two receivers never share one.
        fun inject(receiver: NotificationBroadcastReceiver) {
            val scope = providesAppCoroutineScopeProvider()
            val matrixClientProvider: MatrixClientProvider = matrixSessionCacheProvider()
            val sessionPreferencesStoreFactory = defaultSessionPreferencesStoreFactoryProvider()
            val notificationDrawerManager = defaultNotificationDrawerManagerProvider()
            val actionIds = notificationActionIdsProvider.invoke() as NotificationActionIds
            // The clock is constructed directly rather than taken from a provider, so each handler
            // gets its own DefaultSystemClock.
            val clock = DefaultSystemClock()
            val onNotifiableEventReceived = defaultOnNotifiableEventReceivedProvider()
            val stringProvider = androidStringProvider.invoke() as AndroidStringProvider
            // This is also a fresh instance per injection and is passed as the ninth handler
            // argument.
            val companion = ByteString.Companion()
            val activeRoomsHolder = defaultActiveRoomsHolderProvider()
            // The ten arguments are positional and must keep this order. Several share provider
            // origins, so a reorder may still compile while wiring the wrong dependency.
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

        fun inject(receiver: TestNotificationReceiver) {
            receiver.notificationClickHandler = notificationClickHandlerProvider()
        }

        // The six dependencies below are gathered first and then assigned one per field on a new
        // Retrofit object, which becomes the installation id handler.
        fun inject(service: VectorFirebaseMessagingService) {
            // This and the casts below throw ClassCastException if the backing factory yields a
            // different type.
            val pusherSubscriber = defaultPusherSubscriberProvider.invoke() as DefaultPusherSubscriber
            val sessionStore = databaseSessionStoreProvider()
            val userPushStoreFactory = defaultUserPushStoreFactoryProvider()
            val matrixClientProvider: MatrixClientProvider = matrixSessionCacheProvider()
            val firebaseStore = sharedPreferencesFirebaseStoreProvider.invoke() as SharedPreferencesFirebaseStore
            val firebaseGatewayProvider = defaultFirebaseGatewayProvider.invoke() as DefaultFirebaseGatewayProvider
            val retrofit = Retrofit()
            // Each field assignment pairs one dependency with one field. Changing the order of the
            // vals above does not matter, but changing which val goes to which field does.
            retrofit.serviceMethodCache = pusherSubscriber
            retrofit.callFactory = sessionStore
            retrofit.baseUrl = userPushStoreFactory
            retrofit.converterFactories = matrixClientProvider
            retrofit.callAdapterFactories = firebaseStore
            retrofit.callbackExecutor = firebaseGatewayProvider
            service.firebaseNewInstallationIdHandler = retrofit
            // A new pushParser is created on each injection with a fixed argument.
            service.pushParser = Path.Companion(16)
            service.pushHandler = defaultPushHandlerProvider()
            // The provider result is held as the FetchPushForegroundServiceManager interface, so
            // the service field depends only on that type.
            val fetchPushForegroundServiceManager: FetchPushForegroundServiceManager =
                defaultFetchPushForegroundServiceManagerProvider()
            service.fetchPushForegroundServiceManager = fetchPushForegroundServiceManager
            service.coroutineScope = providesAppCoroutineScopeProvider()
        }
    }
}
