package io.element.android.x.di

import coil3.ComponentRegistry.Builder
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.provider
import io.element.android.appnav.NotLoggedInFlowNode.MetroFactory as NotLoggedInFlowNodeMetroFactory
import io.element.android.appnav.intent.IntentResolver.MetroFactory as IntentResolverMetroFactory
import io.element.android.appnav.loggedin.LoggedInPresenter.MetroFactory as LoggedInPresenterMetroFactory
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.loggedin.SendQueues.MetroFactory as SendQueuesMetroFactory
import io.element.android.appnav.root.RootPresenter.MetroFactory as RootPresenterMetroFactory
import io.element.android.appnav.session.MatrixSessionCache.MetroFactory as MatrixSessionCacheMetroFactory
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint.MetroFactory as DefaultCreateRoomEntryPointMetroFactory
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild.MetroFactory as DefaultIsEnterpriseBuildMetroFactory
import io.element.android.features.ftue.impl.FtueFlowNode.MetroFactory as FtueFlowNodeMetroFactory
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.ftue.impl.state.DefaultFtueService.MetroFactory as DefaultFtueServiceMetroFactory
import io.element.android.features.home.impl.datasource.RoomListDataSource
import io.element.android.features.home.impl.datasource.RoomListDataSource.MetroFactory as RoomListDataSourceMetroFactory
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter.MetroFactory as RoomListFiltersPresenterMetroFactory
import io.element.android.features.home.impl.search.RoomListSearchDataSource.Factory.Impl as RoomListSearchDataSourceFactoryImpl
import io.element.android.features.invite.impl.DefaultAcceptInvite.MetroFactory as DefaultAcceptInviteMetroFactory
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView.MetroFactory as DefaultAcceptDeclineInviteViewMetroFactory
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint.MetroFactory as DefaultDeclineAndBlockEntryPointMetroFactory
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.location.impl.live.LiveLocationStore
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint.MetroFactory as DefaultLockScreenEntryPointMetroFactory
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter.Factory.Impl as PinUnlockPresenterFactoryImpl
import io.element.android.features.login.impl.login.LoginModePresenter.MetroFactory as LoginModePresenterMetroFactory
import io.element.android.features.logout.impl.DefaultLogoutUseCase.MetroFactory as DefaultLogoutUseCaseMetroFactory
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView.MetroFactory as DefaultDirectLogoutViewMetroFactory
import io.element.android.features.messages.impl.messagecomposer.imagepacks.PackMediaConsent
import io.element.android.features.messages.impl.messagecomposer.imagepacks.PackMediaConsent.MetroFactory as PackMediaConsentMetroFactory
import io.element.android.features.messages.impl.timeline.retention.RetainedRoomTimelines
import io.element.android.features.migration.impl.DefaultMigrationStore.MetroFactory as DefaultMigrationStoreMetroFactory
import io.element.android.features.preferences.impl.DefaultCacheService.MetroFactory as DefaultCacheServiceMetroFactory
import io.element.android.features.preferences.impl.advanced.DefaultMediaPreviewConfigStateStore
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer.MetroFactory as NoopExtraDeveloperOptionsRendererMetroFactory
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint.MetroFactory as DefaultSecureBackupEntryPointMetroFactory
import io.element.android.features.securebackup.impl.setup.RecoveryExportController
import io.element.android.features.space.impl.root.SpacePresenter.MetroFactory as SpacePresenterMetroFactory
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint.MetroFactory as DefaultOutgoingVerificationEntryPointMetroFactory
import io.element.android.libraries.appupdate.AppUpdateService.MetroFactory as AppUpdateServiceMetroFactory
import io.element.android.libraries.audio.impl.DefaultAudioFocus.MetroFactory as DefaultAudioFocusMetroFactory
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer.ProvidesClockMetroFactory
import io.element.android.libraries.imagepacks.DraftImageCommitter.MetroFactory as DraftImageCommitterMetroFactory
import io.element.android.libraries.imagepacks.ImagePackLibrary
import io.element.android.libraries.indicator.impl.DefaultIndicatorService.MetroFactory as DefaultIndicatorServiceMetroFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser.MetroFactory as DefaultPermalinkParserMetroFactory
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper.MetroFactory as DefaultRoomAliasHelperMetroFactory
import io.element.android.libraries.mediaupload.impl.VideoCompressor.MetroFactory as VideoCompressorMetroFactory
import io.element.android.libraries.network.RetrofitFactory.MetroFactory as RetrofitFactoryMetroFactory
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter.Factory.Impl as DefaultPermissionsPresenterFactoryImpl
import io.element.android.libraries.push.impl.test.DefaultTestPush.MetroFactory as DefaultTestPushMetroFactory
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest.MetroFactory as IgnoredUsersTestMetroFactory
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest.MetroFactory as NotificationTestMetroFactory
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint.MetroFactory as DefaultRoomSelectEntryPointMetroFactory
import io.element.android.libraries.slashcommands.impl.CommandParser.MetroFactory as CommandParserMetroFactory
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite.MetroFactory as TroubleshootTestSuiteMetroFactory
import io.element.android.services.analytics.noop.NoopScreenTracker.MetroFactory as NoopScreenTrackerMetroFactory
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher.MetroFactory as NoopAnalyticsColdStartWatcherMetroFactory
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider.MetroFactory as DefaultBuildVersionSdkIntProviderMetroFactory
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock.MetroFactory as DefaultSystemClockMetroFactory
import io.element.android.x.intent.DefaultIntentProvider.MetroFactory as DefaultIntentProviderMetroFactory
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider.MetroFactory as DefaultOAuthRedirectUrlProviderMetroFactory

