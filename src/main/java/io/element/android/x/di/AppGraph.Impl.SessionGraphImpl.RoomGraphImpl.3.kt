/*
 * Assembles a set-valued provider for a room-level dependency graph by composing Metro factories.
 * Providers held in this graph's lateinit fields, plus app-level providers reached through
 * sessionGraphImpl.appGraphImpl, are passed into new factory instances, and each resulting factory
 * becomes one element of a SetFactory. A smaller inner SetFactory is built first and wrapped as a
 * single element of the outer set. Every field the builder method reads must be assigned before it
 * runs, because Kotlin throws UninitializedPropertyAccessException when an unset lateinit property
 * is read.
 */
package io.element.android.x.di

import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.appnav.intent.IntentResolver.MetroFactory as IntentResolverMetroFactory
import io.element.android.appnav.loggedin.LoggedInPresenter.MetroFactory as LoggedInPresenterMetroFactory
import io.element.android.appnav.root.RootNavStateFlowFactory.MetroFactory as RootNavStateFlowFactoryMetroFactory
import io.element.android.appnav.session.MatrixSessionCache.MetroFactory as MatrixSessionCacheMetroFactory
import io.element.android.features.invite.impl.DefaultAcceptInvite.MetroFactory as DefaultAcceptInviteMetroFactory
import io.element.android.features.login.impl.login.LoginModePresenter.MetroFactory as LoginModePresenterMetroFactory
import io.element.android.features.space.impl.di.SpaceFlowGraph.Factory as SpaceFlowGraphFactory
import io.element.android.libraries.imagepacks.DraftImageCommitter.MetroFactory as DraftImageCommitterMetroFactory
import io.element.android.libraries.indicator.impl.DefaultIndicatorService.MetroFactory as DefaultIndicatorServiceMetroFactory
import io.element.android.libraries.mediaupload.impl.VideoCompressor.MetroFactory as VideoCompressorMetroFactory
import io.element.android.libraries.network.RetrofitFactory.MetroFactory as RetrofitFactoryMetroFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush.MetroFactory as DefaultTestPushMetroFactory
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest.MetroFactory as IgnoredUsersTestMetroFactory
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest.MetroFactory as NotificationTestMetroFactory
import io.element.android.libraries.slashcommands.impl.CommandParser.MetroFactory as CommandParserMetroFactory
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite.MetroFactory as TroubleshootTestSuiteMetroFactory
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider.MetroFactory as DefaultBuildVersionSdkIntProviderMetroFactory
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock.MetroFactory as DefaultSystemClockMetroFactory
import io.element.android.x.intent.DefaultIntentProvider.MetroFactory as DefaultIntentProviderMetroFactory
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider.MetroFactory as DefaultOAuthRedirectUrlProviderMetroFactory

/**
 * Room graph implementation. Builds the set of notification troubleshoot test providers,
 * wiring them together from the session graph and the app graph.
 */
internal class RoomGraphImpl : RoomGraph, SpaceFlowGraphFactory {

  /**
   * Like the other private lateinit fields, this holds a factory shared by several set elements;
   * the declared type, not the field name, decides which factory class it holds.
   */
  private lateinit var defaultIsPlayServiceAvailableProvider: DefaultIntentProviderMetroFactory

  private lateinit var defaultPushClientSecretProvider: DefaultTestPushMetroFactory

  private lateinit var defaultPusherSubscriberProvider: CommandParserMetroFactory

  private lateinit var defaultSymeVikDistributorProvider: DefaultIntentProviderMetroFactory

  private lateinit var defaultSymeVikPushConfigProvider: DefaultIndicatorServiceMetroFactory

  private lateinit var notificationActionIdsProvider: DraftImageCommitterMetroFactory

  private lateinit var sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProviderMetroFactory

  private lateinit var sharedPreferencesSymeVikStoreProvider: IgnoredUsersTestMetroFactory

  /**
   * Internal, so other code in the module can link this graph to its parent; the set builder
   * reaches contextInstance, matrixClientInstance and the app-wide providers through it.
   */
  internal lateinit var sessionGraphImpl: AppGraph.Impl.SessionGraphImpl

  private lateinit var defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProviderMetroFactory

  /**
   * Passed to nine of the ten outer set elements; only the element built with
   * TroubleshootTestSuiteMetroFactory does not receive it.
   */
  private lateinit var androidStringProvider: DefaultTestPushMetroFactory

  private lateinit var defaultSystemClockProvider: DefaultSystemClockMetroFactory

  private lateinit var defaultEnterpriseServiceProvider: RetrofitFactoryMetroFactory

  /**
   * Shared by four elements: the ones built with CommandParser, NotificationTest,
   * TroubleshootTestSuite and the second RootNavStateFlowFactory factory.
   */
  private lateinit var providesSessionIdProvider: VideoCompressorMetroFactory

  private lateinit var androidPermissionActionsProvider: VideoCompressorMetroFactory

  private lateinit var defaultRotateFirebaseSessionProvider: RetrofitFactoryMetroFactory

