package io.element.android.x.di

import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.home.impl.search.RoomListSearchDataSource
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.analytics.noop.NoopScreenTracker
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

/**
 * Space flow graph implementation. Wires the space flow's providers and entry points,
 * and exposes the node factories.
 */
private class SpaceFlowGraphImpl(
  private val roomGraphImpl: RoomGraphImpl,
) : SpaceFlowGraph {
  /**
   * Each lateinit provider is read without a check. Reading one before it is assigned throws
   * UninitializedPropertyAccessException, so the order in which the init steps run matters.
   */
  private lateinit var appDeveloperSettingsPresenterProvider: LoginModePresenter.MetroFactory

  private lateinit var defaultChangeRoomMemberRolesEntyPointProvider: DefaultChangeRoomMemberRolesEntyPoint.MetroFactory

  private lateinit var defaultElementCallEntryPointProvider: SendQueues.MetroFactory

  private lateinit var defaultInvitePeopleRendererProvider: DefaultInvitePeopleRenderer.MetroFactory

  private lateinit var defaultKnockRequestsListEntryPointProvider: DefaultKnockRequestsListEntryPoint.MetroFactory

  private lateinit var defaultMediaViewerEntryPointProvider: DefaultMediaViewerEntryPoint.MetroFactory

  private lateinit var defaultMessagesEntryPointProvider: DefaultMessagesEntryPoint.MetroFactory

  private lateinit var defaultOutgoingVerificationEntryPointProvider: DefaultOutgoingVerificationEntryPoint.MetroFactory

  private lateinit var defaultPushDataStoreProvider: LoginModePresenter.MetroFactory

  private lateinit var defaultPusherSubscriberProvider: CommandParser.MetroFactory

  private lateinit var defaultReportRoomEntryPointProvider: DefaultReportRoomEntryPoint.MetroFactory

  private lateinit var defaultRolesAndPermissionsEntryPointProvider: DefaultRolesAndPermissionsEntryPoint.MetroFactory

  private lateinit var defaultRoomDetailsEditEntryPointProvider: DefaultRoomDetailsEditEntryPoint.MetroFactory

  private lateinit var defaultRoomLatestEventFormatterProvider: NotificationTest.MetroFactory

  private lateinit var defaultRotateFirebaseSessionProvider: RetrofitFactory.MetroFactory

  private lateinit var defaultSecurityAndPrivacyEntryPointProvider: DefaultSecurityAndPrivacyEntryPoint.MetroFactory

  private lateinit var defaultSymeVikPushConfigProvider: DefaultIndicatorService.MetroFactory

  /**
   * Stays null until init5 runs. After that it holds the single invite-people presenter factory
   * for this graph.
   */
  private var factoryProvider10: InstanceFactory<*>? = null

  /**
   * Stays null until init5 runs. After that it holds the single room list search data source
   * factory for this graph.
   */
  private var factoryProvider11: InstanceFactory<*>? = null

  private lateinit var localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory

  private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory

  private lateinit var matrixUserRepositoryProvider: RetrofitFactory.MetroFactory

  private lateinit var noopExtraDeveloperOptionsRendererProvider: NoopExtraDeveloperOptionsRenderer.MetroFactory

  private lateinit var noopScreenTrackerProvider: NoopScreenTracker.MetroFactory

  private lateinit var sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

  private lateinit var androidStringProvider: DefaultTestPush.MetroFactory

  private lateinit var defaultDateFormatterProvider: RootPresenter.MetroFactory

  private lateinit var providesRoomListServiceProvider: VideoCompressor.MetroFactory

  private lateinit var defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory

  private lateinit var defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory

  private lateinit var providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory

  private var factoryProvider3: InstanceFactory<*>? = null

  private lateinit var defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory

  private lateinit var profileChangeContentFormatterProvider: DraftImageCommitter.MetroFactory

  private lateinit var roomMembershipContentFormatterProvider: SendQueues.MetroFactory

  private lateinit var stateContentFormatterProvider: DraftImageCommitter.MetroFactory

  private lateinit var defaultLocalNetworkPermissionAdvisorProvider: IntentResolver.MetroFactory

  private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory

  private lateinit var defaultIsPlayServiceAvailableProvider: DefaultIntentProvider.MetroFactory

  private lateinit var sharedPreferencesSymeVikStoreProvider: IgnoredUsersTest.MetroFactory

  private lateinit var defaultPushClientSecretProvider: DefaultTestPush.MetroFactory

  /**
   * Must run after every lateinit provider it reads is assigned, and after factoryProvider3 is
   * set. Those fields are read without checks, so calling this too early throws
   * UninitializedPropertyAccessException, or NullPointerException for factoryProvider3.
   */
  private fun init5() {
    // Copied into a local once because the same provider feeds two factories below. Both then
    // share one instance.
    val defaultPushClientSecretProvider1 =
        this@SpaceFlowGraphImpl.defaultPushClientSecretProvider
    val sharedPreferencesSymeVikStoreProvider1 =
        this@SpaceFlowGraphImpl.sharedPreferencesSymeVikStoreProvider
    this.defaultSymeVikPushConfigProvider =
        DefaultIndicatorService.MetroFactory(defaultPushClientSecretProvider1,
            sharedPreferencesSymeVikStoreProvider1, 16)
    // App-wide providers are reached through roomGraphImpl.sessionGraphImpl.appGraphImpl. Passing
    // those references on reuses the parent's bindings instead of building new ones in this graph.
    val roomGraphImpl = this@SpaceFlowGraphImpl.roomGraphImpl
    val providesBuildMetaProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider
    val defaultUserPushStoreFactoryProvider =
        roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultUserPushStoreFactoryProvider
    this.defaultPusherSubscriberProvider = CommandParser.MetroFactory(providesBuildMetaProvider,
            defaultPushClientSecretProvider1, defaultUserPushStoreFactoryProvider, 13)
    val providesSharedPreferencesProvider =
        roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSharedPreferencesProvider
    this.sharedPreferencesFirebaseStoreProvider =
        DefaultOAuthRedirectUrlProvider.MetroFactory(providesSharedPreferencesProvider, 1)
    val defaultIsPlayServiceAvailableProvider1 =
        this@SpaceFlowGraphImpl.defaultIsPlayServiceAvailableProvider
    // Both factories below take the same provider, so one provider instance backs each of them.
    val firebaseStoreProvider =
        DraftImageCommitter.MetroFactory(defaultIsPlayServiceAvailableProvider1, 28)
    val firebaseTokenProvider =
        DraftImageCommitter.MetroFactory(defaultIsPlayServiceAvailableProvider1, 29)
    this.defaultRotateFirebaseSessionProvider = RetrofitFactory.MetroFactory(firebaseStoreProvider,
            firebaseTokenProvider, 16)
    // Factories assigned without arguments have no dependencies, so the object itself is stored as
    // the provider.
    this.noopScreenTrackerProvider = NoopScreenTracker.MetroFactory
    // Wraps the already-built context so it can be passed where a provider is expected. Every get
    // returns that one instance.
    val contextInstance =
        InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
    val defaultActiveCallManagerProvider =
        roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultActiveCallManagerProvider
    this.defaultElementCallEntryPointProvider = SendQueues.MetroFactory(contextInstance,
            defaultActiveCallManagerProvider, 1)
    this.defaultKnockRequestsListEntryPointProvider = DefaultKnockRequestsListEntryPoint.MetroFactory
    this.defaultMessagesEntryPointProvider = DefaultMessagesEntryPoint.MetroFactory
    this.defaultReportRoomEntryPointProvider = DefaultReportRoomEntryPoint.MetroFactory
    this.defaultChangeRoomMemberRolesEntyPointProvider =
        DefaultChangeRoomMemberRolesEntyPoint.MetroFactory
    this.defaultRolesAndPermissionsEntryPointProvider =
        DefaultRolesAndPermissionsEntryPoint.MetroFactory
    this.defaultRoomDetailsEditEntryPointProvider = DefaultRoomDetailsEditEntryPoint.MetroFactory
    this.defaultSecurityAndPrivacyEntryPointProvider = DefaultSecurityAndPrivacyEntryPoint.MetroFactory
    this.defaultOutgoingVerificationEntryPointProvider = DefaultOutgoingVerificationEntryPoint.MetroFactory
    this.defaultMediaViewerEntryPointProvider = DefaultMediaViewerEntryPoint.MetroFactory
    val defaultLocalNetworkPermissionAdvisorProvider1 =
        this@SpaceFlowGraphImpl.defaultLocalNetworkPermissionAdvisorProvider
    // The !! turns an unset factoryProvider3 into an immediate NullPointerException rather than a
    // later failure inside the factory.
    val factoryProvider3 = this@SpaceFlowGraphImpl.factoryProvider3!!
    // Must be assigned before the read below, because loginModePresenterProvider is built from
    // this field's current value.
    this.localNetworkPermissionGateProvider =
        DefaultLogoutUseCase.MetroFactory(defaultLocalNetworkPermissionAdvisorProvider1,
            factoryProvider3, 12)
    val defaultOAuthActionFlowProvider =
        roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultOAuthActionFlowProvider
    val rustMatrixAuthenticationServiceProvider =
        roomGraphImpl.sessionGraphImpl.appGraphImpl.rustMatrixAuthenticationServiceProvider
    val localNetworkPermissionGateProvider1 =
        this@SpaceFlowGraphImpl.localNetworkPermissionGateProvider
    val saveAccountProviderToHistoryProvider1 =
        this@SpaceFlowGraphImpl.saveAccountProviderToHistoryProvider
    this.loginModePresenterProvider = LoginModePresenter.MetroFactory(defaultOAuthActionFlowProvider,
            rustMatrixAuthenticationServiceProvider, localNetworkPermissionGateProvider1,
            saveAccountProviderToHistoryProvider1, 0)
    // Each InstanceFactory in this method wraps the same session matrixClientInstance. Every
    // consumer therefore receives one shared client, even though the wrappers are separate
    // objects.
    val matrixClientInstance =
        InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance)
    val matrixClientInstance2 =
        InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance)
    val userProfileServiceProvider =
        DefaultIntentProvider.MetroFactory(matrixClientInstance2, 7)
    // Kept in a local as well as in the field so the invite presenter factory below uses this
    // exact provider.
    val matrixUserRepositoryProvider1 = RetrofitFactory.MetroFactory(matrixClientInstance,
            userProfileServiceProvider, 17)
    this.matrixUserRepositoryProvider = matrixUserRepositoryProvider1
    val providesCoroutineDispatchersProvider =
        roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
    val defaultAppErrorStateServiceProvider =
        roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAppErrorStateServiceProvider
    val matrixClientInstance3 =
        InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance)
    val providesSessionCoroutineScopeProvider1 =
        this@SpaceFlowGraphImpl.providesSessionCoroutineScopeProvider
    // Built only as a local. It is reachable only through the assisted Factory.Impl stored in
    // factoryProvider10.
    val defaultInvitePeoplePresenterFactory =
        DefaultInvitePeoplePresenter.MetroFactory(matrixUserRepositoryProvider1,
            providesCoroutineDispatchersProvider, providesSessionCoroutineScopeProvider1,
            defaultAppErrorStateServiceProvider, matrixClientInstance3)
    // Stored as an InstanceFactory so the same Factory.Impl is returned on every request. Callers
    // supply the assisted arguments when they create a presenter.
    this.factoryProvider10 =
        InstanceFactory(DefaultInvitePeoplePresenter.Factory.Impl(defaultInvitePeoplePresenterFactory))
    this.defaultInvitePeopleRendererProvider = DefaultInvitePeopleRenderer.MetroFactory
    this.noopExtraDeveloperOptionsRendererProvider = NoopExtraDeveloperOptionsRenderer.MetroFactory
    val defaultFeatureFlagServiceProvider =
        roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider
    val providesBuildMetaProvider2 = roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider
    val defaultRageshakePreferencesPresenterProvider1 =
        this@SpaceFlowGraphImpl.defaultRageshakePreferencesPresenterProvider
    val defaultAppPreferencesStoreProvider1 =
        this@SpaceFlowGraphImpl.defaultAppPreferencesStoreProvider
    this.appDeveloperSettingsPresenterProvider = LoginModePresenter.MetroFactory(defaultFeatureFlagServiceProvider,
            defaultRageshakePreferencesPresenterProvider1, defaultAppPreferencesStoreProvider1,
            providesBuildMetaProvider2, 3)
    val matrixClientInstance4 =
        InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance)
    val androidStringProvider1 = this@SpaceFlowGraphImpl.androidStringProvider
    val joinedRoomLoadedFlagContentFormatterProvider =
        SendQueues.MetroFactory(matrixClientInstance4, androidStringProvider1, 24)
    val androidStringProvider2 = this@SpaceFlowGraphImpl.androidStringProvider
    val roomMembershipContentFormatterProvider1 =
        this@SpaceFlowGraphImpl.roomMembershipContentFormatterProvider
    val profileChangeContentFormatterProvider1 =
        this@SpaceFlowGraphImpl.profileChangeContentFormatterProvider
    val stateContentFormatterProvider1 =
        this@SpaceFlowGraphImpl.stateContentFormatterProvider
    val defaultPermalinkParserProvider1 = this@SpaceFlowGraphImpl.defaultPermalinkParserProvider
    // Must be assigned before the read two statements later. The last-message formatter captures
    // this field's value at that point.
    this.defaultRoomLatestEventFormatterProvider = NotificationTest.MetroFactory(androidStringProvider2,
            roomMembershipContentFormatterProvider1, profileChangeContentFormatterProvider1,
            stateContentFormatterProvider1, joinedRoomLoadedFlagContentFormatterProvider,
            defaultPermalinkParserProvider1)
    val providesCoroutineDispatchersProvider2 =
        roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
    val defaultRoomLatestEventFormatterProvider1 =
        this@SpaceFlowGraphImpl.defaultRoomLatestEventFormatterProvider
    val defaultDateFormatterProvider1 = this@SpaceFlowGraphImpl.defaultDateFormatterProvider
    // Local only: this formatter exists solely to feed the room list search data source factory
    // below.
    val defaultRoomListLastMessageFormatterProvider =
        DefaultLogoutUseCase.MetroFactory(defaultDateFormatterProvider1,
            defaultRoomLatestEventFormatterProvider1, 4)
    val providesRoomListServiceProvider1 =
        this@SpaceFlowGraphImpl.providesRoomListServiceProvider
    val roomListSearchDataSourceFactory = FtueFlowNode.MetroFactory(providesRoomListServiceProvider1,
            providesCoroutineDispatchersProvider2, defaultRoomListLastMessageFormatterProvider)
    // The search data source is created through Factory.Impl, so each call builds a new source
    // from the same providers.
    this.factoryProvider11 =
        InstanceFactory(RoomListSearchDataSource.Factory.Impl(roomListSearchDataSourceFactory))
    val providesPushDatabaseProvider =
        roomGraphImpl.sessionGraphImpl.appGraphImpl.providesPushDatabaseProvider
    val providesCoroutineDispatchersProvider3 =
        roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
    val defaultPreferencesDataStoreFactoryProvider =
        roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider
    val defaultDateFormatterProvider2 = this@SpaceFlowGraphImpl.defaultDateFormatterProvider
    // Reads defaultDateFormatterProvider a second time. That field must already hold the same
    // provider used for the last-message formatter above.
    this.defaultPushDataStoreProvider = LoginModePresenter.MetroFactory(providesPushDatabaseProvider,
            defaultDateFormatterProvider2, providesCoroutineDispatchersProvider3,
            defaultPreferencesDataStoreFactoryProvider, 9)
  }

  override fun nodeFactories() = getMapOfKClass_out_Node_ToAssistedNodeFactory___()
}