/**
 * One graph per RustMatrixClient. Session-bound bindings are built from matrixClientInstance, and
 * the rest come from appGraphImpl. Construction reads appGraphImpl provider fields eagerly, so the
 * parent graph must be fully built before this one is created.
 */
internal class SessionGraphImpl(
    internal val appGraphImpl: AppGraph.Impl,
    internal val matrixClientInstance: RustMatrixClient,
) : SessionGraph {
    private val matrixClientInstanceProvider: RustMatrixClient = matrixClientInstance
    private val thisGraphInstance: SessionGraphImpl = this
    /**
     * Each InstanceFactory here wraps the same matrixClientInstance. Every binding derived from it
     * therefore points at this session's client and no other.
     */
    private val providesSyncServiceProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 17)
    /**
     * provider(...) adapts the factory to the Provider type exposed to callers. Unlike
     * retainedRoomTimelinesProvider and the others below, it is not wrapped in DoubleCheck.
     */
    internal val sendQueuesProvider: Provider<SendQueues> = provider(
        SendQueuesMetroFactory(InstanceFactory(matrixClientInstance), providesSyncServiceProvider, 0)
    )
    private val providesSessionCoroutineScopeProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 13)
    internal val recoveryExportControllerProvider: Provider<RecoveryExportController> = provider(
        TroubleshootTestSuiteMetroFactory(
            InstanceFactory(matrixClientInstance),
            appGraphImpl.databaseRecoveryExportStoreProvider,
            SendQueuesMetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                appGraphImpl.providesCoroutineDispatchersProvider,
                18
            ),
            providesSessionCoroutineScopeProvider,
            6
        )
    )
    private val providesSessionVerificationServiceProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 15)
    private val providesSessionIdProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 14)
    /**
     * This is built from the parent's session preferences store factory plus this graph's session
     * id and session coroutine scope providers. defaultFtueServiceProvider,
     * retainedRoomTimelinesProvider and defaultMediaOptimizationConfigProvider all read through
     * it.
     */
    private val providesSessionPreferencesStoreProvider = CommandParserMetroFactory(
        appGraphImpl.defaultSessionPreferencesStoreFactoryProvider,
        providesSessionIdProvider,
        providesSessionCoroutineScopeProvider,
        12
    )
    private val defaultBuildVersionSdkIntProvider = DefaultBuildVersionSdkIntProviderMetroFactory
    internal val defaultFtueServiceProvider: Provider<DefaultFtueService> = provider(
        DefaultFtueServiceMetroFactory(
            providesSessionCoroutineScopeProvider,
            appGraphImpl.noopAnalyticsServiceProvider,
            appGraphImpl.defaultPermissionStateProvider,
            appGraphImpl.defaultLockScreenServiceProvider,
            providesSessionVerificationServiceProvider,
            providesSessionPreferencesStoreProvider,
            recoveryExportControllerProvider,
            0
        )
    )
    /**
     * localDateTimeProvider is the time source for every date formatter below. Replacing it
     * changes all of them at once.
     */
    private val localDateTimeProvider = DefaultIndicatorServiceMetroFactory(
        ProvidesClockMetroFactory,
        ProvidesClockMetroFactory.`INSTANCE$2`,
        3
    )
    private val defaultDateFormatterDayProvider = RetrofitFactoryMetroFactory(localDateTimeProvider, appGraphImpl.dateFormattersProvider, 9)
    private val androidStringProvider = DefaultTestPushMetroFactory(
        AppBindingContainer.ProvidesResourcesMetroFactory(InstanceFactory(appGraphImpl.contextInstance)),
        14
    )
    /**
     * defaultDateFormatterDayProvider appears here twice: once directly and once inside the first
     * nested formatter. All parts share localDateTimeProvider and the parent's
     * dateFormattersProvider.
     */
    private val defaultDateFormatterProvider = RootPresenterMetroFactory(
        LoginModePresenterMetroFactory(
            androidStringProvider,
            localDateTimeProvider,
            appGraphImpl.dateFormattersProvider,
            defaultDateFormatterDayProvider,
            5
        ),
        CommandParserMetroFactory(androidStringProvider, localDateTimeProvider, appGraphImpl.dateFormattersProvider, 11),
        defaultDateFormatterDayProvider,
        DefaultLogoutUseCaseMetroFactory(localDateTimeProvider, appGraphImpl.dateFormattersProvider, 29),
        DefaultIndicatorServiceMetroFactory(localDateTimeProvider, appGraphImpl.dateFormattersProvider, 1),
        2
    )
    private val defaultPermalinkParserProvider = DefaultPermalinkParserMetroFactory(false)
    private val defaultRoomLatestEventFormatterProvider = NotificationTestMetroFactory(
        androidStringProvider,
        SendQueuesMetroFactory(InstanceFactory(matrixClientInstance), androidStringProvider, 23),
        DraftImageCommitterMetroFactory(androidStringProvider, 8),
        DraftImageCommitterMetroFactory(androidStringProvider, 9),
        SendQueuesMetroFactory(InstanceFactory(matrixClientInstance), androidStringProvider, 24),
        defaultPermalinkParserProvider
    )
    /**
     * This combines the shared date formatter with the latest-event formatter. Both
     * roomListDataSourceProvider and factoryProvider3 consume it.
     */
    private val roomListRoomSummaryFactoryProvider = DefaultLogoutUseCaseMetroFactory(
        defaultDateFormatterProvider,
        defaultRoomLatestEventFormatterProvider,
        4
    )
    private val providesNotificationSettingsServiceProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 9)
    private val providesRoomListServiceProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 11)
    internal val roomListDataSourceProvider: Provider<RoomListDataSource> = provider(
        RoomListDataSourceMetroFactory(
            providesRoomListServiceProvider,
            roomListRoomSummaryFactoryProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            providesNotificationSettingsServiceProvider,
            providesSessionCoroutineScopeProvider,
            appGraphImpl.defaultDateTimeObserverProvider,
            appGraphImpl.noopAnalyticsServiceProvider
        )
    )
    internal val linkNewDesktopHandlerProvider: Provider<LinkNewDesktopHandler> = provider(
        DefaultAudioFocusMetroFactory(InstanceFactory(matrixClientInstance), 6)
    )
    internal val linkNewMobileHandlerProvider: Provider<LinkNewMobileHandler> = provider(
        DefaultAudioFocusMetroFactory(InstanceFactory(matrixClientInstance), 7)
    )
    /**
     * The store is built from the parent's preferences factory and this graph's session id
     * provider. defaultActiveLiveLocationShareManagerProvider reads it, so it must be declared
     * first.
     */
    internal val liveLocationStoreProvider: Provider<LiveLocationStore> = provider(
        DefaultLogoutUseCaseMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, providesSessionIdProvider, 6)
    )
    private val defaultSystemClockProvider = DefaultSystemClockMetroFactory
    /**
     * liveLocationStoreProvider and defaultSystemClockProvider are both declared above. Reordering
     * them below this property would pass null into the factory.
     */
    internal val defaultActiveLiveLocationShareManagerProvider: Provider<DefaultActiveLiveLocationShareManager> = provider(
        AppUpdateServiceMetroFactory(
            InstanceFactory(matrixClientInstance),
            appGraphImpl.liveLocationSharingCoordinatorProvider,
            liveLocationStoreProvider,
            defaultSystemClockProvider,
            appGraphImpl.defaultSessionObserverProvider,
            1
        )
    )
    internal val packMediaConsentProvider: Provider<PackMediaConsent> = provider(PackMediaConsentMetroFactory)
    /**
     * DoubleCheck memoizes. The first get() builds the instance, and later calls return that same
     * object for the life of this graph. The other DoubleCheck-wrapped providers below behave the
     * same way.
     */
    internal val retainedRoomTimelinesProvider: Provider<RetainedRoomTimelines> = DoubleCheck(
        CommandParserMetroFactory(
            providesSessionCoroutineScopeProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            providesSessionPreferencesStoreProvider,
            4
        )
    )
    private val providesMediaPreviewServiceProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 7)
    internal val defaultMediaPreviewConfigStateStoreProvider: Provider<DefaultMediaPreviewConfigStateStore> = DoubleCheck(
        IntentResolverMetroFactory(
            providesSessionCoroutineScopeProvider,
            providesMediaPreviewServiceProvider,
            appGraphImpl.providesSnackbarDispatcherProvider,
            5
        )
    )
    internal val imagePackLibraryProvider: Provider<ImagePackLibrary> = DoubleCheck(
        RetrofitFactoryMetroFactory(
            DefaultAudioFocusMetroFactory(InstanceFactory(matrixClientInstance), 29),
            appGraphImpl.providesCoroutineDispatchersProvider,
            10
        )
    )
    internal val mentionSpanThemeProvider: Provider<MentionSpanTheme> = DoubleCheck(
        DefaultIntentProviderMetroFactory(InstanceFactory(matrixClientInstance), 6)
    )
    private val providesEncryptionServiceProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 4)
    private val defaultLockScreenEntryPointProvider = DefaultLockScreenEntryPointMetroFactory
    private val defaultSecureBackupSetupEntryPointProvider = DefaultSecureBackupEntryPointMetroFactory.`INSTANCE$1`
    private val pinUnlockHelperProvider = DefaultLogoutUseCaseMetroFactory(
        appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
        appGraphImpl.defaultPinCodeManagerProvider,
        9
    )
    /**
     * InstanceFactory always returns the object it was given. Every request for this binding gets
     * the same PinUnlockPresenterFactoryImpl for the life of the graph.
     */
    private val factoryProvider = InstanceFactory(
        PinUnlockPresenterFactoryImpl(
            Builder(
                appGraphImpl.defaultPinCodeManagerProvider,
                appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
                DefaultLogoutUseCaseMetroFactory(
                    appGraphImpl.databaseSessionStoreProvider,
                    appGraphImpl.matrixSessionCacheProvider,
                    0
                ),
                appGraphImpl.providesAppCoroutineScopeProvider,
                pinUnlockHelperProvider
            )
        )
    )
    private val providesCacheDirectoryProvider = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(
        InstanceFactory(appGraphImpl.contextInstance)
    )
    /**
     * providesCacheDirectoryProvider is used twice inside this chain. The result feeds both
     * defaultRageshakeFeatureAvailabilityProvider and defaultAccountProviderAccessControlProvider.
     */
    private val defaultEnterpriseServiceProvider = RetrofitFactoryMetroFactory(
        DefaultIndicatorServiceMetroFactory(
            RetrofitFactoryMetroFactory(
                AppBindingContainer.ProvidesBaseDirectoryMetroFactory(InstanceFactory(appGraphImpl.contextInstance)),
                providesCacheDirectoryProvider,
                11
            ),
            LoggedInPresenterMetroFactory(
                providesCacheDirectoryProvider,
                appGraphImpl.providesAppCoroutineScopeProvider,
                appGraphImpl.providesCoroutineDispatchersProvider,
                appGraphImpl.databaseSessionStoreProvider,
                appGraphImpl.defaultUserAgentProvider,
                VideoCompressorMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 18),
                defaultSystemClockProvider,
                appGraphImpl.noopAnalyticsServiceProvider,
                appGraphImpl.defaultFeatureFlagServiceProvider,
                appGraphImpl.defaultWorkManagerSchedulerProvider
            ),
            6
        ),
        appGraphImpl.defaultJsonProvider,
        2
    )
    private val defaultRageshakeFeatureAvailabilityProvider = DefaultMigrationStoreMetroFactory(
        DefaultLogoutUseCaseMetroFactory(defaultEnterpriseServiceProvider, appGraphImpl.databaseSessionStoreProvider, 25),
        26
    )
    private val preferencesCrashDataStoreProvider = DefaultMigrationStoreMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 27)
    /**
     * defaultRageshakeFeatureAvailabilityProvider must be declared before this property, because
     * it is read here during construction.
     */
    private val defaultRageshakePreferencesPresenterProvider = IntentResolverMetroFactory(
        appGraphImpl.defaultRageShakeProvider,
        DefaultMigrationStoreMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 29),
        defaultRageshakeFeatureAvailabilityProvider,
        6
    )

    // The same store factory instance feeds both arguments.
    private val defaultAnnouncementServiceProvider =
        DefaultMigrationStoreMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 1).let { storeFactory ->
            RetrofitFactoryMetroFactory(storeFactory, DefaultTestPushMetroFactory(storeFactory, 1), 1)
        }
    private val defaultAccountProviderAccessControlProvider = DefaultLogoutUseCaseMetroFactory(
        DefaultIsEnterpriseBuildMetroFactory,
        defaultEnterpriseServiceProvider,
        10
    )
    private val noopAnalyticsColdStartWatcherProvider = NoopAnalyticsColdStartWatcherMetroFactory
    private val defaultRoomAliasHelperProvider = DefaultRoomAliasHelperMetroFactory
    private val androidPermissionActionsProvider = VideoCompressorMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 24)
    /**
     * This follows the same pattern: one DefaultPermissionsPresenterFactoryImpl per graph. It is
     * also reached indirectly through localNetworkPermissionGateProvider in the init block below.
     */
    private val factoryProvider2 = InstanceFactory(
        DefaultPermissionsPresenterFactoryImpl(
            NotLoggedInFlowNodeMetroFactory(
                DraftImageCommitterMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 18),
                androidPermissionActionsProvider
            )
        )
    )
    /**
     * defaultBuildVersionSdkIntProvider is shared with androidFileSizeFormatterProvider and the
     * media pre-processor, so they all read the SDK level from one place.
     */
    private val defaultLocalNetworkPermissionAdvisorProvider = IntentResolverMetroFactory(
        RoomListFiltersPresenterMetroFactory(false),
        appGraphImpl.defaultPermissionStateProvider,
        defaultBuildVersionSdkIntProvider,
        11
    )
    private val androidFileSizeFormatterProvider = SendQueuesMetroFactory(
        InstanceFactory(appGraphImpl.contextInstance),
        defaultBuildVersionSdkIntProvider,
        21
    )
    private val defaultAppPreferencesStoreProvider = DefaultIndicatorServiceMetroFactory(
        appGraphImpl.providesBuildMetaProvider,
        appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
        13
    )
    /**
     * defaultAppPreferencesStoreProvider is declared just above and is also read by
     * appDeveloperSettingsPresenterProvider. Both paths go through one store provider.
     */
    private val saveAccountProviderToHistoryProvider = DefaultLogoutUseCaseMetroFactory(
        appGraphImpl.accountProviderDataSourceProvider,
        defaultAppPreferencesStoreProvider,
        11
    )
    /**
     * The accept-invite path, defaultDeclineInviteProvider and defaultClearCacheUseCaseProvider
     * all share this provider. It is built from this session's client together with the parent's
     * seen-invites store factory.
     */
    private val providesSeenInvitesStoreProvider = SendQueuesMetroFactory(
        appGraphImpl.defaultSeenInvitesStoreFactoryProvider,
        InstanceFactory(matrixClientInstance)
    )
    private val defaultClearCacheUseCaseProvider = SpacePresenterMetroFactory(
        InstanceFactory(appGraphImpl.contextInstance),
        InstanceFactory(matrixClientInstance),
        appGraphImpl.providesCoroutineDispatchersProvider,
        appGraphImpl.defaultCacheServiceProvider,
        appGraphImpl.providesOkHttpClientProvider,
        appGraphImpl.defaultPushServiceProvider,
        providesSeenInvitesStoreProvider,
        appGraphImpl.defaultActiveRoomsHolderProvider
    )
    private val defaultSessionEnterpriseServiceProvider = DefaultIsEnterpriseBuildMetroFactory.`INSTANCE$1`
    private val defaultPickerProvider = VideoCompressorMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 20)

    // Providers declared elsewhere in this graph.
    init {
        defaultMediaOptimizationConfigProvider = DefaultIndicatorServiceMetroFactory(
            providesSessionPreferencesStoreProvider,
            appGraphImpl.defaultFeatureFlagServiceProvider,
            9
        )
        // androidMediaPreProcessorProvider reads this provider in the next statement, so this
        // assignment has to come first.
        defaultTemporaryUriDeleterProvider = DefaultAudioFocusMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 25)
        androidMediaPreProcessorProvider = NotificationTestMetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            SendQueuesMetroFactory(InstanceFactory(appGraphImpl.contextInstance), defaultBuildVersionSdkIntProvider, 29),
            SendQueuesMetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                appGraphImpl.providesCoroutineDispatchersProvider,
                28
            ),
            VideoCompressorMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 0),
            appGraphImpl.providesCoroutineDispatchersProvider,
            defaultTemporaryUriDeleterProvider
        )
        defaultDeclineInviteProvider = MatrixSessionCacheMetroFactory(
            InstanceFactory(matrixClientInstance),
            appGraphImpl.defaultNotificationDrawerManagerProvider,
            providesSeenInvitesStoreProvider,
            1
        )
        // providesSeenInvitesStoreProvider is not involved here. This binding takes the client,
        // the parent's analytics service and defaultSessionEnterpriseServiceProvider, which is
        // declared above the init block.
        defaultStartDMActionProvider = MatrixSessionCacheMetroFactory(
            InstanceFactory(matrixClientInstance),
            appGraphImpl.noopAnalyticsServiceProvider,
            defaultSessionEnterpriseServiceProvider,
            9
        )
        defaultPermalinkBuilderProvider = DefaultPermalinkParserMetroFactory
        defaultSymeVikDistributorProvider = DefaultIntentProviderMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 3)
        notificationActionIdsProvider = DraftImageCommitterMetroFactory(appGraphImpl.providesBuildMetaProvider, 22)
        defaultIsPlayServiceAvailableProvider = DefaultIntentProviderMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 2)
        sharedPreferencesSymeVikStoreProvider = IgnoredUsersTestMetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            appGraphImpl.providesSharedPreferencesProvider,
            6
        )
        // The same provider feeds both defaultSymeVikPushConfigProvider and
        // defaultPusherSubscriberProvider. A change here affects both.
        defaultPushClientSecretProvider = DefaultTestPushMetroFactory(
            DefaultOAuthRedirectUrlProviderMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 3),
            13
        )
        // This reads defaultPushClientSecretProvider and
        // sharedPreferencesSymeVikStoreProvider, both assigned just above in this block.
        defaultSymeVikPushConfigProvider = DefaultIndicatorServiceMetroFactory(
            defaultPushClientSecretProvider,
            sharedPreferencesSymeVikStoreProvider,
            16
        )
        defaultPusherSubscriberProvider = CommandParserMetroFactory(
            appGraphImpl.providesBuildMetaProvider,
            defaultPushClientSecretProvider,
            appGraphImpl.defaultUserPushStoreFactoryProvider,
            13
        )
        sharedPreferencesFirebaseStoreProvider = DefaultOAuthRedirectUrlProviderMetroFactory(appGraphImpl.providesSharedPreferencesProvider, 1)
        // Both arguments derive from defaultIsPlayServiceAvailableProvider, which is assigned
        // earlier in this block.
        defaultRotateFirebaseSessionProvider = RetrofitFactoryMetroFactory(
            DraftImageCommitterMetroFactory(defaultIsPlayServiceAvailableProvider, 28),
            DraftImageCommitterMetroFactory(defaultIsPlayServiceAvailableProvider, 29),
            16
        )
        noopScreenTrackerProvider = NoopScreenTrackerMetroFactory
        // This reads factoryProvider2 and defaultLocalNetworkPermissionAdvisorProvider. Both are
        // properties declared above the init block, so they are assigned before this line runs.
        localNetworkPermissionGateProvider = DefaultLogoutUseCaseMetroFactory(
            defaultLocalNetworkPermissionAdvisorProvider,
            factoryProvider2,
            12
        )
        // localNetworkPermissionGateProvider is assigned in the statement just above. The two must
        // keep this order.
        loginModePresenterProvider = LoginModePresenterMetroFactory(
            appGraphImpl.defaultOAuthActionFlowProvider,
            appGraphImpl.rustMatrixAuthenticationServiceProvider,
            localNetworkPermissionGateProvider,
            saveAccountProviderToHistoryProvider,
            0
        )
        noopExtraDeveloperOptionsRendererProvider = NoopExtraDeveloperOptionsRendererMetroFactory
        appDeveloperSettingsPresenterProvider = LoginModePresenterMetroFactory(
            appGraphImpl.defaultFeatureFlagServiceProvider,
            defaultRageshakePreferencesPresenterProvider,
            defaultAppPreferencesStoreProvider,
            appGraphImpl.providesBuildMetaProvider,
            3
        )
        defaultOutgoingVerificationEntryPointProvider = DefaultOutgoingVerificationEntryPointMetroFactory
    }

    /**
     * This shares roomListRoomSummaryFactoryProvider and providesRoomListServiceProvider with
     * roomListDataSourceProvider. Search and the main room list therefore build summaries through
     * the same provider chain.
     */
    private val factoryProvider3 = InstanceFactory(
        RoomListSearchDataSourceFactoryImpl(
            FtueFlowNodeMetroFactory(
                providesRoomListServiceProvider,
                appGraphImpl.providesCoroutineDispatchersProvider,
                roomListRoomSummaryFactoryProvider
            )
        )
    )

    /**
     * Property initializers and init blocks run in source order. This block reads
     * defaultDeclineInviteProvider, defaultPermalinkBuilderProvider and
     * defaultDateFormatterProvider, which are set earlier, so it must stay after them.
     */
    init {
        defaultJoinRoomProvider = SendQueuesMetroFactory(
            InstanceFactory(matrixClientInstance),
            appGraphImpl.noopAnalyticsServiceProvider,
            26
        )
        // defaultJoinRoomProvider is assigned just above in this block, and
        // defaultDeclineInviteProvider in the first init block. Moving this statement above either
        // one would capture null.
        acceptDeclineInvitePresenterProvider = RetrofitFactoryMetroFactory(
            DefaultAcceptInviteMetroFactory(
                InstanceFactory(matrixClientInstance),
                defaultJoinRoomProvider,
                appGraphImpl.defaultNotificationDrawerManagerProvider,
                providesSeenInvitesStoreProvider,
                0
            ),
            defaultDeclineInviteProvider,
            3
        )
        // This reuses defaultDateFormatterProvider from this graph, so push data goes through the
        // same formatter chain as the room list.
        defaultPushDataStoreProvider = LoginModePresenterMetroFactory(
            appGraphImpl.providesPushDatabaseProvider,
            defaultDateFormatterProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
            9
        )
        directLogoutPresenterProvider = SendQueuesMetroFactory(
            InstanceFactory(matrixClientInstance),
            providesEncryptionServiceProvider,
            8
        )
        // This takes the same verification and encryption service providers that
        // defaultFtueServiceProvider and directLogoutPresenterProvider use.
        defaultIndicatorServiceProvider = DefaultIndicatorServiceMetroFactory(
            providesSessionVerificationServiceProvider,
            providesEncryptionServiceProvider,
            0
        )
        defaultAcceptDeclineInviteViewProvider = DefaultAcceptDeclineInviteViewMetroFactory
        defaultDeclineAndBlockEntryPointProvider = DefaultDeclineAndBlockEntryPointMetroFactory
        defaultDirectLogoutViewProvider = DefaultDirectLogoutViewMetroFactory
        // defaultPermalinkBuilderProvider is assigned in the first init block. This statement must
        // stay after it.
        defaultInviteFriendsUseCaseProvider = DefaultAcceptInviteMetroFactory(
            androidStringProvider,
            InstanceFactory(matrixClientInstance),
            appGraphImpl.providesBuildMetaProvider,
            defaultPermalinkBuilderProvider
        )
        providesLockScreenConfigProvider = ProvidesLockScreenConfigMetroFactory
        // providesLockScreenConfigProvider is assigned in the statement just above. These two must
        // keep their order.
        preferencesLockScreenStoreProvider = DefaultLogoutUseCaseMetroFactory(
            appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
            providesLockScreenConfigProvider,
            8
        )
        matrixUserRepositoryProvider = RetrofitFactoryMetroFactory(
            InstanceFactory(matrixClientInstance),
            DefaultIntentProviderMetroFactory(InstanceFactory(matrixClientInstance), 7),
            17
        )
        // `this` is handed to the room graph factory while the constructor is still running. It is
        // the last statement, so every provider above is already assigned. A field assigned after
        // this point would still be null if the factory reached it through this graph.
        defaultRoomGraphFactoryProvider = DefaultRoomGraphFactory.MetroFactory(InstanceFactory(this))
        defaultRoomSelectEntryPointProvider = DefaultRoomSelectEntryPointMetroFactory
        defaultSecureBackupEntryPointProvider = DefaultSecureBackupEntryPointMetroFactory
        defaultCreateRoomEntryPointProvider = DefaultCreateRoomEntryPointMetroFactory
        defaultPreferencesEntryPointProvider = DefaultCacheServiceMetroFactory.`INSTANCE$1`
    }
}