  /**
   * Nothing here calls a provider's get; the method only constructs factory objects and hands them
   * to SetFactory builders, so the element values are produced when the returned factory is read.
   */
  private fun getSetOfNotificationTroubleshootTestProvider(): SetFactory<Any> {
    // Capacity 10 matches the ten addProvider calls on builder below, with the inner set counted
    // as one; the 0 is for collection providers, and addCollectionProvider is not called.
    val builder = SetFactory.Builder<Any>(10, 0)
    // Reading the lateinit property once into a local means an unset parent graph fails here,
    // before any provider is added.
    val sessionGraphImpl = this.sessionGraphImpl
    builder.addProvider(CommandParserMetroFactory(sessionGraphImpl.appGraphImpl.defaultPushServiceProvider, this.providesSessionIdProvider, this.androidStringProvider, 18))
    // A fresh DefaultIntentProviderMetroFactory around the application context is created for this
    // element alone instead of reusing a field.
    builder.addProvider(IntentResolverMetroFactory(this.defaultSymeVikDistributorProvider, DefaultIntentProviderMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 4), this.androidStringProvider, 14))
    // The deepest element: a LoggedInPresenterMetroFactory built from five
    // DefaultAcceptInviteMetroFactory instances and one IgnoredUsersTest factory, each wrapping
    // the same contextInstance in a new InstanceFactory. The five differ in argument order and in
    // their trailing integers 9 through 13, so editing one argument list leaves the others
    // unchanged.
    builder.addProvider(NotificationTestMetroFactory(this.providesSessionIdProvider, LoggedInPresenterMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), sessionGraphImpl.appGraphImpl.defaultNotificationChannelsProvider, this.androidStringProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, DefaultAcceptInviteMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), DefaultIntentProviderMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 0), this.defaultSystemClockProvider, this.notificationActionIdsProvider, 9), DefaultAcceptInviteMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), this.notificationActionIdsProvider, this.androidStringProvider, this.defaultSystemClockProvider, 11), DefaultAcceptInviteMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), this.notificationActionIdsProvider, this.androidStringProvider, this.defaultSystemClockProvider, 12), IgnoredUsersTestMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), this.defaultBuildVersionSdkIntProvider, 3), DefaultAcceptInviteMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), this.notificationActionIdsProvider, this.androidStringProvider, this.defaultSystemClockProvider, 10), DefaultAcceptInviteMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), this.notificationActionIdsProvider, this.androidStringProvider, this.defaultSystemClockProvider, 13)), IgnoredUsersTestMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 26), 4), sessionGraphImpl.appGraphImpl.notificationClickHandlerProvider, this.androidStringProvider, this.defaultEnterpriseServiceProvider))
    // The only element that depends on the session's matrixClientInstance rather than the app
    // context.
    builder.addProvider(IgnoredUsersTestMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), this.androidStringProvider, 0))
    builder.addProvider(DefaultIndicatorServiceMetroFactory(this.defaultIsPlayServiceAvailableProvider, this.androidStringProvider, 15))
    builder.addProvider(LoginModePresenterMetroFactory(sessionGraphImpl.appGraphImpl.defaultPermissionStateProvider, this.defaultBuildVersionSdkIntProvider, this.androidPermissionActionsProvider, this.androidStringProvider, 7))
    // Wraps providesOkHttpClientProvider and defaultJsonProvider in three nested factories created
    // only for this element; this is also the one outer element not given androidStringProvider.
    builder.addProvider(TroubleshootTestSuiteMetroFactory(this.providesSessionIdProvider, DefaultTestPushMetroFactory(RetrofitFactoryMetroFactory(DraftImageCommitterMetroFactory(sessionGraphImpl.appGraphImpl.providesOkHttpClientProvider, 14), sessionGraphImpl.appGraphImpl.defaultJsonProvider, 0), 12), sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, this.defaultSymeVikPushConfigProvider, 8))
    // Inner set sized for exactly the two addProvider calls on builder1 that follow.
    val builder1 = SetFactory.Builder<Any>(2, 0)
    builder1.addProvider(RootNavStateFlowFactoryMetroFactory(this.sharedPreferencesFirebaseStoreProvider, this.defaultPusherSubscriberProvider, this.defaultIsPlayServiceAvailableProvider, this.defaultRotateFirebaseSessionProvider, DraftImageCommitterMetroFactory(this.defaultEnterpriseServiceProvider, 26), 6))
    // Takes both sharedPreferencesSymeVikStoreProvider and defaultSymeVikPushConfigProvider
    // directly and also feeds the first of them into a nested MatrixSessionCache factory.
    builder1.addProvider(NotificationTestMetroFactory(this.defaultSymeVikDistributorProvider, IgnoredUsersTestMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), sessionGraphImpl.appGraphImpl.endpointRegistrationHandlerProvider, 5), MatrixSessionCacheMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), this.sharedPreferencesSymeVikStoreProvider, this.defaultPusherSubscriberProvider, 17), this.defaultPushClientSecretProvider, this.sharedPreferencesSymeVikStoreProvider, this.defaultSymeVikPushConfigProvider))
    // builder1 must be fully populated before build() is called here; the resulting SetFactory
    // then becomes one input of a single outer element, so the outer set counts it as one entry,
    // not two.
    builder.addProvider(RetrofitFactoryMetroFactory(builder1.build(), this.androidStringProvider, 15))
    // Creates its own DraftImageCommitter factory around defaultRotateFirebaseSessionProvider,
    // which the first inner-set element also received directly.
    builder.addProvider(IntentResolverMetroFactory(this.sharedPreferencesFirebaseStoreProvider, DraftImageCommitterMetroFactory(this.defaultRotateFirebaseSessionProvider, 27), this.androidStringProvider, 13))
    // Last element; like the first element added, it takes defaultPushServiceProvider from the app
    // graph together with providesSessionIdProvider.
    builder.addProvider(RootNavStateFlowFactoryMetroFactory(this.providesSessionIdProvider, sessionGraphImpl.appGraphImpl.defaultPushServiceProvider, sessionGraphImpl.appGraphImpl.diagnosticPushHandlerProvider, this.defaultSystemClockProvider, this.androidStringProvider, 5))
    // Produces the factory from the ten providers collected above; a provider added to builder
    // after this call would not be included.
    return builder.build()
  }
}
