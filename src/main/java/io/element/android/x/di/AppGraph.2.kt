package io.element.android.x.di

import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

// Session graph implementation of the app graph: builds the notification troubleshoot tests
// and exposes the room graph factory and the node factories.
internal class SessionGraphImpl(
    internal val appGraphImpl: AppGraph.Impl,
    private val matrixClientInstanceProvider: RustMatrixClient,
    private val providesSessionIdProvider: VideoCompressor.MetroFactory,
    private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory,
    private val androidStringProvider: DefaultTestPush.MetroFactory,
    private val defaultSystemClockProvider: DefaultSystemClock.MetroFactory,
    private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory,
    private val androidPermissionActionsProvider: VideoCompressor.MetroFactory,
    private val defaultSymeVikDistributorProvider: DefaultIntentProvider.MetroFactory,
    private val notificationActionIdsProvider: DraftImageCommitter.MetroFactory,
    private val defaultIsPlayServiceAvailableProvider: DefaultIntentProvider.MetroFactory,
    private val sharedPreferencesSymeVikStoreProvider: IgnoredUsersTest.MetroFactory,
    private val defaultPushClientSecretProvider: DefaultTestPush.MetroFactory,
    private val defaultSymeVikPushConfigProvider: DefaultIndicatorService.MetroFactory,
    private val defaultPusherSubscriberProvider: CommandParser.MetroFactory,
    private val sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory,
    private val defaultRotateFirebaseSessionProvider: RetrofitFactory.MetroFactory,
) : SessionGraph {
    /**
     * Kept so getRoomGraphFactory can hand this graph to the factory it builds.
     */
    private val thisGraphInstance: SessionGraphImpl = this

    // Collects the providers of every notification troubleshoot test of the session.
    private fun getSetOfNotificationTroubleshootTestProvider(): SetFactory<Any> {
        // The first argument matches the ten builder.addProvider calls below and the second the
        // number of collection providers, which is zero. Keep both in step when a test is added or
        // removed. Every call to this method builds a new provider tree, because nothing here is
        // cached.
        val builder = SetFactory.Builder<Any>(10, 0)
        builder.addProvider(
            CommandParser.MetroFactory(
                appGraphImpl.defaultPushServiceProvider,
                providesSessionIdProvider,
                androidStringProvider,
                18,
            )
        )
        // Wraps the app graph's context so it can be passed where a provider is expected, and
        // every call yields that same object. This factory and notificationContextFactory differ
        // only in their second argument, so they are separate providers.
        val symeVikContextFactory = DefaultIntentProvider.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 4)
        builder.addProvider(
            IntentResolver.MetroFactory(
                defaultSymeVikDistributorProvider,
                symeVikContextFactory,
                androidStringProvider,
                14,
            )
        )
        val notificationContextFactory = DefaultIntentProvider.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 0)
        // These five factories and sdkDependentFactory are passed by position to
        // notificationBuilderFactory. Reordering them or their arguments changes which dependency
        // lands in which slot.
        val firstNotificationPartFactory = DefaultAcceptInvite.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            notificationContextFactory,
            defaultSystemClockProvider,
            notificationActionIdsProvider,
            9,
        )
        // Same constructor as firstNotificationPartFactory, but with the argument order and the
        // last number changed. The second, third, fourth and fifth factories differ from each
        // other only in that number.
        val secondNotificationPartFactory = DefaultAcceptInvite.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            notificationActionIdsProvider,
            androidStringProvider,
            defaultSystemClockProvider,
            11,
        )
        val thirdNotificationPartFactory = DefaultAcceptInvite.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            notificationActionIdsProvider,
            androidStringProvider,
            defaultSystemClockProvider,
            12,
        )
        val sdkDependentFactory = IgnoredUsersTest.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            defaultBuildVersionSdkIntProvider,
            3,
        )
        val fourthNotificationPartFactory = DefaultAcceptInvite.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            notificationActionIdsProvider,
            androidStringProvider,
            defaultSystemClockProvider,
            10,
        )
        val fifthNotificationPartFactory = DefaultAcceptInvite.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            notificationActionIdsProvider,
            androidStringProvider,
            defaultSystemClockProvider,
            13,
        )
        // Takes the six part factories in the exact order declared above.
        val notificationBuilderFactory = LoggedInPresenter.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            appGraphImpl.defaultNotificationChannelsProvider,
            androidStringProvider,
            appGraphImpl.providesBuildMetaProvider,
            firstNotificationPartFactory,
            secondNotificationPartFactory,
            thirdNotificationPartFactory,
            sdkDependentFactory,
            fourthNotificationPartFactory,
            fifthNotificationPartFactory,
        )
        val notificationTestHelperFactory = VideoCompressor.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 26)
        val notificationDisplayFactory = IgnoredUsersTest.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            notificationTestHelperFactory,
            4,
        )
        builder.addProvider(
            NotificationTest.MetroFactory(
                providesSessionIdProvider,
                notificationBuilderFactory,
                notificationDisplayFactory,
                appGraphImpl.notificationClickHandlerProvider,
                androidStringProvider,
                defaultEnterpriseServiceProvider,
            )
        )
        // Wraps the session's client object itself rather than a provider, so every test built
        // here sees the same client as the session.
        builder.addProvider(
            IgnoredUsersTest.MetroFactory(InstanceFactory(matrixClientInstanceProvider), androidStringProvider, 0)
        )
        builder.addProvider(
            DefaultIndicatorService.MetroFactory(defaultIsPlayServiceAvailableProvider, androidStringProvider, 15)
        )
        builder.addProvider(
            LoginModePresenter.MetroFactory(
                appGraphImpl.defaultPermissionStateProvider,
                defaultBuildVersionSdkIntProvider,
                androidPermissionActionsProvider,
                androidStringProvider,
                7,
            )
        )
        // The HTTP client, JSON and Retrofit factories form a chain, and each step wraps the one
        // before. pushGatewayFactory therefore depends on both app graph providers through
        // retrofitFactory.
        val okHttpFactory = DraftImageCommitter.MetroFactory(appGraphImpl.providesOkHttpClientProvider, 14)
        val retrofitFactory = RetrofitFactory.MetroFactory(okHttpFactory, appGraphImpl.defaultJsonProvider, 0)
        val pushGatewayFactory = DefaultTestPush.MetroFactory(retrofitFactory, 12)
        builder.addProvider(
            TroubleshootTestSuite.MetroFactory(
                providesSessionIdProvider,
                pushGatewayFactory,
                appGraphImpl.providesCoroutineDispatchersProvider,
                defaultSymeVikPushConfigProvider,
                8,
            )
        )
        // Set of the two push provider entries, handed to a single test below.
        val pushProviderBuilder = SetFactory.Builder<Any>(2, 0)
        // This set is sized for exactly two individual providers and no collection providers,
        // matching the two pushProviderBuilder.addProvider calls.
        val enterpriseDependentFactory = DraftImageCommitter.MetroFactory(defaultEnterpriseServiceProvider, 26)
        pushProviderBuilder.addProvider(
            RootNavStateFlowFactory.MetroFactory(
                sharedPreferencesFirebaseStoreProvider,
                defaultPusherSubscriberProvider,
                defaultIsPlayServiceAvailableProvider,
                defaultRotateFirebaseSessionProvider,
                enterpriseDependentFactory,
                6,
            )
        )
        val endpointRegistrationFactory = IgnoredUsersTest.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            appGraphImpl.endpointRegistrationHandlerProvider,
            5,
        )
        val symeVikRegistrationFactory = MatrixSessionCache.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            sharedPreferencesSymeVikStoreProvider,
            defaultPusherSubscriberProvider,
            17,
        )
        pushProviderBuilder.addProvider(
            NotificationTest.MetroFactory(
                defaultSymeVikDistributorProvider,
                endpointRegistrationFactory,
                symeVikRegistrationFactory,
                defaultPushClientSecretProvider,
                sharedPreferencesSymeVikStoreProvider,
                defaultSymeVikPushConfigProvider,
            )
        )
        // Built only after both push provider entries are added. The resulting set factory is
        // consumed as a single dependency by the next test rather than merged into the outer set.
        val pushProvidersFactory = pushProviderBuilder.build()
        // This counts as one entry of the outer set even though it wraps two providers.
        builder.addProvider(RetrofitFactory.MetroFactory(pushProvidersFactory, androidStringProvider, 15))
        val firebaseDependentFactory = DraftImageCommitter.MetroFactory(defaultRotateFirebaseSessionProvider, 27)
        builder.addProvider(
            IntentResolver.MetroFactory(
                sharedPreferencesFirebaseStoreProvider,
                firebaseDependentFactory,
                androidStringProvider,
                13,
            )
        )
        builder.addProvider(
            RootNavStateFlowFactory.MetroFactory(
                providesSessionIdProvider,
                appGraphImpl.defaultPushServiceProvider,
                appGraphImpl.diagnosticPushHandlerProvider,
                defaultSystemClockProvider,
                androidStringProvider,
                5,
            )
        )
        // Elements equal to each other collapse into one entry of the resulting set.
        return builder.build()
    }

    /**
     * Returns a new factory on every call, each bound to this same graph instance.
     */
    fun getRoomGraphFactory(): DefaultSessionGraphFactory {
        return DefaultSessionGraphFactory(thisGraphInstance)
    }

    override fun nodeFactories() = getMapOfKClass_out_Node_ToAssistedNodeFactory___()
}
