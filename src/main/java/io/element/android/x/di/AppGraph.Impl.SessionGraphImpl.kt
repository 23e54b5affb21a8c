package io.element.android.x.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.appnav.NotLoggedInFlowNode.MetroFactory as NotLoggedInFlowNodeMetroFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.intent.IntentResolver.MetroFactory as IntentResolverMetroFactory
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.LoggedInPresenter.MetroFactory as LoggedInPresenterMetroFactory
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.loggedin.SendQueues.MetroFactory as SendQueuesMetroFactory
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.root.RootPresenter.MetroFactory as RootPresenterMetroFactory
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.MatrixSessionCache.MetroFactory as MatrixSessionCacheMetroFactory
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint.MetroFactory as DefaultCreateRoomEntryPointMetroFactory
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild.MetroFactory as DefaultIsEnterpriseBuildMetroFactory
import io.element.android.features.ftue.impl.FtueFlowNode.MetroFactory as FtueFlowNodeMetroFactory
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.ftue.impl.state.DefaultFtueService.MetroFactory as DefaultFtueServiceMetroFactory
import io.element.android.features.home.impl.datasource.RoomListDataSource
import io.element.android.features.home.impl.datasource.RoomListDataSource.MetroFactory as RoomListDataSourceMetroFactory
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter.MetroFactory as RoomListFiltersPresenterMetroFactory
import io.element.android.features.home.impl.search.RoomListSearchDataSource.Factory.Impl as RoomListSearchDataSourceFactoryImpl
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.DefaultAcceptInvite.MetroFactory as DefaultAcceptInviteMetroFactory
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView.MetroFactory as DefaultAcceptDeclineInviteViewMetroFactory
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint.MetroFactory as DefaultDeclineAndBlockEntryPointMetroFactory
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.location.impl.live.LiveLocationStore
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint.MetroFactory as DefaultLockScreenEntryPointMetroFactory
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter.Factory.Impl as PinUnlockPresenterFactoryImpl
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.login.impl.login.LoginModePresenter.MetroFactory as LoginModePresenterMetroFactory
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.DefaultLogoutUseCase.MetroFactory as DefaultLogoutUseCaseMetroFactory
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView.MetroFactory as DefaultDirectLogoutViewMetroFactory
import io.element.android.features.messages.impl.messagecomposer.imagepacks.PackMediaConsent
import io.element.android.features.messages.impl.messagecomposer.imagepacks.PackMediaConsent.MetroFactory as PackMediaConsentMetroFactory
import io.element.android.features.messages.impl.timeline.retention.RetainedRoomTimelines
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.migration.impl.DefaultMigrationStore.MetroFactory as DefaultMigrationStoreMetroFactory
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.DefaultCacheService.MetroFactory as DefaultCacheServiceMetroFactory
import io.element.android.features.preferences.impl.advanced.DefaultMediaPreviewConfigStateStore
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer.MetroFactory as NoopExtraDeveloperOptionsRendererMetroFactory
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint.MetroFactory as DefaultSecureBackupEntryPointMetroFactory
import io.element.android.features.securebackup.impl.setup.RecoveryExportController
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.space.impl.root.SpacePresenter.MetroFactory as SpacePresenterMetroFactory
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint.MetroFactory as DefaultOutgoingVerificationEntryPointMetroFactory
import io.element.android.libraries.appupdate.AppUpdateService.MetroFactory as AppUpdateServiceMetroFactory
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.audio.impl.DefaultAudioFocus.MetroFactory as DefaultAudioFocusMetroFactory
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer.ProvidesClockMetroFactory
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.imagepacks.DraftImageCommitter.MetroFactory as DraftImageCommitterMetroFactory
import io.element.android.libraries.imagepacks.ImagePackLibrary
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.indicator.impl.DefaultIndicatorService.MetroFactory as DefaultIndicatorServiceMetroFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser.MetroFactory as DefaultPermalinkParserMetroFactory
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper.MetroFactory as DefaultRoomAliasHelperMetroFactory
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaupload.impl.VideoCompressor.MetroFactory as VideoCompressorMetroFactory
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.RetrofitFactory.MetroFactory as RetrofitFactoryMetroFactory
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter.Factory.Impl as DefaultPermissionsPresenterFactoryImpl
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.test.DefaultTestPush.MetroFactory as DefaultTestPushMetroFactory
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest.MetroFactory as IgnoredUsersTestMetroFactory
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest.MetroFactory as NotificationTestMetroFactory
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint.MetroFactory as DefaultRoomSelectEntryPointMetroFactory
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.slashcommands.impl.CommandParser.MetroFactory as CommandParserMetroFactory
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite.MetroFactory as TroubleshootTestSuiteMetroFactory
import io.element.android.services.analytics.noop.NoopScreenTracker
import io.element.android.services.analytics.noop.NoopScreenTracker.MetroFactory as NoopScreenTrackerMetroFactory
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher.MetroFactory as NoopAnalyticsColdStartWatcherMetroFactory
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider.MetroFactory as DefaultBuildVersionSdkIntProviderMetroFactory
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock.MetroFactory as DefaultSystemClockMetroFactory
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.intent.DefaultIntentProvider.MetroFactory as DefaultIntentProviderMetroFactory
import io.element.android.x.merged.ComponentRegistry.Builder
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider.MetroFactory as DefaultOAuthRedirectUrlProviderMetroFactory

