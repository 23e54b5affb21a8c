/*
 * Wires a dependency graph for the space flow. It takes a room graph and ten factory providers,
 * derives four more factories in its init block, and assembles a set of notification troubleshoot
 * tests on demand. Factories draw on the constructor arguments and on providers reached through
 * roomGraphImpl, namely its session graph (for the Matrix client) and the app graph (for context,
 * preferences, HTTP and push services). The set getter reads the four lateinit factories, so it
 * relies on the init block having run. The getter nests factories, including an inner two-element
 * set, into a ten-provider outer set and builds a new one on every access.
 */
package io.element.android.x.di

import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.appnav.intent.IntentResolver.MetroFactory as IntentResolverFactory
import io.element.android.appnav.loggedin.LoggedInPresenter.MetroFactory as LoggedInPresenterFactory
import io.element.android.appnav.root.RootNavStateFlowFactory.MetroFactory as RootNavStateFlowFactoryFactory
import io.element.android.appnav.session.MatrixSessionCache.MetroFactory as MatrixSessionCacheFactory
import io.element.android.features.invite.impl.DefaultAcceptInvite.MetroFactory as DefaultAcceptInviteFactory
import io.element.android.features.login.impl.login.LoginModePresenter.MetroFactory as LoginModePresenterFactory
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.libraries.imagepacks.DraftImageCommitter.MetroFactory as DraftImageCommitterFactory
import io.element.android.libraries.indicator.impl.DefaultIndicatorService.MetroFactory as DefaultIndicatorServiceFactory
import io.element.android.libraries.mediaupload.impl.VideoCompressor.MetroFactory as VideoCompressorFactory
import io.element.android.libraries.network.RetrofitFactory.MetroFactory as RetrofitFactoryFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush.MetroFactory as DefaultTestPushFactory
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest.MetroFactory as IgnoredUsersTestFactory
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest.MetroFactory as NotificationTestFactory
import io.element.android.libraries.slashcommands.impl.CommandParser.MetroFactory as CommandParserFactory
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite.MetroFactory as TroubleshootTestSuiteFactory
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider.MetroFactory as DefaultBuildVersionSdkIntProviderFactory
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock.MetroFactory as DefaultSystemClockFactory
import io.element.android.x.di.AppGraph.Impl.SessionGraphImpl.RoomGraphImpl
import io.element.android.x.intent.DefaultIntentProvider.MetroFactory as DefaultIntentProviderFactory
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider.MetroFactory as DefaultOAuthRedirectUrlProviderFactory

/**
 * Several constructor parameters share a type: providesSessionIdProvider and
 * androidPermissionActionsProvider, defaultSymeVikDistributorProvider and
 * defaultIsPlayServiceAvailableProvider, and androidStringProvider and
 * defaultPushClientSecretProvider. Passing them in the wrong order would still compile, so callers
 * and the factory calls below must keep each parameter in its intended position.
 */
