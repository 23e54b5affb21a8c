package io.element.android.x.di

import android.content.Context
import androidx.compose.ui.node.NodeChain
import coil3.ComponentRegistry
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.cachecleaner.impl.DefaultCacheCleaner
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.share.impl.ShareNode
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.appupdate.AppUpdateService
import io.element.android.libraries.appupdate.AppUpdateWorker
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker
import io.element.android.libraries.pushproviders.symevik.DefaultSymeVikGatewayResolver
import io.element.android.libraries.pushproviders.symevik.DefaultUnregisterSymeVikUseCase
import io.element.android.libraries.pushproviders.symevik.SharedPreferencesSymeVikStore
import io.element.android.libraries.pushproviders.symevik.SymeVikRemovedGatewayThrottler
import io.element.android.libraries.pushproviders.symevik.VectorSymeVikMessagingReceiver
import io.element.android.libraries.pushproviders.symevik.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import java.io.File
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.CreateKCallableVisitor
import kotlinx.coroutines.CoroutineScope
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.internal.connection.RouteDatabase

/**
 * Root dependency graph for the application process; per-session dependencies come from the graph
 * built by sessionGraphFactory.
 */
interface AppGraph {

    /**
     * Holds one provider per binding. Accessors call invoke() on every read, so whether callers
     * share an instance depends on how each provider is scoped.
     */
    @Deprecated("")
    class Impl(
        private val contextInstance: ElementXApplication,
        private val contextInstanceProvider: Context,
        private val thisGraphInstance: Impl,
        private val providesAppCoroutineScopeProvider: Provider<CoroutineScope>,
        private val defaultNetworkMonitorProvider: Provider<DefaultNetworkMonitor>,
        private val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>,
        private val noopAnalyticsServiceProvider: Provider<NoopAnalyticsService>,
        private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory,
        private val providesBuildMetaProvider: Provider<BuildMeta>,
        private val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>,
        private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory,
        private val defaultSystemClockProvider: DefaultSystemClock.MetroFactory,
        private val matrixSessionCacheProvider: Provider<MatrixSessionCache>,
        private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory,
        private val defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>,
        private val defaultJsonProvider: Provider<DefaultJsonProvider>,
        private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory,
        private val defaultFetchPushForegroundServiceManagerProvider: Provider<DefaultFetchPushForegroundServiceManager>,
        private val defaultPushHistoryServiceProvider: MatrixSessionCache.MetroFactory,
        private val defaultUserPushStoreFactoryProvider: Provider<DefaultUserPushStoreFactory>,
        private val defaultNotificationResultProcessorProvider: Provider<DefaultNotificationResultProcessor>,
        private val defaultPushClientSecretProvider: DefaultTestPush.MetroFactory,
        private val defaultPushHandlerProvider: Provider<DefaultPushHandler>,
        private val defaultPusherSubscriberProvider: CommandParser.MetroFactory,
        private val retrofitFactoryProvider: RetrofitFactory.MetroFactory,
        private val sharedPreferencesSymeVikStoreProvider: IgnoredUsersTest.MetroFactory,
        private val endpointRegistrationHandlerProvider: Provider<EndpointRegistrationHandler>,
        private val defaultUnregisterSymeVikUseCaseProvider: MatrixSessionCache.MetroFactory,
        private val defaultPushServiceProvider: Provider<DefaultPushService>,
        private val symeVikRemovedGatewayThrottlerProvider: Provider<SymeVikRemovedGatewayThrottler>,
        private val appUpdateServiceProvider: Provider<AppUpdateService>,
        private val defaultBugReporterProvider: Provider<DefaultBugReporter>,
        private val migrationPresenterProvider: Provider<MigrationPresenter>,
        private val defaultNotifiableEventResolverProvider: Provider<DefaultNotifiableEventResolver>,
    ) : NodeFactoriesBindings {
        // Analytics is always served by the no-op implementation here.
        fun analyticsService(): AnalyticsService =
            noopAnalyticsServiceProvider.invoke()

        fun appUpdateService(): AppUpdateService =
            appUpdateServiceProvider.invoke()

        fun bugReporter(): DefaultBugReporter =
            defaultBugReporterProvider.invoke()

        fun buildMeta(): BuildMeta =
            providesBuildMetaProvider.invoke()

        // Builds a new cleaner on every call. The cache directory provider's result is cast to
        // File, so it must yield a File or the call throws ClassCastException.
        fun cacheCleaner(): DefaultCacheCleaner =
            DefaultCacheCleaner(providesAppCoroutineScopeProvider.invoke(), providesCoroutineDispatchersProvider.invoke(), providesCacheDirectoryProvider.invoke() as File)

        // The cast requires the provider to yield a DefaultEnterpriseService; any other type
        // throws ClassCastException.
        fun enterpriseService(): DefaultEnterpriseService =
            defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService

        fun featureFlagService(): DefaultFeatureFlagService =
            defaultFeatureFlagServiceProvider.invoke()

        // A new factory is created on every read, with this graph passed in as its parent.
        val sessionGraphFactory: DefaultSessionGraphFactory
            get() = DefaultSessionGraphFactory(thisGraphInstance, 1)

        // Worker factories, keyed by the worker class they create.
        val workerProviders: Map<KClass<*>, Any>
            get() = buildMap(3) {
                // The map is rebuilt on every read of workerProviders. A capacity of 3 matches the
                // three entries put below.
                val fetchPendingNotificationsDependency = LoginModePresenter.MetroFactory(matrixSessionCacheProvider, defaultFeatureFlagServiceProvider, providesAppForegroundStateServiceProvider, providesCoroutineDispatchersProvider, 8)
                // The application context is wrapped in its own InstanceFactory here and again for
                // the other two workers; each wrapper returns the same context.
                val fetchPendingNotificationsChain = NodeChain(InstanceFactory(contextInstanceProvider), defaultPushHistoryServiceProvider, defaultNetworkMonitorProvider, defaultNotifiableEventResolverProvider, fetchPendingNotificationsDependency, defaultNotificationResultProcessorProvider, noopAnalyticsServiceProvider, defaultSystemClockProvider, defaultFetchPushForegroundServiceManagerProvider, defaultBuildVersionSdkIntProvider, 6)
                // The wrapper is invoked immediately, so the map stores the built worker factory
                // itself, not a provider of it.
                put(FetchPendingNotificationsWorker::class, InstanceFactory(AppUpdateWorker.Factory.Impl(2, fetchPendingNotificationsChain)).invoke())
                val vacuumDatabaseFactory = CreatePollPresenter.MetroFactory(matrixSessionCacheProvider, noopAnalyticsServiceProvider, InstanceFactory(contextInstanceProvider))
                put(VacuumDatabaseWorker::class, InstanceFactory(AppUpdateWorker.Factory.Impl(1, vacuumDatabaseFactory)).invoke())
                val appUpdateFactory = ShareNode.MetroFactory(InstanceFactory(contextInstanceProvider), appUpdateServiceProvider)
                put(AppUpdateWorker::class, InstanceFactory(AppUpdateWorker.Factory.Impl(0, appUpdateFactory)).invoke())
            }

        // Member injection for the push receiver. The first block sets the parsing, handling,
        // store and gateway-resolution members. The second sets the rest. Every member is assigned
        // on each call, so calling it again replaces all previous values.
        fun inject(receiver: VectorSymeVikMessagingReceiver) {
            run {
                receiver.pushParser = CreateKCallableVisitor(defaultJsonProvider.invoke())
                receiver.pushHandler = defaultPushHandlerProvider.invoke()
                receiver.symeVikStore = sharedPreferencesSymeVikStoreProvider.invoke() as SharedPreferencesSymeVikStore
                // A new gateway API factory is built per injection and shared only with the
                // resolver below.
                val pushGatewayApiFactory = DefaultPushGatewayApiFactory(retrofitFactoryProvider.invoke() as RetrofitFactory, 1)
                receiver.symeVikGatewayResolver = DefaultSymeVikGatewayResolver(pushGatewayApiFactory, providesCoroutineDispatchersProvider.invoke())
                return@run
            }
            run {
                // The store is fetched from its provider again rather than reused from the first
                // block. It is the same instance only if that provider is scoped.
                val symeVikStore = sharedPreferencesSymeVikStoreProvider.invoke() as SharedPreferencesSymeVikStore
                val enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
                // A new pool is created per injection. Its delegate must be set before it is
                // passed to the use case below.
                val connectionPool = ConnectionPool()
                connectionPool.delegate = enterpriseService
                receiver.symeVikGatewayUrlResolver = DefaultLogoutUseCase(symeVikStore, connectionPool)
                // The push client secret provider is invoked here and again below. The two values
                // match only if that provider returns a shared instance.
                receiver.newGatewayHandler = Dispatcher(defaultPusherSubscriberProvider.invoke() as DefaultPusherSubscriber, defaultUserPushStoreFactoryProvider.invoke(), defaultPushClientSecretProvider.invoke() as DefaultPushClientSecret, matrixSessionCacheProvider.invoke())
                val unregisterSymeVikUseCase = defaultUnregisterSymeVikUseCaseProvider.invoke() as DefaultUnregisterSymeVikUseCase
                val pushClientSecret = defaultPushClientSecretProvider.invoke() as DefaultPushClientSecret
                val matrixClientProvider = matrixSessionCacheProvider.invoke()
                val pushService = defaultPushServiceProvider.invoke()
                val removedGatewayThrottler = symeVikRemovedGatewayThrottlerProvider.invoke()
                // Every builder property is set before the builder is handed to the receiver, so
                // the receiver never sees a partly filled handler.
                val removedGatewayHandler = ComponentRegistry.Builder()
                removedGatewayHandler.interceptors = unregisterSymeVikUseCase
                removedGatewayHandler.mappers = pushClientSecret
                removedGatewayHandler.keyers = matrixClientProvider
                removedGatewayHandler.lazyFetcherFactories = pushService
                removedGatewayHandler.lazyDecoderFactories = removedGatewayThrottler
                receiver.removedGatewayHandler = removedGatewayHandler
                receiver.endpointRegistrationHandler = endpointRegistrationHandlerProvider.invoke()
                receiver.fetchPushForegroundServiceManager = defaultFetchPushForegroundServiceManagerProvider.invoke()
                // The receiver gets the app-wide scope, so work it launches is not tied to the
                // receiver's own lifetime.
                receiver.coroutineScope = providesAppCoroutineScopeProvider.invoke()
                return@run
            }
        }

        fun lockScreenService(): DefaultLockScreenService =
            defaultLockScreenServiceProvider.invoke()

        // Wraps a fresh presenter from its provider on each call.
        fun migrationEntryPoint(): RouteDatabase =
            RouteDatabase(migrationPresenterProvider.invoke())
    }
}