/** DoubleCheck.provider for the merged factories, as in AppGraph.kt: the field names the type. */
@Suppress("UNCHECKED_CAST")
private fun <T> doubleCheck(factory: Provider<*>): Provider<T> = DoubleCheck.provider(factory as Provider<T>)

/**
 * One graph per RustMatrixClient. Session-bound bindings are built from matrixClientInstance, and
 * the rest come from appGraphImpl. Construction reads appGraphImpl provider fields eagerly, so the
 * parent graph must be fully built before this one is created.
 */
internal class SessionGraphImpl(
    internal val appGraphImpl: AppGraph.Impl,
    /**
     * This is public, unlike the private field of the same type below. Code elsewhere in
     * Impl can read the session's client here, but only after it has been assigned.
     */
    internal val matrixClientInstance: RustMatrixClient,
) : SessionGraph {
    /**
     * This is a separate RustMatrixClient slot kept private to this class. Assigning it
     * does not set matrixClientInstance, and assigning matrixClientInstance does not set
     * it.
     */
    private val matrixClientInstanceProvider: RustMatrixClient = matrixClientInstance
    /**
     * Every field below is lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException instead of yielding null. Each field must
     * therefore be set before anything that reads it. This one holds a reference to this
     * same graph object, and appGraphImpl keeps the link back to the enclosing Impl.
     */
    /**
     * Kept so getRoomGraphFactory can hand this graph to the factory it builds.
     */
    private val thisGraphInstance: SessionGraphImpl = this
    /**
     * The factory fields from here down are private, so only code inside SessionGraphImpl
     * can reach them. Many share one factory type, such as VideoCompressor.MetroFactory or
     * DefaultLogoutUseCase.MetroFactory. Because of that, assigning one of them to a
     * sibling still compiles, and the field name is the only thing that tells them apart.
     */
    /**
     * Each InstanceFactory here wraps the same matrixClientInstance. Every binding derived from it
     * therefore points at this session's client and no other.
     */
    private val providesSyncServiceProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 17)
    /**
     * The Provider fields from here down are public and typed by the class they produce,
     * so other code in Impl can call get() on them directly. Whether get() returns the
     * same object each time depends on how each provider was built, not on this
     * declaration.
     */
    /**
     * DoubleCheck.provider(...) adapts the factory to the Provider type exposed to callers and
     * memoizes it, like retainedRoomTimelinesProvider and the others below.
     */
    internal val sendQueuesProvider: Provider<SendQueues> = doubleCheck(
        SendQueuesMetroFactory(InstanceFactory(matrixClientInstance), providesSyncServiceProvider, 0)
    )
    private val providesSessionCoroutineScopeProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 13)
    internal val recoveryExportControllerProvider: Provider<RecoveryExportController> = doubleCheck(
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
    internal val defaultFtueServiceProvider: Provider<DefaultFtueService> = doubleCheck(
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
        ProvidesClockMetroFactory.INSTANCE,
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
    private val defaultPermalinkParserProvider = DefaultPermalinkParserMetroFactory(0)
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
    internal val roomListDataSourceProvider: Provider<RoomListDataSource> = doubleCheck(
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
    internal val linkNewDesktopHandlerProvider: Provider<LinkNewDesktopHandler> = doubleCheck(
        DefaultAudioFocusMetroFactory(InstanceFactory(matrixClientInstance), 6)
    )
    internal val linkNewMobileHandlerProvider: Provider<LinkNewMobileHandler> = doubleCheck(
        DefaultAudioFocusMetroFactory(InstanceFactory(matrixClientInstance), 7)
    )
    /**
     * The store is built from the parent's preferences factory and this graph's session id
     * provider. defaultActiveLiveLocationShareManagerProvider reads it, so it must be declared
     * first.
     */
    internal val liveLocationStoreProvider: Provider<LiveLocationStore> = doubleCheck(
        DefaultLogoutUseCaseMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, providesSessionIdProvider, 6)
    )
    private val defaultSystemClockProvider = DefaultSystemClockMetroFactory.INSTANCE
    /**
     * liveLocationStoreProvider and defaultSystemClockProvider are both declared above. Reordering
     * them below this property would pass null into the factory.
     */
    internal val defaultActiveLiveLocationShareManagerProvider: Provider<DefaultActiveLiveLocationShareManager> = doubleCheck(
        AppUpdateServiceMetroFactory(
            InstanceFactory(matrixClientInstance),
            appGraphImpl.liveLocationSharingCoordinatorProvider,
            liveLocationStoreProvider,
            defaultSystemClockProvider,
            appGraphImpl.defaultSessionObserverProvider,
            1
        )
    )
    internal val packMediaConsentProvider: Provider<PackMediaConsent> = doubleCheck(PackMediaConsentMetroFactory)
    /**
     * DoubleCheck memoizes. The first get() builds the instance, and later calls return that same
     * object for the life of this graph. The other DoubleCheck-wrapped providers below behave the
     * same way.
     */
    internal val retainedRoomTimelinesProvider: Provider<RetainedRoomTimelines> = doubleCheck(
        CommandParserMetroFactory(
            providesSessionCoroutineScopeProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            providesSessionPreferencesStoreProvider,
            4
        )
    )
    private val providesMediaPreviewServiceProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 7)
    internal val defaultMediaPreviewConfigStateStoreProvider: Provider<DefaultMediaPreviewConfigStateStore> = doubleCheck(
        IntentResolverMetroFactory(
            providesSessionCoroutineScopeProvider,
            providesMediaPreviewServiceProvider,
            appGraphImpl.providesSnackbarDispatcherProvider,
            5
        )
    )
    internal val imagePackLibraryProvider: Provider<ImagePackLibrary> = doubleCheck(
        RetrofitFactoryMetroFactory(
            DefaultAudioFocusMetroFactory(InstanceFactory(matrixClientInstance), 29),
            appGraphImpl.providesCoroutineDispatchersProvider,
            10
        )
    )
    internal val mentionSpanThemeProvider: Provider<MentionSpanTheme> = doubleCheck(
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
     * The star projection means this declaration does not fix the instance type. A read
     * through get() is typed as Any? and must be cast by the caller.
     */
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
    /**
     * This factory type is nested in AppBindingContainer rather than being a per-class
     * MetroFactory. It is still held per session graph instance, so each SessionGraphImpl
     * has its own slot.
     */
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
        DefaultIsEnterpriseBuildMetroFactory.INSTANCE,
        defaultEnterpriseServiceProvider,
        10
    )
    private val noopAnalyticsColdStartWatcherProvider = NoopAnalyticsColdStartWatcherMetroFactory
    private val defaultRoomAliasHelperProvider = DefaultRoomAliasHelperMetroFactory
    private val androidPermissionActionsProvider = VideoCompressorMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 24)
    /**
     * This has the same star-projected InstanceFactory type as factoryProvider. The two
     * are independent slots, and neither is assigned from the other here.
     */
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
        RoomListFiltersPresenterMetroFactory(1),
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

    // The session graph's provider fields, which hold the factories and
    // providers used to build the objects of one logged-in session.
    private lateinit var defaultMediaOptimizationConfigProvider: DefaultIndicatorService.MetroFactory
    private lateinit var defaultTemporaryUriDeleterProvider: DefaultAudioFocus.MetroFactory
    private lateinit var androidMediaPreProcessorProvider: NotificationTest.MetroFactory
    private lateinit var defaultDeclineInviteProvider: MatrixSessionCache.MetroFactory
    private lateinit var defaultStartDMActionProvider: MatrixSessionCache.MetroFactory
    private lateinit var defaultPermalinkBuilderProvider: DefaultPermalinkParser.MetroFactory
    private lateinit var defaultSymeVikDistributorProvider: DefaultIntentProvider.MetroFactory
    private lateinit var notificationActionIdsProvider: DraftImageCommitter.MetroFactory
    private lateinit var defaultIsPlayServiceAvailableProvider: DefaultIntentProvider.MetroFactory
    private lateinit var sharedPreferencesSymeVikStoreProvider: IgnoredUsersTest.MetroFactory
    private lateinit var defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
    private lateinit var defaultSymeVikPushConfigProvider: DefaultIndicatorService.MetroFactory
    private lateinit var defaultPusherSubscriberProvider: CommandParser.MetroFactory
    private lateinit var sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
    private lateinit var defaultRotateFirebaseSessionProvider: RetrofitFactory.MetroFactory
    private lateinit var noopScreenTrackerProvider: NoopScreenTracker.MetroFactory
    private lateinit var localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory
    private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory
    private lateinit var noopExtraDeveloperOptionsRendererProvider: NoopExtraDeveloperOptionsRenderer.MetroFactory
    private lateinit var appDeveloperSettingsPresenterProvider: LoginModePresenter.MetroFactory
    private lateinit var defaultOutgoingVerificationEntryPointProvider: DefaultOutgoingVerificationEntryPoint.MetroFactory
    private lateinit var defaultJoinRoomProvider: SendQueues.MetroFactory
    private lateinit var acceptDeclineInvitePresenterProvider: RetrofitFactory.MetroFactory
    private lateinit var defaultPushDataStoreProvider: LoginModePresenter.MetroFactory
    private lateinit var directLogoutPresenterProvider: SendQueues.MetroFactory
    private lateinit var defaultIndicatorServiceProvider: DefaultIndicatorService.MetroFactory
    private lateinit var defaultAcceptDeclineInviteViewProvider: DefaultAcceptDeclineInviteView.MetroFactory
    private lateinit var defaultDeclineAndBlockEntryPointProvider: DefaultDeclineAndBlockEntryPoint.MetroFactory
    private lateinit var defaultDirectLogoutViewProvider: DefaultDirectLogoutView.MetroFactory
    private lateinit var defaultInviteFriendsUseCaseProvider: DefaultAcceptInvite.MetroFactory
    /**
     * This is a nested factory of LockScreenConfigBindingContainer. Like the other
     * binding-container factories, it is a private per-session slot that must be assigned
     * before any read.
     */
    private lateinit var providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
    private lateinit var preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory
    private lateinit var matrixUserRepositoryProvider: RetrofitFactory.MetroFactory
    /**
     * This factory slot belongs to the session graph. A session that never assigns it will
     * throw on first access rather than fall back to anything in Impl.
     */
    private lateinit var defaultRoomGraphFactoryProvider: DefaultRoomGraphFactory.MetroFactory
    private lateinit var defaultRoomSelectEntryPointProvider: DefaultRoomSelectEntryPoint.MetroFactory
    private lateinit var defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
    private lateinit var defaultCreateRoomEntryPointProvider: DefaultCreateRoomEntryPoint.MetroFactory
    private lateinit var defaultPreferencesEntryPointProvider: DefaultCacheService.MetroFactory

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
        defaultPermalinkBuilderProvider = DefaultPermalinkParserMetroFactory.INSTANCE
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
        noopScreenTrackerProvider = NoopScreenTrackerMetroFactory.INSTANCE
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
     * This is a third star-projected InstanceFactory slot, separate from factoryProvider
     * and factoryProvider2, and under the same cast rule when read.
     */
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
        providesLockScreenConfigProvider = ProvidesLockScreenConfigMetroFactory.INSTANCE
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
        defaultSecureBackupEntryPointProvider = DefaultSecureBackupEntryPointMetroFactory.INSTANCE
        defaultCreateRoomEntryPointProvider = DefaultCreateRoomEntryPointMetroFactory
        defaultPreferencesEntryPointProvider = DefaultCacheServiceMetroFactory.`INSTANCE$1`
    }

    // Session graph implementation of the app graph: builds the notification troubleshoot tests
    // and exposes the room graph factory and the node factories.
    // Collects the providers of every notification troubleshoot test of the session.
    internal fun getSetOfNotificationTroubleshootTestProvider(): SetFactory<Any> {
        // The first argument matches the ten builder.addProvider calls below and the second the
        // number of collection providers, which is zero. Keep both in step when a test is added or
        // removed. Every call to this method builds a new provider tree, because nothing here is
        // cached.
        val builder = SetFactory.builder<Any>(10, 0)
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
        val pushProviderBuilder = SetFactory.builder<Any>(2, 0)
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