internal class SpaceFlowGraphImpl(
    private val roomGraphImpl: RoomGraphImpl,
    private val defaultEnterpriseServiceProvider: RetrofitFactoryFactory,
    private val providesSessionIdProvider: VideoCompressorFactory,
    private val androidStringProvider: DefaultTestPushFactory,
    private val androidPermissionActionsProvider: VideoCompressorFactory,
    private val defaultSymeVikDistributorProvider: DefaultIntentProviderFactory,
    private val notificationActionIdsProvider: DraftImageCommitterFactory,
    private val defaultIsPlayServiceAvailableProvider: DefaultIntentProviderFactory,
    private val sharedPreferencesSymeVikStoreProvider: IgnoredUsersTestFactory,
    private val defaultPushClientSecretProvider: DefaultTestPushFactory,
) : SpaceFlowGraph {
    /**
     * Assigned only in the init block and read by the set getter. Reading it before assignment
     * would throw Kotlin's UninitializedPropertyAccessException. The factory is also passed into
     * two separate push tests below, so both share this one instance.
     */
    private lateinit var defaultPusherSubscriberProvider: CommandParserFactory
    /**
     * Shared by the init-built factories and by two places in the getter: the inner push set and
     * the rotateSessionFactory wrapper.
     */
    private lateinit var defaultRotateFirebaseSessionProvider: RetrofitFactoryFactory
    /**
     * The same instance feeds both TroubleshootTestSuiteFactory in the outer set and
     * NotificationTestFactory in the inner push set.
     */
    private lateinit var defaultSymeVikPushConfigProvider: DefaultIndicatorServiceFactory
    /**
     * Wraps the app graph's shared-preferences provider. It is used twice in the getter, once in
     * the inner push set and once in the outer set.
     */
    private lateinit var sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProviderFactory

    init {
        // Built as the session graph builds them, from the same providers.
        val appGraphImpl = roomGraphImpl.sessionGraphImpl.appGraphImpl
        // Combines two app-graph providers with the constructor's defaultPushClientSecretProvider.
        // The same client-secret provider is also used by defaultSymeVikPushConfigProvider below.
        defaultPusherSubscriberProvider = CommandParserFactory(
            appGraphImpl.providesBuildMetaProvider,
            defaultPushClientSecretProvider,
            appGraphImpl.defaultUserPushStoreFactoryProvider,
            13
        )
        // Both inner factories wrap the same defaultIsPlayServiceAvailableProvider and differ only
        // in their trailing integer argument. That argument is what separates them, so the two
        // must not be swapped.
        defaultRotateFirebaseSessionProvider = RetrofitFactoryFactory(
            DraftImageCommitterFactory(defaultIsPlayServiceAvailableProvider, 28),
            DraftImageCommitterFactory(defaultIsPlayServiceAvailableProvider, 29),
            16
        )
        // Pairs the client-secret provider with the SymeVik store provider, which the getter also
        // passes to MatrixSessionCacheFactory and to the inner NotificationTestFactory.
        defaultSymeVikPushConfigProvider = DefaultIndicatorServiceFactory(
            defaultPushClientSecretProvider,
            sharedPreferencesSymeVikStoreProvider,
            16
        )
        // The only one of the four that depends solely on the app graph rather than on constructor
        // arguments.
        sharedPreferencesFirebaseStoreProvider = DefaultOAuthRedirectUrlProviderFactory(appGraphImpl.providesSharedPreferencesProvider, 1)
    }

    /**
     * Builds the set of notification troubleshoot tests.
     */
    private val setOfNotificationTroubleshootTestProvider: SetFactory<Any>
        get() {
            // The two counts presize the builder for individual and collection providers. The
            // getter makes exactly ten addProvider calls on this builder and none for collections,
            // so the first count should change whenever a provider is added or removed.
            val builder = SetFactory.Builder<Any>(10, 0)
            // Looked up on each access through the room graph's session graph. The app graph is
            // therefore never cached on this class.
            val appGraphImpl = roomGraphImpl.sessionGraphImpl.appGraphImpl

            // This is the first of the ten outer providers. Its position in the sequence has no
            // effect on membership, because the result is a set.
            builder.addProvider(
                CommandParserFactory(
                    appGraphImpl.defaultPushServiceProvider,
                    providesSessionIdProvider,
                    androidStringProvider,
                    18
                )
            )

            // Each use below wraps the same contextInstance in its own InstanceFactory. Every one
            // of these wrappers hands back that single context object rather than creating a new
            // context.
            val distributorContextFactory = InstanceFactory(appGraphImpl.contextInstance)
            val distributorIntentFactory = DefaultIntentProviderFactory(distributorContextFactory, 4)
            builder.addProvider(
                IntentResolverFactory(
                    defaultSymeVikDistributorProvider,
                    distributorIntentFactory,
                    androidStringProvider,
                    14
                )
            )

            val presenterContextFactory = InstanceFactory(appGraphImpl.contextInstance)
            val notificationChannelsProvider = appGraphImpl.defaultNotificationChannelsProvider
            val buildMetaProvider = appGraphImpl.providesBuildMetaProvider
            val inviteContextFactory = InstanceFactory(appGraphImpl.contextInstance)
            val intentContextFactory = InstanceFactory(appGraphImpl.contextInstance)
            val intentProviderFactory = DefaultIntentProviderFactory(intentContextFactory, 0)
            // Referenced as an object rather than constructed. This one reference is shared by all
            // five DefaultAcceptInviteFactory instances below.
            val systemClockFactory = DefaultSystemClockFactory
            // Only this accept-invite factory takes the intent provider. The four that follow
            // share an identical argument list and differ only in their trailing integer (11, 12,
            // 10 and 13).
            val inviteFactory = DefaultAcceptInviteFactory(
                inviteContextFactory,
                intentProviderFactory,
                systemClockFactory,
                notificationActionIdsProvider,
                9
            )
            val firstActionContextFactory = InstanceFactory(appGraphImpl.contextInstance)
            val firstActionFactory = DefaultAcceptInviteFactory(
                firstActionContextFactory,
                notificationActionIdsProvider,
                androidStringProvider,
                systemClockFactory,
                11
            )
            val secondActionContextFactory = InstanceFactory(appGraphImpl.contextInstance)
            val secondActionFactory = DefaultAcceptInviteFactory(
                secondActionContextFactory,
                notificationActionIdsProvider,
                androidStringProvider,
                systemClockFactory,
                12
            )
            val sdkContextFactory = InstanceFactory(appGraphImpl.contextInstance)
            // Also referenced as an object. It is reused later by LoginModePresenterFactory, so
            // both consumers share the same SDK-version source.
            val buildVersionSdkIntFactory = DefaultBuildVersionSdkIntProviderFactory
            val sdkFactory = IgnoredUsersTestFactory(sdkContextFactory, buildVersionSdkIntFactory, 3)
            val thirdActionContextFactory = InstanceFactory(appGraphImpl.contextInstance)
            val thirdActionFactory = DefaultAcceptInviteFactory(
                thirdActionContextFactory,
                notificationActionIdsProvider,
                androidStringProvider,
                systemClockFactory,
                10
            )
            val fourthActionContextFactory = InstanceFactory(appGraphImpl.contextInstance)
            val fourthActionFactory = DefaultAcceptInviteFactory(
                fourthActionContextFactory,
                notificationActionIdsProvider,
                androidStringProvider,
                systemClockFactory,
                13
            )
            // Not added to the set itself. The argument order here (invite, first, second, sdk,
            // third, fourth) must match the constructor, because most of these factories share a
            // type and a swap would not be caught at compile time.
            val loggedInPresenterFactory = LoggedInPresenterFactory(
                presenterContextFactory,
                notificationChannelsProvider,
                androidStringProvider,
                buildMetaProvider,
                inviteFactory,
                firstActionFactory,
                secondActionFactory,
                sdkFactory,
                thirdActionFactory,
                fourthActionFactory
            )
            // Builds the display factory from a video-compressor factory. The result becomes one
            // input to the NotificationTestFactory that is added next.
            val displayContextFactory = InstanceFactory(appGraphImpl.contextInstance)
            val compressorContextFactory = InstanceFactory(appGraphImpl.contextInstance)
            val compressorFactory = VideoCompressorFactory(compressorContextFactory, 26)
            val displayFactory = IgnoredUsersTestFactory(displayContextFactory, compressorFactory, 4)
            val notificationClickHandlerProvider = appGraphImpl.notificationClickHandlerProvider
            builder.addProvider(
                NotificationTestFactory(
                    providesSessionIdProvider,
                    loggedInPresenterFactory,
                    displayFactory,
                    notificationClickHandlerProvider,
                    androidStringProvider,
                    defaultEnterpriseServiceProvider
                )
            )

            // This is the only dependency taken from the session graph instead of the app graph.
            // It ties this test to the current session's Matrix client.
            val matrixClientFactory = InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance)
            builder.addProvider(IgnoredUsersTestFactory(matrixClientFactory, androidStringProvider, 0))

            builder.addProvider(
                DefaultIndicatorServiceFactory(
                    defaultIsPlayServiceAvailableProvider,
                    androidStringProvider,
                    15
                )
            )

            builder.addProvider(
                LoginModePresenterFactory(
                    appGraphImpl.defaultPermissionStateProvider,
                    buildVersionSdkIntFactory,
                    androidPermissionActionsProvider,
                    androidStringProvider,
                    7
                )
            )

            // Builds a chain of factories, from the OkHttp client to Retrofit to the test push,
            // and hands the end of that chain to the troubleshoot test suite. None of the
            // intermediate factories is added to the set on its own.
            val okHttpClientFactory = DraftImageCommitterFactory(appGraphImpl.providesOkHttpClientProvider, 14)
            val retrofitFactory = RetrofitFactoryFactory(okHttpClientFactory, appGraphImpl.defaultJsonProvider, 0)
            val testPushFactory = DefaultTestPushFactory(retrofitFactory, 12)
            builder.addProvider(
                TroubleshootTestSuiteFactory(
                    providesSessionIdProvider,
                    testPushFactory,
                    appGraphImpl.providesCoroutineDispatchersProvider,
                    defaultSymeVikPushConfigProvider,
                    8
                )
            )

            // Nested set of push provider tests, added to the outer set as a single provider.
            val pushBuilder = SetFactory.Builder<Any>(2, 0)
            // Wraps the constructor's defaultEnterpriseServiceProvider. The same provider also
            // goes directly into the outer NotificationTestFactory above.
            val enterpriseServiceFactory = DraftImageCommitterFactory(defaultEnterpriseServiceProvider, 26)
            pushBuilder.addProvider(
                RootNavStateFlowFactoryFactory(
                    sharedPreferencesFirebaseStoreProvider,
                    defaultPusherSubscriberProvider,
                    defaultIsPlayServiceAvailableProvider,
                    defaultRotateFirebaseSessionProvider,
                    enterpriseServiceFactory,
                    6
                )
            )
            // The endpoint and session-cache factories built here feed only the inner push set.
            // They are not added to the outer set.
            val endpointContextFactory = InstanceFactory(appGraphImpl.contextInstance)
            val endpointFactory = IgnoredUsersTestFactory(
                endpointContextFactory,
                appGraphImpl.endpointRegistrationHandlerProvider,
                5
            )
            val sessionCacheContextFactory = InstanceFactory(appGraphImpl.contextInstance)
            val sessionCacheFactory = MatrixSessionCacheFactory(
                sessionCacheContextFactory,
                sharedPreferencesSymeVikStoreProvider,
                defaultPusherSubscriberProvider,
                17
            )
            pushBuilder.addProvider(
                NotificationTestFactory(
                    defaultSymeVikDistributorProvider,
                    endpointFactory,
                    sessionCacheFactory,
                    defaultPushClientSecretProvider,
                    sharedPreferencesSymeVikStoreProvider,
                    defaultSymeVikPushConfigProvider
                )
            )
            // The inner set is built before being wrapped. Its two providers therefore count as a
            // single provider in the outer set's count of ten.
            val pushSetFactory = pushBuilder.build()
            builder.addProvider(RetrofitFactoryFactory(pushSetFactory, androidStringProvider, 15))

            // Adds a second wrapper around the init-built rotate-session factory, alongside the
            // one inside the inner push set.
            val rotateSessionFactory = DraftImageCommitterFactory(defaultRotateFirebaseSessionProvider, 27)
            builder.addProvider(
                IntentResolverFactory(
                    sharedPreferencesFirebaseStoreProvider,
                    rotateSessionFactory,
                    androidStringProvider,
                    13
                )
            )

            // This is the last of the ten outer providers. It takes the app graph's push-service
            // provider a second time, after the first outer provider.
            builder.addProvider(
                RootNavStateFlowFactoryFactory(
                    providesSessionIdProvider,
                    appGraphImpl.defaultPushServiceProvider,
                    appGraphImpl.diagnosticPushHandlerProvider,
                    systemClockFactory,
                    androidStringProvider,
                    5
                )
            )
            // The getter has no backing field, so every access returns a newly built SetFactory
            // with a freshly wired set of factories. Callers that need a single shared set must
            // keep the returned instance themselves.
            return builder.build()
        }
}
