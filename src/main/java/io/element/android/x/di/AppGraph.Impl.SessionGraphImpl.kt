/*
 * Builds the object graph of one logged-in session from the app graph and the session's
 * RustMatrixClient, by chaining provider factories. Each factory's inputs are that client wrapped
 * in InstanceFactory, a provider from appGraphImpl, or another field of this class. Property
 * initializers and the two init blocks run strictly top to bottom, so each field may read only
 * fields set above it. The lateinit fields are filled inside the init blocks. nodeFactories adds
 * this session's node factories on top of the app graph's map, and one of them takes the
 * troubleshoot test set built by getSetOfNotificationTroubleshootTestProvider.
 */
package io.element.android.x.di

import io.element.android.features.home.impl.search.RoomListSearchDataSource
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.home.impl.HomePresenter.MetroFactory as HomePresenterMetroFactory
import io.element.android.features.home.impl.roomlist.RoomListPresenter.MetroFactory as RoomListPresenterMetroFactory
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer.MetroFactory as InternalLeaveRoomRendererMetroFactory
import com.bumble.appyx.core.node.Node
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.features.enterprise.impl.remoteconfig.DefaultCustomMapTilerConfigProvider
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
import io.element.android.libraries.architecture.AssistedNodeFactory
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
import io.element.android.x.merged.zzaa
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider.MetroFactory as DefaultOAuthRedirectUrlProviderMetroFactory
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.preferences.impl.PreferencesFlowNode
import io.element.android.features.preferences.impl.about.AboutNode
import io.element.android.features.preferences.impl.root.PreferencesRootNode
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.x.merged.NodeChain
import io.element.android.x.merged.ObservedTableVersions
import io.element.android.x.merged.MemoryCacheService
import io.element.android.x.merged.AndroidSvg
import io.element.android.x.merged.ComposableNode
import io.element.android.appnav.RootFlowNode.MetroFactory as RootFlowNodeMetroFactory
import io.element.android.appnav.RootFlowNodeAssistedFactory.Impl as RootFlowNodeAssistedFactoryImpl
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.room.RoomFlowNode.MetroFactory as RoomFlowNodeMetroFactory
import io.element.android.appnav.room.joined.JoinedRoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.appnav.root.RootNavStateFlowFactory.MetroFactory as RootNavStateFlowFactoryMetroFactory
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomPresenter.Factory.Impl as ConfigureRoomPresenterFactoryImpl
import io.element.android.features.forward.impl.ForwardMessagesNode
import io.element.android.features.forward.impl.ForwardMessagesPresenter.Factory.Impl as ForwardMessagesPresenterFactoryImpl
import io.element.android.features.ftue.impl.sessionverification.FtueSessionVerificationFlowNode
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModeNode
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockNode
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockPresenter.Factory.Impl as DeclineAndBlockPresenterFactoryImpl
import io.element.android.features.joinroom.impl.JoinRoomFlowNode
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberNode
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberPresenter.Factory.Impl as EnterNumberPresenterFactoryImpl
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootNode
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeNode
import io.element.android.features.lockscreen.impl.device.DeviceUnlockNode
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsFlowNode
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsNode
import io.element.android.features.lockscreen.impl.setup.LockScreenSetupFlowNode
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricNode
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinNode
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode.MetroFactory as PinUnlockNodeMetroFactory
import io.element.android.features.logout.impl.AccountDeactivationNode
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory.Impl as LogoutNodeAssistedFactoryImpl
import io.element.android.features.preferences.impl.PreferencesFlowNode.MetroFactory as PreferencesFlowNodeMetroFactory
import io.element.android.features.preferences.impl.about.AboutNode.MetroFactory as AboutNodeMetroFactory
import io.element.android.features.preferences.impl.advanced.AdvancedSettingsNode
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsNode
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersNode
import io.element.android.features.preferences.impl.developer.DeveloperSettingsNode
import io.element.android.features.preferences.impl.developer.DeveloperSettingsPresenter.Factory.Impl as DeveloperSettingsPresenterFactoryImpl
import io.element.android.features.preferences.impl.labs.LabsNode
import io.element.android.features.preferences.impl.labs.LabsNodeAssistedFactory.Impl as LabsNodeAssistedFactoryImpl
import io.element.android.features.preferences.impl.notifications.NotificationSettingsNode
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingNode
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingPresenter.Factory.Impl as EditDefaultNotificationSettingPresenterFactoryImpl
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.features.reportroom.impl.ReportRoomNode.MetroFactory as ReportRoomNodeMetroFactory
import io.element.android.features.reportroom.impl.ReportRoomPresenter.Factory.Impl as ReportRoomPresenterFactoryImpl
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverNode
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryNode
import io.element.android.features.securebackup.impl.SecureBackupFlowNode
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableNode
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowNode
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordNode
import io.element.android.features.securebackup.impl.root.SecureBackupRootNode
import io.element.android.features.securebackup.impl.setup.RecoveryProtectionFlowNode
import io.element.android.features.securebackup.impl.setup.RecoveryProtectionFlowNodeAssistedFactory
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupPresenter
import io.element.android.features.share.impl.ShareNode.MetroFactory as ShareNodeMetroFactory
import io.element.android.features.share.impl.ShareNodeAssistedFactory.Impl as ShareNodeAssistedFactoryImpl
import io.element.android.features.signedout.impl.SignedOutNode.MetroFactory as SignedOutNodeMetroFactory
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressPresenter.Factory.Impl as JoinRoomByAddressPresenterFactoryImpl
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationNode
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationPresenter.Factory.Impl as IncomingVerificationPresenterFactoryImpl
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationNode
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationPresenter.Factory.Impl as OutgoingVerificationPresenterFactoryImpl
import io.element.android.libraries.push.impl.push.DefaultPushHandler.MetroFactory as DefaultPushHandlerMetroFactory
import io.element.android.libraries.roomselect.impl.RoomSelectNode.MetroFactory as RoomSelectNodeMetroFactory
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsPresenter.Factory.Impl as TroubleshootNotificationsPresenterFactoryImpl
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryPresenter.Factory.Impl as PushHistoryPresenterFactoryImpl
import kotlin.reflect.KClass
import io.element.android.x.merged.CreateKCallableVisitor
import io.element.android.x.merged.ConnectionPool
import io.element.android.x.merged.Dispatcher
import io.element.android.x.merged.RouteDatabase


/**
 * The graph needs both constructor values before anything else: every provider built below takes
 * its inputs from the client, from appGraphImpl, or from providers derived from them. Both are
 * internal, so other code in the module can reach the app graph and client through a session
 * graph. Only nodeFactories is marked override; the other functions here add to what SessionGraph
 * declares.
 */
internal class SessionGraphImpl(
    internal val appGraphImpl: AppGraph.Impl,
    internal val matrixClientInstance: RustMatrixClient,
) : SessionGraph {
    /**
     * Holds the same client object as matrixClientInstance, not a provider, despite its name. In
     * this class only the IgnoredUsersTest.MetroFactory entry of the troubleshoot set reads it,
     * and that entry wraps it in InstanceFactory just as the other entries wrap
     * matrixClientInstance.
     */
    private val matrixClientInstanceProvider: RustMatrixClient = matrixClientInstance
    /**
     * A reference to the graph under construction, kept as a field so that getRoomGraphFactory can
     * hand it on. The room graph factory field in the second init block passes `this` directly
     * instead.
     */
    private val thisGraphInstance: SessionGraphImpl = this
    /**
     * Over the client, this differs from providesSessionCoroutineScopeProvider,
     * providesSessionIdProvider and the other VideoCompressorMetroFactory fields only in its
     * integer argument, so copying one of these lines with the wrong integer silently swaps the
     * binding. It feeds sendQueuesProvider, the LoggedInNode and LoggedInFlowNode factories and
     * the home presenter.
     */
    private val providesSyncServiceProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 17)
    /**
     * DoubleCheck.provider(...) adapts the factory to the Provider type exposed to callers and
     * memoizes it, like retainedRoomTimelinesProvider and the others below.
     */
    internal val sendQueuesProvider: Provider<SendQueues> = doubleCheck(
        SendQueuesMetroFactory(InstanceFactory(matrixClientInstance), providesSyncServiceProvider, 0)
    )
    /**
     * Has to be declared before every reader, since initializers run in order. Its readers are the
     * recovery export controller, the session preferences store, the FTUE service, the room list
     * data source, retained timelines and the media preview config store. Many node factories
     * inside nodeFactories read it as well.
     */
    private val providesSessionCoroutineScopeProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 13)
    /**
     * Combines the client, the app graph's recovery export store, an inline SendQueuesMetroFactory
     * over the app context and dispatchers, and the session scope. Because that inner factory is
     * built inline, no other field shares it. defaultFtueServiceProvider and the
     * SecureBackupSetupNode entry read this provider, so it has to stay above the FTUE field.
     */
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
    /**
     * Read by the FTUE service, the indicator service, and the node factories for outgoing and
     * incoming verification, LoggedInNode and the preferences root presenter.
     */
    private val providesSessionVerificationServiceProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 15)
    /**
     * Feeds the session preferences store and the live location store. In the troubleshoot set it
     * feeds four entries, and it also feeds the troubleshoot suite behind
     * TroubleshootNotificationsNode and the developer settings presenter.
     */
    private val providesSessionIdProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 14)
    /**
     * Reads providesSessionIdProvider and providesSessionCoroutineScopeProvider, so both must be
     * declared above it. The FTUE service, retained timelines, media optimization config, the room
     * list presenter and advanced settings all read this one field object.
     */
    private val providesSessionPreferencesStoreProvider = CommandParserMetroFactory(
        appGraphImpl.defaultSessionPreferencesStoreFactoryProvider,
        providesSessionIdProvider,
        providesSessionCoroutineScopeProvider,
        12
    )
    /**
     * Referenced without a constructor call, so every reader shares the same factory object. Its
     * readers are the local network permission advisor, the file size formatter, the media
     * pre-processor, and two places in the troubleshoot set.
     */
    private val defaultBuildVersionSdkIntProvider = DefaultBuildVersionSdkIntProviderMetroFactory
    /**
     * Seven inputs, five of them session fields declared above. Both the FtueFlowNode factory and
     * the LoggedInFlowNode factory read this single field, so they are handed the same Provider
     * object.
     */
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
     * The root of every date formatter part below. It combines two clock factory objects, INSTANCE
     * and `INSTANCE$2`, into one factory.
     */
    private val localDateTimeProvider = DefaultIndicatorServiceMetroFactory(
        ProvidesClockMetroFactory.INSTANCE,
        ProvidesClockMetroFactory.`INSTANCE$2`,
        3
    )
    /**
     * Kept as a field because defaultDateFormatterProvider reads it twice: once inside the
     * LoginModePresenterMetroFactory part and once directly as its third argument. Both reads get
     * this one object.
     */
    private val defaultDateFormatterDayProvider = RetrofitFactoryMetroFactory(localDateTimeProvider, appGraphImpl.dateFormattersProvider, 9)
    /**
     * String resources come from the app context through
     * AppBindingContainer.ProvidesResourcesMetroFactory. Besides the formatters, invite friends,
     * notification settings, Labs and the settings root read it. It also feeds nine of the ten
     * top-level troubleshoot entries; the TroubleshootTestSuite entry is the exception.
     */
    private val androidStringProvider = DefaultTestPushMetroFactory(
        AppBindingContainer.ProvidesResourcesMetroFactory(InstanceFactory(appGraphImpl.contextInstance)),
        14
    )
    /**
     * Assembled from five parts. Four of them are built inline from localDateTimeProvider and the
     * app graph's dateFormattersProvider, and the day formatter is the shared field. Readers
     * include the room summary factory, the push data store, the home search pieces and incoming
     * verification.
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
    /**
     * The same factory class as defaultPermalinkBuilderProvider in the first init block. That one
     * is the INSTANCE object, while this one is constructed with 0. This field feeds the latest
     * event formatter and the home search presenter.
     */
    private val defaultPermalinkParserProvider = DefaultPermalinkParserMetroFactory(0)
    /**
     * Six inputs, all built from the string provider except the permalink parser. Two
     * SendQueuesMetroFactory over the client (23 and 24) and two DraftImageCommitterMetroFactory
     * (8 and 9) are built inline. The room summary factory and the home search pieces read it.
     */
    private val defaultRoomLatestEventFormatterProvider = NotificationTestMetroFactory(
        androidStringProvider,
        SendQueuesMetroFactory(InstanceFactory(matrixClientInstance), androidStringProvider, 23),
        DraftImageCommitterMetroFactory(androidStringProvider, 8),
        DraftImageCommitterMetroFactory(androidStringProvider, 9),
        SendQueuesMetroFactory(InstanceFactory(matrixClientInstance), androidStringProvider, 24),
        defaultPermalinkParserProvider
    )
    /**
     * Pairs the date formatter with the latest event formatter. It is read by
     * roomListDataSourceProvider and factoryProvider3. The home search source in nodeFactories
     * builds a factory with the same two inputs and integer instead of reading this field.
     */
    private val roomListRoomSummaryFactoryProvider = DefaultLogoutUseCaseMetroFactory(
        defaultDateFormatterProvider,
        defaultRoomLatestEventFormatterProvider,
        4
    )
    /**
     * Read by the room list data source, the EditDefaultNotificationSetting presenter, the
     * NotificationSettingsNode factory and the developer settings presenter.
     */
    private val providesNotificationSettingsServiceProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 9)
    /**
     * Read by the room list data source, factoryProvider3, the EditDefaultNotificationSetting
     * presenter and the home search data source.
     */
    private val providesRoomListServiceProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 11)
    /**
     * Must follow the room list service, the summary factory, the notification settings service
     * and the session scope, which it reads. It is a field, while the home presenters are rebuilt
     * on each nodeFactories call, so every HomeFlowNode factory built from this graph gets this
     * same provider.
     */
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
    /**
     * The same factory class and client input as linkNewMobileHandlerProvider below, differing
     * only in its integer argument. Only the ScanQrCodeNode entry reads it.
     */
    internal val linkNewDesktopHandlerProvider: Provider<LinkNewDesktopHandler> = doubleCheck(
        DefaultAudioFocusMetroFactory(InstanceFactory(matrixClientInstance), 6)
    )
    /**
     * Read by the EnterNumberNode and LinkNewDeviceRootNode entries. Both therefore take the one
     * doubleCheck-wrapped provider held by this field.
     */
    internal val linkNewMobileHandlerProvider: Provider<LinkNewMobileHandler> = doubleCheck(
        DefaultAudioFocusMetroFactory(InstanceFactory(matrixClientInstance), 7)
    )
    /**
     * Combines the app graph's preferences data store factory with the session id, so
     * providesSessionIdProvider must stay above it. Read by the live location share manager.
     */
    internal val liveLocationStoreProvider: Provider<LiveLocationStore> = doubleCheck(
        DefaultLogoutUseCaseMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, providesSessionIdProvider, 6)
    )
    /**
     * A shared object, not a construction. The live location share manager, the enterprise service
     * chain, the notification part factories of the troubleshoot set and the last troubleshoot
     * entry all read it.
     */
    private val defaultSystemClockProvider = DefaultSystemClockMetroFactory.INSTANCE
    /**
     * Reads liveLocationStoreProvider and defaultSystemClockProvider, so both must be declared
     * above it. Its other inputs are the client, the app graph's live location sharing coordinator
     * and the session observer. The LoggedInFlowNode factory reads it.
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
    /**
     * Wraps the factory object itself and passes no graph inputs, so nothing above has to precede
     * it.
     */
    internal val packMediaConsentProvider: Provider<PackMediaConsent> = doubleCheck(PackMediaConsentMetroFactory)
    /**
     * The HomeFlowNode and JoinedRoomLoadedFlowNode factories both read this field, so they share
     * one provider rather than each building their own.
     */
    internal val retainedRoomTimelinesProvider: Provider<RetainedRoomTimelines> = doubleCheck(
        CommandParserMetroFactory(
            providesSessionCoroutineScopeProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            providesSessionPreferencesStoreProvider,
            4
        )
    )
    /**
     * Read by the media preview config store below and by the CommandParserMetroFactory built
     * inline for the LoggedInFlowNode factory.
     */
    private val providesMediaPreviewServiceProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 7)
    /**
     * Combines the session scope, media preview service and the app's snackbar dispatcher. The
     * AdvancedSettingsNode factory reads it.
     */
    internal val defaultMediaPreviewConfigStateStoreProvider: Provider<DefaultMediaPreviewConfigStateStore> = doubleCheck(
        IntentResolverMetroFactory(
            providesSessionCoroutineScopeProvider,
            providesMediaPreviewServiceProvider,
            appGraphImpl.providesSnackbarDispatcherProvider,
            5
        )
    )
    /**
     * Combines an inline DefaultAudioFocusMetroFactory over the client with the app graph's
     * coroutine dispatchers.
     */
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
    /**
     * Read widely: direct logout presenter, indicator service, outgoing verification,
     * LoggedInNode, LogoutNode, reset identity, the self-verification mode chooser, and the three
     * secure backup screens.
     */
    private val providesEncryptionServiceProvider = VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 4)
    /**
     * A shared factory object, read by the FtueFlowNode and PreferencesFlowNode factories.
     */
    private val defaultLockScreenEntryPointProvider = DefaultLockScreenEntryPointMetroFactory
    /**
     * The `INSTANCE$1` object of the secure backup entry point factory. The second init block
     * assigns defaultSecureBackupEntryPointProvider from its INSTANCE object. This one goes to
     * FtueFlowNode and SecureBackupFlowNode, the other to LoggedInFlowNode and
     * FtueSessionVerificationFlowNode, so they are not interchangeable.
     */
    private val defaultSecureBackupSetupEntryPointProvider = DefaultSecureBackupEntryPointMetroFactory.`INSTANCE$1`
    /**
     * Combines the app graph's biometric authenticator manager and pin code manager. It is read by
     * factoryProvider and by the DeviceUnlockNode presenter factory.
     */
    private val pinUnlockHelperProvider = DefaultLogoutUseCaseMetroFactory(
        appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
        appGraphImpl.defaultPinCodeManagerProvider,
        9
    )
    /**
     * Holds one PinUnlockPresenterFactoryImpl behind InstanceFactory, so the PinUnlockNode and
     * DeviceUnlockNode entries receive this same Impl object. Apart from pinUnlockHelperProvider,
     * every input of its Builder comes from the app graph, including an inline factory over the
     * session store and session cache.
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
     * Kept as a field because defaultEnterpriseServiceProvider reads it twice, in its
     * base-directory part and in its LoggedInPresenterMetroFactory part.
     */
    private val providesCacheDirectoryProvider = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(
        InstanceFactory(appGraphImpl.contextInstance)
    )
    /**
     * Three layers deep, and built only from the app context, cache directory, clock and app graph
     * providers, with no client input. The outer factory adds the app's JSON provider. The
     * rageshake availability, account provider access control, a notification test, the push
     * provider set, LoggedInFlowNode and developer settings all read it.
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
    /**
     * Reads defaultEnterpriseServiceProvider through an inline factory that also takes the session
     * store. The rageshake preferences presenter, the home presenter and the settings root
     * presenter read this field.
     */
    private val defaultRageshakeFeatureAvailabilityProvider = DefaultMigrationStoreMetroFactory(
        DefaultLogoutUseCaseMetroFactory(defaultEnterpriseServiceProvider, appGraphImpl.databaseSessionStoreProvider, 25),
        26
    )
    /**
     * Built from the same preferences data store factory as the inline store in the rageshake
     * preferences presenter below, with integer 27 where that one uses 29.
     */
    private val preferencesCrashDataStoreProvider = DefaultMigrationStoreMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 27)
    /**
     * Must follow defaultRageshakeFeatureAvailabilityProvider, which it reads.
     * appDeveloperSettingsPresenterProvider in the first init block reads this field.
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
    /**
     * Combines the enterprise build factory's INSTANCE object with
     * defaultEnterpriseServiceProvider. defaultSessionEnterpriseServiceProvider uses the
     * `INSTANCE$1` object of that same class.
     */
    private val defaultAccountProviderAccessControlProvider = DefaultLogoutUseCaseMetroFactory(
        DefaultIsEnterpriseBuildMetroFactory.INSTANCE,
        defaultEnterpriseServiceProvider,
        10
    )
    private val noopAnalyticsColdStartWatcherProvider = NoopAnalyticsColdStartWatcherMetroFactory
    /**
     * A shared object. The JoinRoomByAddress presenter reads it, and the ConfigureRoom chain reads
     * it twice, once directly and once through an inline factory.
     */
    private val defaultRoomAliasHelperProvider = DefaultRoomAliasHelperMetroFactory
    /**
     * Read by factoryProvider2 and by the permission test entry of the troubleshoot set.
     */
    private val androidPermissionActionsProvider = VideoCompressorMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 24)
    /**
     * One DefaultPermissionsPresenterFactoryImpl behind InstanceFactory. The local network
     * permission gate, the LoggedInNode presenter, the ConfigureRoom chain and the ComposableNode
     * entry therefore all receive the same Impl object.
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
     * Combines a RoomListFiltersPresenterMetroFactory built with 1, the app's permission state and
     * the SDK level. The room list presenter builds another one with 0. The local network
     * permission gate and the LoggedInNode presenter read this field.
     */
    private val defaultLocalNetworkPermissionAdvisorProvider = IntentResolverMetroFactory(
        RoomListFiltersPresenterMetroFactory(1),
        appGraphImpl.defaultPermissionStateProvider,
        defaultBuildVersionSdkIntProvider,
        11
    )
    /**
     * Read by the home search presenter and by the developer settings presenter, which reads it
     * both directly and through an inline factory.
     */
    private val androidFileSizeFormatterProvider = SendQueuesMetroFactory(
        InstanceFactory(appGraphImpl.contextInstance),
        defaultBuildVersionSdkIntProvider,
        21
    )
    /**
     * Combines build metadata with the preferences data store factory. Readers include the
     * save-to-history step, developer settings, LoggedInFlowNode (both directly and through an
     * inline factory), notification settings and advanced settings.
     */
    private val defaultAppPreferencesStoreProvider = DefaultIndicatorServiceMetroFactory(
        appGraphImpl.providesBuildMetaProvider,
        appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
        13
    )
    /**
     * Reads defaultAppPreferencesStoreProvider, declared just above. loginModePresenterProvider in
     * the first init block reads it.
     */
    private val saveAccountProviderToHistoryProvider = DefaultLogoutUseCaseMetroFactory(
        appGraphImpl.accountProviderDataSourceProvider,
        defaultAppPreferencesStoreProvider,
        11
    )
    /**
     * Unlike the other SendQueuesMetroFactory calls here, this one takes no integer argument. It
     * is read by the clear cache use case, invite decline and accept paths, the room list
     * presenter, the home presenter and the JoinRoomFlowNode presenter.
     */
    private val providesSeenInvitesStoreProvider = SendQueuesMetroFactory(
        appGraphImpl.defaultSeenInvitesStoreFactoryProvider,
        InstanceFactory(matrixClientInstance)
    )
    /**
     * Reads providesSeenInvitesStoreProvider, so it must stay below it. Its other seven inputs are
     * the context, the client and app graph providers. The Labs and developer settings presenters
     * read it.
     */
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
    /**
     * A shared object read by the start-DM action, LoggedInFlowNode, the ConfigureRoom chain,
     * reset identity and the settings root presenter.
     */
    private val defaultSessionEnterpriseServiceProvider = DefaultIsEnterpriseBuildMetroFactory.`INSTANCE$1`
    /**
     * Built from the app context with integer 20. Only the ConfigureRoom chain reads it.
     */
    private val defaultPickerProvider = VideoCompressorMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 20)

    // The session graph's provider fields, which hold the factories and
    // providers used to build the objects of one logged-in session.
    private lateinit var defaultMediaOptimizationConfigProvider: DefaultIndicatorService.MetroFactory
    /**
     * Each lateinit field from here through the end of this list is assigned in one of the two
     * init blocks. A read before its assignment throws UninitializedPropertyAccessException, so
     * the order of assignments inside those blocks matters.
     */
    private lateinit var defaultTemporaryUriDeleterProvider: DefaultAudioFocus.MetroFactory
    private lateinit var androidMediaPreProcessorProvider: NotificationTest.MetroFactory
    /**
     * This field and defaultStartDMActionProvider share a declared type, so the compiler cannot
     * catch a swap between them. Only their constructor arguments tell them apart.
     */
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
    private lateinit var providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
    private lateinit var preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory
    private lateinit var matrixUserRepositoryProvider: RetrofitFactory.MetroFactory
    /**
     * Typed to the room graph factory's MetroFactory. It is assigned last in the second init block
     * with a provider over this graph itself.
     */
    private lateinit var defaultRoomGraphFactoryProvider: DefaultRoomGraphFactory.MetroFactory
    private lateinit var defaultRoomSelectEntryPointProvider: DefaultRoomSelectEntryPoint.MetroFactory
    private lateinit var defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
    private lateinit var defaultCreateRoomEntryPointProvider: DefaultCreateRoomEntryPoint.MetroFactory
    private lateinit var defaultPreferencesEntryPointProvider: DefaultCacheService.MetroFactory

    // Providers declared elsewhere in this graph.
    init {
        // Combines the session preferences store with feature flags. Only the ConfigureRoom chain
        // reads it.
        defaultMediaOptimizationConfigProvider = DefaultIndicatorServiceMetroFactory(
            providesSessionPreferencesStoreProvider,
            appGraphImpl.defaultFeatureFlagServiceProvider,
            9
        )
        // Must be assigned before androidMediaPreProcessorProvider, whose last argument is this
        // field.
        defaultTemporaryUriDeleterProvider = DefaultAudioFocusMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 25)
        // Takes three inline factories over the app context, plus the dispatchers and the URI
        // deleter above. The ConfigureRoom chain reads it.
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
        // Combines the client, the app's notification drawer manager and the seen invites store.
        // Both the accept/decline presenter in the second init block and the DeclineAndBlockNode
        // presenter read it.
        defaultDeclineInviteProvider = MatrixSessionCacheMetroFactory(
            InstanceFactory(matrixClientInstance),
            appGraphImpl.defaultNotificationDrawerManagerProvider,
            providesSeenInvitesStoreProvider,
            1
        )
        // Reads defaultSessionEnterpriseServiceProvider, a plain field declared above, together
        // with the client and analytics.
        defaultStartDMActionProvider = MatrixSessionCacheMetroFactory(
            InstanceFactory(matrixClientInstance),
            appGraphImpl.noopAnalyticsServiceProvider,
            defaultSessionEnterpriseServiceProvider,
            9
        )
        // The INSTANCE object of the class that defaultPermalinkParserProvider constructs with 0.
        // The invite friends use case reads it.
        defaultPermalinkBuilderProvider = DefaultPermalinkParserMetroFactory.INSTANCE
        // Read twice by the troubleshoot set: by the IntentResolver entry and by the second push
        // provider entry.
        defaultSymeVikDistributorProvider = DefaultIntentProviderMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 3)
        // All five notification part factories in the troubleshoot set read this one field.
        notificationActionIdsProvider = DraftImageCommitterMetroFactory(appGraphImpl.providesBuildMetaProvider, 22)
        // The Firebase session rotation below reads it twice. The troubleshoot set reads it in the
        // play-service test and in the first push provider entry.
        defaultIsPlayServiceAvailableProvider = DefaultIntentProviderMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 2)
        // Must be assigned before defaultSymeVikPushConfigProvider. Two push provider pieces of
        // the troubleshoot set also read it.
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
        // Reads defaultPushClientSecretProvider, assigned above in this block. Both the first push
        // provider entry and the SymeVik registration factory read this field.
        defaultPusherSubscriberProvider = CommandParserMetroFactory(
            appGraphImpl.providesBuildMetaProvider,
            defaultPushClientSecretProvider,
            appGraphImpl.defaultUserPushStoreFactoryProvider,
            13
        )
        // Read by the first push provider entry and by the IntentResolver entry of the
        // troubleshoot set.
        sharedPreferencesFirebaseStoreProvider = DefaultOAuthRedirectUrlProviderMetroFactory(appGraphImpl.providesSharedPreferencesProvider, 1)
        // Wraps defaultIsPlayServiceAvailableProvider twice, in two inline
        // DraftImageCommitterMetroFactory calls that differ only in their integer, so that field
        // must be assigned first.
        defaultRotateFirebaseSessionProvider = RetrofitFactoryMetroFactory(
            DraftImageCommitterMetroFactory(defaultIsPlayServiceAvailableProvider, 28),
            DraftImageCommitterMetroFactory(defaultIsPlayServiceAvailableProvider, 29),
            16
        )
        // A shared object, read by the TroubleshootNotificationsNode and PushHistoryNode entries.
        noopScreenTrackerProvider = NoopScreenTrackerMetroFactory.INSTANCE
        // Reads defaultLocalNetworkPermissionAdvisorProvider and factoryProvider2, plain fields
        // set before this block runs. It must be assigned before loginModePresenterProvider.
        localNetworkPermissionGateProvider = DefaultLogoutUseCaseMetroFactory(
            defaultLocalNetworkPermissionAdvisorProvider,
            factoryProvider2,
            12
        )
        // Reads localNetworkPermissionGateProvider, assigned just above, along with
        // saveAccountProviderToHistoryProvider and two app graph authentication providers.
        loginModePresenterProvider = LoginModePresenterMetroFactory(
            appGraphImpl.defaultOAuthActionFlowProvider,
            appGraphImpl.rustMatrixAuthenticationServiceProvider,
            localNetworkPermissionGateProvider,
            saveAccountProviderToHistoryProvider,
            0
        )
        noopExtraDeveloperOptionsRendererProvider = NoopExtraDeveloperOptionsRendererMetroFactory
        // The same factory class as loginModePresenterProvider, but with feature flags, rageshake
        // preferences, app preferences and build metadata. The developer settings presenter reads
        // it.
        appDeveloperSettingsPresenterProvider = LoginModePresenterMetroFactory(
            appGraphImpl.defaultFeatureFlagServiceProvider,
            defaultRageshakePreferencesPresenterProvider,
            defaultAppPreferencesStoreProvider,
            appGraphImpl.providesBuildMetaProvider,
            3
        )
        // A shared object, read by the FtueSessionVerificationFlowNode factory.
        defaultOutgoingVerificationEntryPointProvider = DefaultOutgoingVerificationEntryPointMetroFactory
    }

    /**
     * Declared between the init blocks, so its initializer runs after the first block and before
     * the second. It reads only plain fields declared above, so it would need no change if the
     * blocks moved.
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
     * Must stay below the first init block, because it reads defaultDeclineInviteProvider and
     * defaultPermalinkBuilderProvider, which that block assigns.
     */
    init {
        // Must be assigned before acceptDeclineInvitePresenterProvider, which reads it. The
        // JoinRoomFlowNode presenter reads it too.
        defaultJoinRoomProvider = SendQueuesMetroFactory(
            InstanceFactory(matrixClientInstance),
            appGraphImpl.noopAnalyticsServiceProvider,
            26
        )
        // Pairs an inline accept path (client, join room, drawer manager, seen invites) with the
        // decline provider set in the first block. The room list presenter and the
        // JoinRoomFlowNode presenter read it.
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
        // Combines the app's push database, the date formatter, dispatchers and preferences
        // factory. The home banner reads it both directly and through an inline wrapper.
        defaultPushDataStoreProvider = LoginModePresenterMetroFactory(
            appGraphImpl.providesPushDatabaseProvider,
            defaultDateFormatterProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
            9
        )
        // Read by the home presenter, the settings root presenter and the self-verification mode
        // chooser.
        directLogoutPresenterProvider = SendQueuesMetroFactory(
            InstanceFactory(matrixClientInstance),
            providesEncryptionServiceProvider,
            8
        )
        // Combines the verification and encryption services. The home presenter and the settings
        // root presenter read it.
        defaultIndicatorServiceProvider = DefaultIndicatorServiceMetroFactory(
            providesSessionVerificationServiceProvider,
            providesEncryptionServiceProvider,
            0
        )
        defaultAcceptDeclineInviteViewProvider = DefaultAcceptDeclineInviteViewMetroFactory
        defaultDeclineAndBlockEntryPointProvider = DefaultDeclineAndBlockEntryPointMetroFactory
        defaultDirectLogoutViewProvider = DefaultDirectLogoutViewMetroFactory
        // Unlike most DefaultAcceptInviteMetroFactory calls here, this one has no integer
        // argument. It reads the permalink builder set in the first init block, and the
        // HomeFlowNode factory reads it.
        defaultInviteFriendsUseCaseProvider = DefaultAcceptInviteMetroFactory(
            androidStringProvider,
            InstanceFactory(matrixClientInstance),
            appGraphImpl.providesBuildMetaProvider,
            defaultPermalinkBuilderProvider
        )
        // Must be assigned before preferencesLockScreenStoreProvider. The SetupPinNode chain,
        // which reads it twice, and the lock screen settings presenter also read it.
        providesLockScreenConfigProvider = ProvidesLockScreenConfigMetroFactory.INSTANCE
        // Read by the SetupBiometricNode and LockScreenSettingsNode factories.
        preferencesLockScreenStoreProvider = DefaultLogoutUseCaseMetroFactory(
            appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
            providesLockScreenConfigProvider,
            8
        )
        // Reads the client twice: directly, and through an inline
        // DefaultIntentProviderMetroFactory.
        matrixUserRepositoryProvider = RetrofitFactoryMetroFactory(
            InstanceFactory(matrixClientInstance),
            DefaultIntentProviderMetroFactory(InstanceFactory(matrixClientInstance), 7),
            17
        )
        // Passes the graph while its constructor is still running. By this point every field
        // except the four assigned on the following lines already holds its value. The
        // JoinedRoomLoadedFlowNode and ChangeRoomMemberRolesRootNode factories read this field.
        defaultRoomGraphFactoryProvider = DefaultRoomGraphFactory.MetroFactory(InstanceFactory(this))
        defaultRoomSelectEntryPointProvider = DefaultRoomSelectEntryPointMetroFactory
        // The INSTANCE object, as opposed to `INSTANCE$1` in
        // defaultSecureBackupSetupEntryPointProvider. The two reach different node factories.
        defaultSecureBackupEntryPointProvider = DefaultSecureBackupEntryPointMetroFactory.INSTANCE
        // Read by the LoggedInFlowNode and StartChatFlowNode factories.
        defaultCreateRoomEntryPointProvider = DefaultCreateRoomEntryPointMetroFactory
        defaultPreferencesEntryPointProvider = DefaultCacheServiceMetroFactory.`INSTANCE$1`
    }

    // Session graph implementation of the app graph: builds the notification troubleshoot tests
    // and exposes the room graph factory and the node factories.
    // Collects the providers of every notification troubleshoot test of the session.
    internal fun getSetOfNotificationTroubleshootTestProvider(): SetFactory<Any> {
        // Sized for ten individual providers and no collection providers, matching the ten
        // addProvider calls on this builder below. Keep the first count in step when adding or
        // removing a test.
        val builder = SetFactory.builder<Any>(10, 0)
        builder.addProvider(
            CommandParser.MetroFactory(
                appGraphImpl.defaultPushServiceProvider,
                providesSessionIdProvider,
                androidStringProvider,
                18,
            )
        )
        // Built here only for the IntentResolver entry that follows, so no other entry shares it.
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
        // Unlike the other four part factories, whose second argument is
        // notificationActionIdsProvider, this one takes notificationContextFactory second and uses
        // integer 9.
        val firstNotificationPartFactory = DefaultAcceptInvite.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            notificationContextFactory,
            defaultSystemClockProvider,
            notificationActionIdsProvider,
            9,
        )
        // This part and the three that follow take the same four inputs in the same order and
        // differ only in their integers: 11 here, then 12, 10 and 13.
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
        // Combines the context with the SDK level. It is passed between the third and fourth part
        // factories below.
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
        // Ten positional inputs and no integer. The parts go in as first, second, third,
        // sdkDependentFactory, fourth, fifth, so reordering these arguments changes which factory
        // fills which constructor slot.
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
        // Wraps the helper built just above with the app context. Only the NotificationTest entry
        // reads it.
        val notificationDisplayFactory = IgnoredUsersTest.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            notificationTestHelperFactory,
            4,
        )
        // The only entry that reads the notification builder and display chains above, together
        // with the app's click handler and the enterprise service.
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
        builder.addProvider(
            IgnoredUsersTest.MetroFactory(InstanceFactory(matrixClientInstanceProvider), androidStringProvider, 0)
        )
        builder.addProvider(
            DefaultIndicatorService.MetroFactory(defaultIsPlayServiceAvailableProvider, androidStringProvider, 15)
        )
        // Reads androidPermissionActionsProvider, the same field factoryProvider2 is built from,
        // along with permission state, SDK level and strings.
        builder.addProvider(
            LoginModePresenter.MetroFactory(
                appGraphImpl.defaultPermissionStateProvider,
                defaultBuildVersionSdkIntProvider,
                androidPermissionActionsProvider,
                androidStringProvider,
                7,
            )
        )
        // The start of a chain of three factories: the OkHttp client factory feeds a
        // RetrofitFactory with the app's JSON provider, and that feeds the push gateway factory.
        val okHttpFactory = DraftImageCommitter.MetroFactory(appGraphImpl.providesOkHttpClientProvider, 14)
        val retrofitFactory = RetrofitFactory.MetroFactory(okHttpFactory, appGraphImpl.defaultJsonProvider, 0)
        val pushGatewayFactory = DefaultTestPush.MetroFactory(retrofitFactory, 12)
        // The one top-level entry that takes no string provider. It combines the session id, the
        // push gateway chain, dispatchers and the SymeVik push config.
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
        // Built only for the first push provider entry.
        val enterpriseDependentFactory = DraftImageCommitter.MetroFactory(defaultEnterpriseServiceProvider, 26)
        // Five push inputs plus integer 6. Three of them (the Firebase store, the pusher
        // subscriber and the session rotation) are lateinit fields from the first init block.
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
        // Built only for the second push provider entry, from the context and the app's endpoint
        // registration handler.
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
        // All SymeVik-side inputs. Four of the six are fields from the first init block and two
        // are the factories built just above.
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
        // Turns the two push provider entries into one set factory. That factory is passed as a
        // single provider to the next entry, so the test receives the whole set.
        val pushProvidersFactory = pushProviderBuilder.build()
        builder.addProvider(RetrofitFactory.MetroFactory(pushProvidersFactory, androidStringProvider, 15))
        // Built only for the IntentResolver entry that follows.
        val firebaseDependentFactory = DraftImageCommitter.MetroFactory(defaultRotateFirebaseSessionProvider, 27)
        builder.addProvider(
            IntentResolver.MetroFactory(
                sharedPreferencesFirebaseStoreProvider,
                firebaseDependentFactory,
                androidStringProvider,
                13,
            )
        )
        // Combines the session id, push service, the app's diagnostic push handler, the clock and
        // strings.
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
        // The set factory is typed SetFactory<Any>, so the compiler does not check the element
        // types of the entries. The TroubleshootNotificationsNode suite consumes it.
        return builder.build()
    }

    fun getRoomGraphFactory(): DefaultSessionGraphFactory {
        // Builds a new DefaultSessionGraphFactory on each call, always around this same graph.
        return DefaultSessionGraphFactory(thisGraphInstance)
    }

    /**
     * No caching: every call rebuilds the whole map, including the troubleshoot test set.
     */
    override fun nodeFactories() = getMapOfKClass_out_Node_ToAssistedNodeFactory___()

    // The session's node map: the app graph's nodes, and the logged-in nodes that this graph's
    // bindings feed, built as the room graph's screen map builds the same keys. Each call builds a
    // new map and new factory objects.
    private fun getMapOfKClass_out_Node_ToAssistedNodeFactory___(): Map<KClass<out Node>, AssistedNodeFactory<*>> {
        // Entries are added in order. For a key present more than once, the later put replaces the
        // earlier value, and the resulting map keeps insertion order.
        return buildMap<KClass<out Node>, AssistedNodeFactory<*>> {
            // The app graph's entries go in first. Any Node class that the code below also puts
            // ends up with this session's factory.
            putAll(appGraphImpl.nodeFactories())
            val factory3 = PreferencesFlowNodeMetroFactory(appGraphImpl.defaultPinCodeManagerProvider)
            // InstanceFactory hands back the object it wraps, so wrapping and then invoking at
            // once, as every put here does, stores the assisted factory Impl itself. The map's
            // value type requires each Impl to be an AssistedNodeFactory.
            put(LockScreenSettingsFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(29, factory3)).invoke())
            val factory4 = NotLoggedInFlowNodeMetroFactory(providesSessionVerificationServiceProvider, providesEncryptionServiceProvider)
            // The layering repeated below: dependency factories feed a presenter Factory.Impl
            // behind InstanceFactory, a node MetroFactory wraps that, and an assisted factory Impl
            // with an integer wraps the node factory.
            val factory5 = InstanceFactory(OutgoingVerificationPresenterFactoryImpl(factory4))
            val factory6 = SignedOutNodeMetroFactory(factory5)
            put(OutgoingVerificationNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(18, factory6)).invoke())
            // Uses the `INSTANCE$1` secure backup setup entry point, not the INSTANCE one that
            // FtueSessionVerificationFlowNode uses.
            val factory13 = FtueFlowNodeMetroFactory(defaultFtueServiceProvider, defaultLockScreenEntryPointProvider, defaultSecureBackupSetupEntryPointProvider)
            put(FtueFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(12, factory13)).invoke())
            // Reads factoryProvider, the same InstanceFactory field that the DeviceUnlockNode
            // entry reads.
            val factory19 = PinUnlockNodeMetroFactory(factoryProvider)
            put(PinUnlockNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(5, factory19)).invoke())
            // Reads linkNewMobileHandlerProvider, which is shared with the LinkNewDeviceRootNode
            // entry.
            val factory25 = PinUnlockNodeMetroFactory(linkNewMobileHandlerProvider)
            val factory26 = SignedOutNodeMetroFactory(InstanceFactory(EnterNumberPresenterFactoryImpl(factory25)))
            put(EnterNumberNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(22, factory26)).invoke())
            // Combines the client with the room alias helper object.
            val factory28 = ShareNodeMetroFactory(InstanceFactory((matrixClientInstance)), defaultRoomAliasHelperProvider)
            val factory29 = RoomSelectNodeMetroFactory(InstanceFactory(JoinRoomByAddressPresenterFactoryImpl(factory28)))
            put(JoinRoomByAddressNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(13, factory29)).invoke())
            // Combines the notification settings service with the room list service.
            val factory30 = NotLoggedInFlowNodeMetroFactory(providesNotificationSettingsServiceProvider, providesRoomListServiceProvider)
            val factory31 = InstanceFactory(EditDefaultNotificationSettingPresenterFactoryImpl(factory30))
            val factory32 = SignedOutNodeMetroFactory(factory31)
            put(EditDefaultNotificationSettingNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(4, factory32)).invoke())
            val factory37 = InstanceFactory((matrixClientInstance))
            // Ten inputs. Two of them, the local network advisor and factoryProvider2, are the
            // same fields the local network permission gate reads. The result is wrapped by zzaa
            // with 16 before the assisted Impl.
            val factory38 = LoggedInPresenterMetroFactory(factory37, providesSyncServiceProvider, appGraphImpl.defaultPushServiceProvider, providesSessionVerificationServiceProvider, appGraphImpl.noopAnalyticsServiceProvider, providesEncryptionServiceProvider, appGraphImpl.providesBuildMetaProvider, appGraphImpl.defaultNetworkMonitorProvider, defaultLocalNetworkPermissionAdvisorProvider, factoryProvider2)
            put(LoggedInNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(4, zzaa(16, factory38))).invoke())
            // The logged-in flow, as the room graph's map builds it, from this session's providers.
            val loggedInFlowNodeFactory = LoggedInFlowNode.MetroFactory(defaultPreferencesEntryPointProvider, appGraphImpl.defaultAppNavigationStateServiceProvider, defaultSecureBackupEntryPointProvider, providesSessionCoroutineScopeProvider, defaultFtueServiceProvider, InstanceFactory(matrixClientInstance), sendQueuesProvider, CommandParserMetroFactory(providesMediaPreviewServiceProvider, defaultAppPreferencesStoreProvider, providesSessionCoroutineScopeProvider, 1), defaultSessionEnterpriseServiceProvider, appGraphImpl.defaultNetworkMonitorProvider, appGraphImpl.defaultNotificationConversationServiceProvider, providesSyncServiceProvider, defaultEnterpriseServiceProvider, defaultAppPreferencesStoreProvider, appGraphImpl.defaultFeatureFlagServiceProvider, appGraphImpl.providesBuildMetaProvider, appGraphImpl.providesSnackbarDispatcherProvider, appGraphImpl.noopAnalyticsServiceProvider, defaultCreateRoomEntryPointProvider, defaultActiveLiveLocationShareManagerProvider, DefaultCustomMapTilerConfigProvider.MetroFactory)
            // The factory built just above takes 21 inputs. The shared fields among them, such as
            // sendQueuesProvider, defaultFtueServiceProvider and the live location share manager,
            // are the same objects other node factories receive. Its media preview
            // CommandParserMetroFactory is built inline.
            put(LoggedInFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(2, loggedInFlowNodeFactory)).invoke())
            // The home, as the room graph's map builds it, from this session's providers: the
            // room list search source, the room list presenter and the home presenter over them.
            val searchDataSourceFactory = InstanceFactory(RoomListSearchDataSource.Factory.Impl(FtueFlowNodeMetroFactory(providesRoomListServiceProvider, appGraphImpl.providesCoroutineDispatchersProvider, DefaultLogoutUseCaseMetroFactory(defaultDateFormatterProvider, defaultRoomLatestEventFormatterProvider, 4))))
            // Nine inputs: the search source, an inline factory over the client, feature flags,
            // both formatters, file size formatter, permalink parser, dispatchers and the client.
            val homeSearchPresenterFactory = HomePresenterMetroFactory(searchDataSourceFactory, VideoCompressorMetroFactory(InstanceFactory(matrixClientInstance), 8), appGraphImpl.defaultFeatureFlagServiceProvider, defaultRoomLatestEventFormatterProvider, defaultDateFormatterProvider, androidFileSizeFormatterProvider, defaultPermalinkParserProvider, appGraphImpl.providesCoroutineDispatchersProvider, InstanceFactory(matrixClientInstance))
            val homeBannerContextFactory = InstanceFactory(appGraphImpl.contextInstance)
            // Wraps the app context twice, in two separate InstanceFactory objects, one directly
            // and one inside an inline DefaultIntentProviderMetroFactory.
            val homeBatteryFactory = RetrofitFactoryMetroFactory(homeBannerContextFactory, DefaultIntentProviderMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 10), 14)
            // Reads defaultPushDataStoreProvider twice, directly and through an inline wrapper
            // with 24, then adds the battery factory above.
            val homeBannerFactory = IntentResolverMetroFactory(defaultPushDataStoreProvider, DraftImageCommitterMetroFactory(defaultPushDataStoreProvider, 24), homeBatteryFactory, 12)
            val leaveRoomPresenterFactory = MatrixSessionCacheMetroFactory(InstanceFactory(matrixClientInstance), appGraphImpl.providesCoroutineDispatchersProvider, appGraphImpl.defaultNotificationConversationServiceProvider, 2)
            // Sixteen inputs. Among them are the shared roomListDataSourceProvider and
            // acceptDeclineInvitePresenterProvider, the announcement service, the banner, and the
            // home search presenter from above.
            val roomListPresenterFactory = RoomListPresenterMetroFactory(InstanceFactory(matrixClientInstance), leaveRoomPresenterFactory, roomListDataSourceProvider, RoomListFiltersPresenterMetroFactory(0), DefaultMigrationStoreMetroFactory(searchDataSourceFactory, 5), appGraphImpl.noopAnalyticsServiceProvider, acceptDeclineInvitePresenterProvider, appGraphImpl.fullScreenIntentPermissionsPresenterProvider, homeBannerFactory, DefaultAcceptInviteMetroFactory(InstanceFactory(matrixClientInstance), appGraphImpl.defaultNotificationDrawerManagerProvider, providesSessionPreferencesStoreProvider, appGraphImpl.providesCoroutineDispatchersProvider, 4), providesSeenInvitesStoreProvider, defaultAnnouncementServiceProvider, noopAnalyticsColdStartWatcherProvider, DefaultAudioFocusMetroFactory(InstanceFactory(matrixClientInstance), 1), homeSearchPresenterFactory, appGraphImpl.defaultFeatureFlagServiceProvider)
            // Wraps the room list presenter with the client, sync service, snackbar dispatcher,
            // indicator service, an inline factory over seen invites, direct logout, rageshake
            // availability and the session store.
            val homePresenterFactory = HomePresenterMetroFactory(InstanceFactory(matrixClientInstance), providesSyncServiceProvider, appGraphImpl.providesSnackbarDispatcherProvider, defaultIndicatorServiceProvider, roomListPresenterFactory, SendQueuesMetroFactory(InstanceFactory(matrixClientInstance), providesSeenInvitesStoreProvider, 2), directLogoutPresenterProvider, defaultRageshakeFeatureAvailabilityProvider, appGraphImpl.databaseSessionStoreProvider)
            // Twelve inputs. The retained timelines, invite friends use case and the three view
            // and entry point objects come from fields; the report room, member roles and leave
            // room renderer factories are passed as objects directly.
            val homeFlowNodeFactory = RootFlowNodeMetroFactory(InstanceFactory(matrixClientInstance), retainedRoomTimelinesProvider, homePresenterFactory, defaultInviteFriendsUseCaseProvider, appGraphImpl.noopAnalyticsServiceProvider, defaultAcceptDeclineInviteViewProvider, defaultDirectLogoutViewProvider, DefaultReportRoomEntryPoint.MetroFactory, defaultDeclineAndBlockEntryPointProvider, DefaultChangeRoomMemberRolesEntyPoint.MetroFactory, InternalLeaveRoomRendererMetroFactory, providesSessionCoroutineScopeProvider)
            put(HomeFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(16, homeFlowNodeFactory)).invoke())
            val factory39 = DraftImageCommitterMetroFactory(providesSessionVerificationServiceProvider, 4)
            // Dispatcher here is constructed with the session scope, the verification service
            // twice (once directly and once through an inline wrapper), the date formatter and
            // integer 3.
            val factory40 = Dispatcher(providesSessionCoroutineScopeProvider, providesSessionVerificationServiceProvider, factory39, defaultDateFormatterProvider, 3)
            val factory41 = ReportRoomNodeMetroFactory(InstanceFactory(IncomingVerificationPresenterFactoryImpl(factory40)))
            put(IncomingVerificationNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(17, factory41)).invoke())
            // Wraps an inline DefaultAudioFocusMetroFactory over the client, with 27.
            val factory47 = MemoryCacheService(27, DefaultAudioFocusMetroFactory(InstanceFactory((matrixClientInstance)), 9))
            put(AccountDeactivationNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(14, factory47)).invoke())
            val factory51 = InstanceFactory((matrixClientInstance))
            val factory52 = VideoCompressorMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 29)
            val factory53 = VideoCompressorMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 28)
            // Twelve inputs, including two inline factories over the app context that differ only
            // in their integers (29 and 28).
            val factory54 = DefaultPushHandlerMetroFactory(providesNotificationSettingsServiceProvider, appGraphImpl.defaultUserPushStoreFactoryProvider, factory51, appGraphImpl.defaultPushServiceProvider, appGraphImpl.defaultSystemNotificationsEnabledProvider, appGraphImpl.fullScreenIntentPermissionsPresenterProvider, defaultAppPreferencesStoreProvider, appGraphImpl.defaultNotificationChannelsProvider, factory52, factory53, androidStringProvider, providesSessionCoroutineScopeProvider)
            put(NotificationSettingsNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(3, CreateKCallableVisitor(5, factory54))).invoke())
            val factory55 = InstanceFactory((matrixClientInstance))
            // Combines the client, an inline factory over the client with 12, and analytics.
            val factory56 = RoomFlowNodeMetroFactory(factory55, VideoCompressorMetroFactory(InstanceFactory((matrixClientInstance)), 12), appGraphImpl.noopAnalyticsServiceProvider)
            put(RoomFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(5, factory56)).invoke())
            // The joined room's flow, as the room graph's map builds it, from this session's providers.
            val joinedRoomLoadedFlowNodeFactory = JoinedRoomLoadedFlowNode.MetroFactory(DefaultMessagesEntryPoint.MetroFactory, retainedRoomTimelinesProvider, DefaultForwardEntryPoint.MetroFactory, appGraphImpl.defaultAppNavigationStateServiceProvider, providesSessionCoroutineScopeProvider, InstanceFactory(matrixClientInstance), appGraphImpl.defaultActiveRoomsHolderProvider, appGraphImpl.noopAnalyticsServiceProvider, defaultRoomGraphFactoryProvider)
            // Nine inputs. Its defaultRoomGraphFactoryProvider wraps this graph itself, so the
            // joined room flow can build room graphs from this session.
            put(JoinedRoomLoadedFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(7, joinedRoomLoadedFlowNodeFactory)).invoke())
            // Reads the shared linkNewMobileHandlerProvider, also read by the EnterNumberNode
            // entry.
            val factory57 = SendQueuesMetroFactory(InstanceFactory((matrixClientInstance)), linkNewMobileHandlerProvider, 6)
            put(LinkNewDeviceRootNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(24, zzaa(20, factory57))).invoke())
            // Six inputs, including the shared media preview config store and session preferences
            // store.
            val factory58 = RootNavStateFlowFactoryMetroFactory(defaultAppPreferencesStoreProvider, providesSessionPreferencesStoreProvider, defaultMediaPreviewConfigStateStoreProvider, providesSessionCoroutineScopeProvider, appGraphImpl.defaultFeatureFlagServiceProvider, 3)
            put(AdvancedSettingsNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(27, RouteDatabase(factory58))).invoke())
            val factory64 = LoginModePresenterMetroFactory(pinUnlockHelperProvider, appGraphImpl.defaultBiometricAuthenticatorManagerProvider, appGraphImpl.deviceUnlockCallbackHolderProvider, appGraphImpl.defaultPinCodeManagerProvider, 1)
            // Constructs DefaultLogoutUseCase directly from the presenter factory above and
            // factoryProvider, the same field the PinUnlockNode entry reads.
            put(DeviceUnlockNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(28, DefaultLogoutUseCase(factory64, factoryProvider))).invoke())
            // Reads the shared clear cache use case, which developer settings also reads.
            val factory67 = CommandParserMetroFactory(androidStringProvider, appGraphImpl.defaultFeatureFlagServiceProvider, defaultClearCacheUseCaseProvider, 7)
            put(LabsNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(0, RouteDatabase(factory67))).invoke())
            val factory71 = DefaultMigrationStoreMetroFactory(defaultRoomAliasHelperProvider, 4)
            val factory72 = InstanceFactory((matrixClientInstance))
            // Eleven arguments. The room alias helper goes in twice, through the inline factory
            // above and directly. The media pre-processor and media optimization config come from
            // the first init block.
            val chain = NodeChain(factory71, factory72, defaultPickerProvider, androidMediaPreProcessorProvider, appGraphImpl.noopAnalyticsServiceProvider, factoryProvider2, appGraphImpl.defaultFeatureFlagServiceProvider, defaultRoomAliasHelperProvider, defaultMediaOptimizationConfigProvider, defaultSessionEnterpriseServiceProvider, 4)
            val factory73 = ShareNodeMetroFactory(InstanceFactory(ConfigureRoomPresenterFactoryImpl(chain)), appGraphImpl.noopAnalyticsServiceProvider)
            put(ConfigureRoomNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(10, factory73)).invoke())
            // Combines the client, feature flags, the app's clipboard helper and snackbar
            // dispatcher, with 3.
            val factory76 = DefaultAcceptInviteMetroFactory(InstanceFactory((matrixClientInstance)), appGraphImpl.defaultFeatureFlagServiceProvider, appGraphImpl.androidClipboardHelperProvider, appGraphImpl.providesSnackbarDispatcherProvider, 3)
            put(BlockedUsersNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(29, zzaa(28, factory76))).invoke())
            // Reads defaultDeclineInviteProvider, the same field the accept/decline presenter
            // reads.
            val factory78 = NotLoggedInFlowNodeMetroFactory(defaultDeclineInviteProvider, appGraphImpl.providesSnackbarDispatcherProvider)
            val factory79 = RoomSelectNodeMetroFactory(InstanceFactory(DeclineAndBlockPresenterFactoryImpl(factory78)))
            put(DeclineAndBlockNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(17, factory79)).invoke())
            // Calling this here means each nodeFactories call also builds a new troubleshoot set
            // and new factories for all of its entries.
            val setOfNotificationTroubleshootTestProvider = getSetOfNotificationTroubleshootTestProvider()
            val factory81 = DraftImageCommitterMetroFactory(appGraphImpl.defaultUserPushStoreFactoryProvider, 19)
            // Combines the session id, the troubleshoot set, an inline factory over the user push
            // store, and analytics.
            val factory82 = TroubleshootTestSuiteMetroFactory(providesSessionIdProvider, setOfNotificationTroubleshootTestProvider, factory81, appGraphImpl.noopAnalyticsServiceProvider, 0)
            val factory83 = InstanceFactory(TroubleshootNotificationsPresenterFactoryImpl(ConnectionPool(factory82)))
            put(TroubleshootNotificationsNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(27, ShareNodeMetroFactory(noopScreenTrackerProvider, factory83))).invoke())
            // Takes the `INSTANCE$1` setup entry point, the same one FtueFlowNode uses.
            put(SecureBackupFlowNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(23, AboutNodeMetroFactory(defaultSecureBackupSetupEntryPointProvider))).invoke())
            // The recovery key's setup, as the room graph's map builds it, from this session's providers.
            put(RecoveryProtectionFlowNode::class, InstanceFactory(RecoveryProtectionFlowNodeAssistedFactory.Impl()).invoke())
            // Reads recoveryExportControllerProvider, the shared doubleCheck field, and adds the
            // snackbar dispatcher.
            put(SecureBackupSetupNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(29, ShareNodeMetroFactory(InstanceFactory(SecureBackupSetupPresenter.Factory.Impl(PreferencesFlowNodeMetroFactory(recoveryExportControllerProvider))), appGraphImpl.providesSnackbarDispatcherProvider))).invoke())
            val factory95 = AboutNodeMetroFactory(appGraphImpl.providesCoroutineDispatchersProvider)
            put(ResetIdentityPasswordNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(27, factory95)).invoke())
            val factory98 = VideoCompressorMetroFactory(InstanceFactory((matrixClientInstance)), 3)
            // Five arguments: the context, the client, dispatchers, the file size formatter and 4.
            // The developer settings presenter also reads that formatter directly.
            val factory99 = TroubleshootTestSuiteMetroFactory(InstanceFactory(appGraphImpl.contextInstance), InstanceFactory((matrixClientInstance)), appGraphImpl.providesCoroutineDispatchersProvider, androidFileSizeFormatterProvider, 4)
            val factory100 = DefaultAudioFocusMetroFactory(InstanceFactory((matrixClientInstance)), 17)
            val factory101 = DraftImageCommitterMetroFactory(appGraphImpl.matrixSessionCacheProvider, 10)
            val factory102 = MatrixSessionCacheMetroFactory(InstanceFactory((matrixClientInstance)), appGraphImpl.defaultNotificationDrawerManagerProvider, appGraphImpl.providesCoroutineDispatchersProvider, 5)
            // Twelve inputs. The app developer settings presenter from the first init block, the
            // clear cache use case, the enterprise service and four inline factories are among
            // them.
            val factory103 = RootFlowNodeMetroFactory(appDeveloperSettingsPresenterProvider, providesSessionIdProvider, factory98, factory99, defaultClearCacheUseCaseProvider, defaultEnterpriseServiceProvider, factory100, factory101, androidFileSizeFormatterProvider, factory102, appGraphImpl.providesBuildMetaProvider, providesNotificationSettingsServiceProvider)
            val factory104 = ShareNodeMetroFactory(InstanceFactory(DeveloperSettingsPresenterFactoryImpl(factory103)), noopExtraDeveloperOptionsRendererProvider)
            put(DeveloperSettingsNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(1, factory104)).invoke())
            // Combines the client, encryption service and the app's work manager scheduler, then
            // wraps the result with zzaa and 25.
            val factory107 = MatrixSessionCacheMetroFactory(InstanceFactory((matrixClientInstance)), providesEncryptionServiceProvider, appGraphImpl.defaultWorkManagerSchedulerProvider, 3)
            put(LogoutNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(0, zzaa(25, factory107))).invoke())
            // Reads preferencesLockScreenStoreProvider, which the LockScreenSettingsNode entry
            // also reads.
            val factory129 = DefaultLogoutUseCaseMetroFactory(preferencesLockScreenStoreProvider, appGraphImpl.defaultBiometricAuthenticatorManagerProvider, 7)
            put(SetupBiometricNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(3, ObservedTableVersions(factory129))).invoke())
            // Reads the encryption service and session scope. The node factory on the next line
            // reads the scope again, with the session enterprise service.
            val factory134 = DefaultLogoutUseCaseMetroFactory(providesEncryptionServiceProvider, providesSessionCoroutineScopeProvider, 27)
            val factory135 = RoomFlowNodeMetroFactory(factory134, providesSessionCoroutineScopeProvider, defaultSessionEnterpriseServiceProvider)
            put(ResetIdentityFlowNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(26, factory135)).invoke())
            // Passes the graph-backed room graph factory field, shared with the
            // JoinedRoomLoadedFlowNode entry.
            put(ChangeRoomMemberRolesRootNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(12, PinUnlockNodeMetroFactory(defaultRoomGraphFactoryProvider))).invoke())
            val factory138 = InstanceFactory(ForwardMessagesPresenterFactoryImpl(PreferencesFlowNodeMetroFactory(providesSessionCoroutineScopeProvider)))
            // Combines the presenter Impl with the room select entry point object from the second
            // init block.
            val factory139 = ShareNodeMetroFactory(factory138, defaultRoomSelectEntryPointProvider)
            put(ForwardMessagesNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(11, factory139)).invoke())
            // Built from an inline factory over the client with 19, plus analytics.
            put(JoinedRoomFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(6, AndroidSvg(29, VideoCompressorMetroFactory(InstanceFactory((matrixClientInstance)), 19), appGraphImpl.noopAnalyticsServiceProvider))).invoke())
            val factory140 = DefaultMigrationStoreMetroFactory(providesLockScreenConfigProvider, 9)
            // Reads providesLockScreenConfigProvider twice, directly and through the inline
            // factory just above, plus build metadata and the pin code manager.
            val factory141 = TroubleshootTestSuiteMetroFactory(providesLockScreenConfigProvider, factory140, appGraphImpl.providesBuildMetaProvider, appGraphImpl.defaultPinCodeManagerProvider, 2)
            put(SetupPinNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(4, MemoryCacheService(24, factory141))).invoke())
            // Takes the INSTANCE secure backup entry point, unlike FtueFlowNode and
            // SecureBackupFlowNode, which take `INSTANCE$1`.
            val factory142 = NotLoggedInFlowNodeMetroFactory(defaultOutgoingVerificationEntryPointProvider, defaultSecureBackupEntryPointProvider)
            put(FtueSessionVerificationFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(14, factory142)).invoke())
            put(PreferencesFlowNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(25, PreferencesFlowNodeMetroFactory(defaultLockScreenEntryPointProvider))).invoke())
            // The settings' list, as the room graph's map builds it, from this session's providers.
            val rootPresenterFactory = DefaultBugReporter.MetroFactory(InstanceFactory(matrixClientInstance), providesSessionVerificationServiceProvider, appGraphImpl.noopAnalyticsServiceProvider, DefaultLogoutUseCaseMetroFactory(androidStringProvider, appGraphImpl.providesBuildMetaProvider, 23), appGraphImpl.providesSnackbarDispatcherProvider, defaultIndicatorServiceProvider, directLogoutPresenterProvider, DefaultMigrationStoreMetroFactory(appGraphImpl.providesBuildMetaProvider, 25), defaultRageshakeFeatureAvailabilityProvider, appGraphImpl.defaultFeatureFlagServiceProvider, appGraphImpl.databaseSessionStoreProvider, defaultSessionEnterpriseServiceProvider, SendQueuesMetroFactory(InstanceFactory(matrixClientInstance), InstanceFactory(DefaultEmojiPickerPresenter.Factory.Impl(NotLoggedInFlowNodeMetroFactory(appGraphImpl.defaultEmojibaseProvider, appGraphImpl.providesCoroutineDispatchersProvider))), 15))
            // The root presenter built just above has thirteen inputs and ends with an inline
            // emoji picker presenter Impl. Here it is paired with the direct logout view and the
            // emoji picker renderer.
            put(PreferencesRootNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(5, RoomFlowNodeMetroFactory(rootPresenterFactory, defaultDirectLogoutViewProvider, DefaultEmojiPickerRenderer.MetroFactory))).invoke())
            // Reads linkNewDesktopHandlerProvider; no other entry here reads it.
            val factory143 = DefaultMigrationStoreMetroFactory(linkNewDesktopHandlerProvider, 8)
            put(ScanQrCodeNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(25, ObservedTableVersions(factory143))).invoke())
            // Combines analytics with build metadata inside an inline factory.
            val factory144 = DefaultTestPushMetroFactory(DefaultLogoutUseCaseMetroFactory(appGraphImpl.noopAnalyticsServiceProvider, appGraphImpl.providesBuildMetaProvider, 2), 8)
            put(AnalyticsSettingsNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(28, CreateKCallableVisitor(4, factory144))).invoke())
            val factory150 = VideoCompressorMetroFactory(InstanceFactory((matrixClientInstance)), 10)
            // Combines dispatchers with an inline factory over the client.
            val factory151 = RetrofitFactoryMetroFactory(appGraphImpl.providesCoroutineDispatchersProvider, factory150, 8)
            put(RoomDirectoryNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(22, CreateKCallableVisitor(8, factory151))).invoke())
            // Five providers plus 1: lock screen config, pin code manager, lock screen store,
            // biometric manager and the app scope.
            val factory155 = RootNavStateFlowFactoryMetroFactory(providesLockScreenConfigProvider, appGraphImpl.defaultPinCodeManagerProvider, preferencesLockScreenStoreProvider, appGraphImpl.defaultBiometricAuthenticatorManagerProvider, appGraphImpl.providesAppCoroutineScopeProvider, 1)
            put(LockScreenSettingsNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(1, zzaa(21, factory155))).invoke())
            val factory157 = DefaultLogoutUseCaseMetroFactory(providesEncryptionServiceProvider, directLogoutPresenterProvider, 3)
            // Constructs DefaultLogoutUseCase directly, as the DeviceUnlockNode entry does, here
            // with the direct logout view as its second argument.
            put(ChooseSelfVerificationModeNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(15, DefaultLogoutUseCase(factory157, defaultDirectLogoutViewProvider))).invoke())
            val factory163 = DefaultAudioFocusMetroFactory(InstanceFactory((matrixClientInstance)), 21)
            put(RoomAliasResolverNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(14, ConnectionPool(factory163))).invoke())
            put(AboutNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(26, AboutNodeMetroFactory(appGraphImpl.appUpdateServiceProvider))).invoke())
            // Reads factoryProvider2 through an inline DefaultMigrationStoreMetroFactory with 7.
            put(ComposableNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(21, MemoryCacheService(23, DefaultMigrationStoreMetroFactory(factoryProvider2, 7)))).invoke())
            // Combines the app's push service with the client. It feeds a presenter Impl that is
            // paired with the screen tracker.
            val factory164 = ShareNodeMetroFactory(appGraphImpl.defaultPushServiceProvider, InstanceFactory((matrixClientInstance)))
            put(PushHistoryNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(28, ShareNodeMetroFactory(InstanceFactory(PushHistoryPresenterFactoryImpl(factory164)), noopScreenTrackerProvider))).invoke())
            // Combines encryption, build metadata and the snackbar dispatcher.
            val factory168 = CommandParserMetroFactory(providesEncryptionServiceProvider, appGraphImpl.providesBuildMetaProvider, appGraphImpl.providesSnackbarDispatcherProvider, 10)
            put(SecureBackupRootNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(28, RouteDatabase(factory168))).invoke())
            val factory171 = DefaultLogoutUseCaseMetroFactory(providesEncryptionServiceProvider, appGraphImpl.providesBuildMetaProvider, 26)
            put(SecureBackupDisableNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(24, RouteDatabase(factory171))).invoke())
            // Built only from the app graph's pin code and biometric managers.
            val factory186 = NotLoggedInFlowNodeMetroFactory(appGraphImpl.defaultPinCodeManagerProvider, appGraphImpl.defaultBiometricAuthenticatorManagerProvider)
            put(LockScreenSetupFlowNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(2, factory186)).invoke())
            val factory187 = InstanceFactory((matrixClientInstance))
            val factory188 = DefaultAudioFocusMetroFactory(InstanceFactory((matrixClientInstance)), 4)
            val factory189 = DefaultAudioFocusMetroFactory(InstanceFactory((matrixClientInstance)), 2)
            val factory190 = DefaultAudioFocusMetroFactory(InstanceFactory((matrixClientInstance)), 3)
            // Eight inputs: the client, join room, three inline factories over the client (4, 2,
            // 3), accept/decline, build metadata and the seen invites store.
            val factory191 = SpacePresenterMetroFactory(factory187, defaultJoinRoomProvider, factory188, factory189, factory190, acceptDeclineInvitePresenterProvider, appGraphImpl.providesBuildMetaProvider, providesSeenInvitesStoreProvider)
            val factory192 = RoomFlowNodeMetroFactory(factory191, defaultAcceptDeclineInviteViewProvider, defaultDeclineAndBlockEntryPointProvider)
            put(JoinRoomFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(18, factory192)).invoke())
            // Reads the create room entry point, shared with the LoggedInFlowNode factory.
            put(StartChatFlowNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(12, AboutNodeMetroFactory(defaultCreateRoomEntryPointProvider))).invoke())
            val factory200 = DefaultAudioFocusMetroFactory(InstanceFactory((matrixClientInstance)), 20)
            // Wraps an inline factory over the client with zzaa and 29 before the presenter Impl.
            put(ReportRoomNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(8, ReportRoomNodeMetroFactory(InstanceFactory(ReportRoomPresenterFactoryImpl(zzaa(29, factory200)))))).invoke())
            // Reads the encryption service through an inline factory with 1.
            val factory208 = DraftImageCommitterMetroFactory(providesEncryptionServiceProvider, 1)
            put(SecureBackupEnterRecoveryKeyNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(25, CreateKCallableVisitor(9, factory208))).invoke())
        }
    }
}
