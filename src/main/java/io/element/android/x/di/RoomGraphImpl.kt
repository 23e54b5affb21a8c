package io.element.android.x.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.contentscanner.api.ContentScannerService
import io.element.android.features.contentscanner.impl.DefaultEventContentValidationCache
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.enterprise.impl.remoteconfig.DefaultCustomMapTilerConfigProvider
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer
import io.element.android.features.knockrequests.impl.data.KnockRequestsService
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.location.impl.common.userlocation.DefaultUserLocationStateFactory
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.messages.impl.attachments.video.VideoCompressionPresetSelector
import io.element.android.features.messages.impl.link.LinkPresenter
import io.element.android.features.messages.impl.messagecomposer.DefaultMessageComposerContext
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.features.messages.impl.timeline.DefaultHtmlConverterProvider
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.messages.impl.timeline.groups.TimelineItemGrouper
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.SpaceSelectionStateHolder
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.mediaviewer.impl.datasource.LiveMediaTimeline
import io.element.android.libraries.mediaviewer.impl.datasource.MediaItemsPostProcessor
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaGalleryDataSource
import io.element.android.libraries.mediaviewer.impl.gallery.di.MediaItemPresenterFactories
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.libraries.voicerecorder.impl.DefaultVoiceRecorder
import io.element.android.libraries.voicerecorder.impl.di.VoiceRecorderBindingContainer
import io.element.android.services.analytics.noop.NoopScreenTracker
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

// Room-scoped dependency graph: holds the providers wired for a single joined room.
internal class RoomGraphImpl : RoomGraph, SpaceFlowGraph.Factory {
    /**
     * Every field in this class is lateinit, so each must be assigned before its first read; a
     * read before that throws UninitializedPropertyAccessException instead of returning null. This
     * one is a star-projected InstanceFactory, so its element type is not checked here: whatever
     * it hands back comes out as Any? and needs a cast at the point of use.
     */
    private lateinit var creatorProvider: InstanceFactory<*>

    /**
     * Each private factory field here is typed by a concrete MetroFactory class, so only an
     * instance of that exact class can be assigned. The field name does not constrain what it
     * builds; the declared factory type does.
     */
    private lateinit var defaultClearCacheUseCaseProvider: SpacePresenter.MetroFactory

    private lateinit var defaultDeclineInviteProvider: MatrixSessionCache.MetroFactory

    private lateinit var defaultEndPollActionProvider: DefaultMigrationStore.MetroFactory

    private lateinit var defaultIsPlayServiceAvailableProvider: DefaultIntentProvider.MetroFactory

    private lateinit var defaultLocalNetworkPermissionAdvisorProvider: IntentResolver.MetroFactory

    private lateinit var defaultMessageSummaryFormatterProvider: DefaultAudioFocus.MetroFactory

    private lateinit var defaultPushClientSecretProvider: DefaultTestPush.MetroFactory

    private lateinit var defaultPusherSubscriberProvider: CommandParser.MetroFactory

    private lateinit var defaultSendPollResponseActionProvider: DefaultMigrationStore.MetroFactory

    private lateinit var defaultStartDMActionProvider: MatrixSessionCache.MetroFactory

    private lateinit var defaultSymeVikDistributorProvider: DefaultIntentProvider.MetroFactory

    private lateinit var defaultSymeVikPushConfigProvider: DefaultIndicatorService.MetroFactory

    /**
     * The numbered InstanceFactory fields are independent slots. Setting one never fills another,
     * and each is star-projected, so a wrongly typed instance placed in one is not caught here.
     */
    private lateinit var factoryProvider8: InstanceFactory<*>

    private lateinit var factoryProvider9: InstanceFactory<*>

    private lateinit var internalLeaveRoomRendererProvider: InternalLeaveRoomRenderer.MetroFactory

    private lateinit var leaveRoomPresenterProvider: MatrixSessionCache.MetroFactory

    private lateinit var notificationActionIdsProvider: DraftImageCommitter.MetroFactory

    private lateinit var providesRoomMemberDetailsPresenterFactoryProvider: TroubleshootTestSuite.MetroFactory

    private lateinit var providesSeenInvitesStoreProvider: SendQueues.MetroFactory

    private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory

    private lateinit var sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

    private lateinit var sharedPreferencesSymeVikStoreProvider: IgnoredUsersTest.MetroFactory

    private lateinit var timelineItemContentFactoryProvider: HomePresenter.MetroFactory

    private lateinit var videoCompressionPresetSelectorProvider: VideoCompressionPresetSelector.MetroFactory

    /**
     * Internal, so other classes in the same module can set and read it. SessionGraphImpl is
     * unqualified and not imported, so it lives in this package.
     */
    internal lateinit var sessionGraphImpl: SessionGraphImpl

    /**
     * Typed as JoinedRoom, not as a Provider, so a read returns the room object directly with no
     * deferred lookup.
     */
    internal lateinit var joinedRoomInstance: JoinedRoom

    /**
     * Also a plain JoinedRoom despite the Provider suffix, and separate from joinedRoomInstance.
     * Assigning one leaves the other uninitialised.
     */
    private lateinit var joinedRoomInstanceProvider: JoinedRoom

    /**
     * The base room slot is declared as JoinedRoom, so whatever is stored here must be a joined
     * room. It is distinct from joinedRoomInstance even when both hold the same object.
     */
    internal lateinit var baseRoomInstance: JoinedRoom

    private lateinit var baseRoomInstanceProvider: JoinedRoom

    /**
     * Typed as this class, so code reading it gets the full RoomGraphImpl surface rather than only
     * the RoomGraph interface.
     */
    private lateinit var thisGraphInstance: RoomGraphImpl

    private lateinit var providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory

    private lateinit var providesContentScannerProvider: VideoCompressor.MetroFactory

    /**
     * Internal fields use the Provider interface instead of a factory class. Module code can then
     * fetch values without naming the factory, and any Provider implementation can be assigned.
     * Whether repeated calls yield one shared instance depends on the Provider stored, not on this
     * declaration.
     */
    internal lateinit var providesContentScannerServiceProvider: Provider<ContentScannerService>

    /**
     * One cache slot per graph instance, so cached validation results are not shared with another
     * RoomGraphImpl unless the same Provider is assigned to both.
     */
    internal lateinit var defaultEventContentValidationCacheProvider: Provider<DefaultEventContentValidationCache>

    internal lateinit var providesKnockRequestsServiceProvider: Provider<KnockRequestsService>

    private lateinit var providesSyncServiceProvider: VideoCompressor.MetroFactory

    internal lateinit var defaultPinnedEventsTimelineProvider: Provider<DefaultPinnedEventsTimelineProvider>

    internal lateinit var defaultMessageComposerContextProvider: Provider<DefaultMessageComposerContext>

    private lateinit var defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory

    /**
     * Room member profiles and room names get separate cache providers, so each one must be
     * initialised on its own.
     */
    internal lateinit var roomMemberProfilesCacheProvider: Provider<RoomMemberProfilesCache>

    internal lateinit var roomNamesCacheProvider: Provider<RoomNamesCache>

    private lateinit var defaultMentionSpanFormatterProvider: DefaultIndicatorService.MetroFactory

    private lateinit var mentionSpanProvider: IntentResolver.MetroFactory

    internal lateinit var defaultHtmlConverterProvider: Provider<DefaultHtmlConverterProvider>

    /**
     * Exposed as internal so other module code can obtain the TimelineController through this
     * graph.
     */
    internal lateinit var timelineControllerProvider: Provider<TimelineController>

    /**
     * Same factory type as providesSessionCoroutineScopeProvider but a separate field. Each must
     * be assigned independently, and they need not hold the same factory.
     */
    private lateinit var providesSessionCoroutineScopeProvider2: VideoCompressor.MetroFactory

    private lateinit var defaultAudioFocusProvider: DefaultAudioFocus.MetroFactory

    internal lateinit var defaultMediaPlayerProvider: Provider<DefaultMediaPlayer>

    /**
     * AppBindingContainer is not imported, so this nested factory type resolves from the current
     * package.
     */
    private lateinit var providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory

    private lateinit var providesMatrixMediaLoaderProvider: VideoCompressor.MetroFactory

    private lateinit var defaultVoiceMessagePresenterFactoryProvider: TroubleshootTestSuite.MetroFactory

    internal lateinit var timelineItemPresenterFactoriesProvider: Provider<TimelineItemPresenterFactories>

    internal lateinit var timelineItemGrouperProvider: Provider<TimelineItemGrouper>

    private lateinit var providesMediaPreviewServiceProvider: VideoCompressor.MetroFactory

    /**
     * Values read through this provider are LoginModePresenter instances, as the type states.
     */
    internal lateinit var timelineProtectionPresenterProvider: Provider<LoginModePresenter>

    internal lateinit var spaceSelectionStateHolderProvider: Provider<SpaceSelectionStateHolder>

    private lateinit var mediaItemsPostProcessorProvider: MediaItemsPostProcessor.MetroFactory

    /**
     * Private but typed as Provider rather than a concrete factory, so any
     * Provider<LiveMediaTimeline> can be assigned. Unlike the internal providers, only this class
     * can reach it.
     */
    private lateinit var liveMediaTimelineProvider: Provider<LiveMediaTimeline>

    private lateinit var defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory

    private lateinit var androidFileSizeFormatterProvider: SendQueues.MetroFactory

    private lateinit var localDateTimeProvider: DefaultIndicatorService.MetroFactory

    private lateinit var defaultDateFormatterDayProvider: RetrofitFactory.MetroFactory

    private lateinit var androidStringProvider: DefaultTestPush.MetroFactory

    private lateinit var defaultDateFormatterProvider: RootPresenter.MetroFactory

    private lateinit var fileExtensionExtractorWithValidationProvider: FileExtensionExtractorWithValidation.MetroFactory

    private lateinit var timelineMediaItemsFactoryProvider: IntentResolver.MetroFactory

    /**
     * The media gallery data source and mediaItemPresenterFactoriesProvider below are internal so
     * module code can reach gallery dependencies through this graph.
     */
    internal lateinit var timelineMediaGalleryDataSourceProvider: Provider<TimelineMediaGalleryDataSource>

    internal lateinit var mediaItemPresenterFactoriesProvider: Provider<MediaItemPresenterFactories>

    /**
     * This field and providesVoiceFileConfigProvider share one factory type but are distinct
     * slots. Assigning one does not initialise the other.
     */
    private lateinit var providesAudioConfigProvider: VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory

    private lateinit var providesVoiceFileConfigProvider: VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory

    /**
     * The voice recorder is exposed as an internal Provider, so module code can obtain it without
     * referring to the factory field.
     */
    internal lateinit var defaultVoiceRecorderProvider: Provider<DefaultVoiceRecorder>

    private lateinit var defaultSystemClockProvider: DefaultSystemClock.MetroFactory

    private lateinit var roomMemberModerationPresenterProvider: MatrixSessionCache.MetroFactory

    private lateinit var providesEncryptionServiceProvider: VideoCompressor.MetroFactory

    private lateinit var defaultRoomMemberModerationRendererProvider: DefaultRoomMemberModerationRenderer.MetroFactory

    private lateinit var providesSessionVerificationServiceProvider: VideoCompressor.MetroFactory

    private lateinit var defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory

    private lateinit var defaultTextFileViewerProvider: DefaultTextFileViewer.MetroFactory

    private lateinit var providesSessionIdProvider: VideoCompressor.MetroFactory

    private lateinit var androidLocalMediaFactoryProvider: MatrixSessionCache.MetroFactory

    private lateinit var androidLocalMediaActionsProvider: MatrixSessionCache.MetroFactory

    private lateinit var defaultLockScreenEntryPointProvider: DefaultLockScreenEntryPoint.MetroFactory

    private lateinit var defaultSecureBackupSetupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory

    private lateinit var pinUnlockHelperProvider: DefaultLogoutUseCase.MetroFactory

    /**
     * The unnumbered factoryProvider is distinct from factoryProvider2 through factoryProvider11.
     * All are star-projected, so reads need a cast.
     */
    private lateinit var factoryProvider: InstanceFactory<*>

    private lateinit var defaultCustomMapTilerConfigProvider: DefaultCustomMapTilerConfigProvider.MetroFactory

    private lateinit var androidLocationActionsProvider: DefaultAudioFocus.MetroFactory

    private lateinit var factoryProvider2: InstanceFactory<*>

    private lateinit var defaultUserLocationStateFactoryProvider: DefaultUserLocationStateFactory.MetroFactory

    private lateinit var defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory

    private lateinit var preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory

    private lateinit var defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory

    private lateinit var defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory

    private lateinit var defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory

    private lateinit var noopAnalyticsColdStartWatcherProvider: NoopAnalyticsColdStartWatcher.MetroFactory

    private lateinit var defaultRoomAliasHelperProvider: DefaultRoomAliasHelper.MetroFactory

    private lateinit var providesNotificationSettingsServiceProvider: VideoCompressor.MetroFactory

    private lateinit var providesRoomListServiceProvider: VideoCompressor.MetroFactory

    private lateinit var defaultMarkAsFullyReadProvider: SendQueues.MetroFactory

    private lateinit var providesSessionPreferencesStoreProvider: CommandParser.MetroFactory

    private lateinit var defaultMediaOptimizationConfigProvider: DefaultIndicatorService.MetroFactory

    private lateinit var defaultTemporaryUriDeleterProvider: DefaultAudioFocus.MetroFactory

    private lateinit var androidMediaPreProcessorProvider: NotificationTest.MetroFactory

    private lateinit var defaultMediaSenderFactoryProvider: IntentResolver.MetroFactory

    private lateinit var androidPermissionActionsProvider: VideoCompressor.MetroFactory

    private lateinit var factoryProvider3: InstanceFactory<*>

    private lateinit var linkPresenterProvider: LinkPresenter.MetroFactory

    private lateinit var factoryProvider4: InstanceFactory<*>

    private lateinit var defaultGetRecentEmojisProvider: MatrixSessionCache.MetroFactory

    private lateinit var customReactionPresenterProvider: RetrofitFactory.MetroFactory

    private lateinit var reactionSummaryPresenterProvider: DefaultAudioFocus.MetroFactory

    private lateinit var defaultSessionEnterpriseServiceProvider: DefaultIsEnterpriseBuild.MetroFactory

    private lateinit var roomCallStatePresenterProvider: MatrixSessionCache.MetroFactory

    private lateinit var factoryProvider5: InstanceFactory<*>

    private lateinit var verifiedUserSendFailureFactoryProvider: DefaultAudioFocus.MetroFactory

    private lateinit var defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory

    private lateinit var factoryProvider6: InstanceFactory<*>

    private lateinit var defaultLocationServiceProvider: DefaultLocationService.MetroFactory

    private lateinit var defaultSlashCommandServiceProvider: NotificationTest.MetroFactory

    private lateinit var defaultPermalinkBuilderProvider: DefaultPermalinkParser.MetroFactory

    private lateinit var defaultTextPillificationHelperProvider: CommandParser.MetroFactory

    private lateinit var defaultEmojiPickerRendererProvider: DefaultEmojiPickerRenderer.MetroFactory

    private lateinit var defaultPickerProvider: VideoCompressor.MetroFactory

    private lateinit var factoryProvider7: InstanceFactory<*>

    private lateinit var defaultPollContentStateFactoryProvider: DefaultAudioFocus.MetroFactory

    private lateinit var profileChangeContentFormatterProvider: DraftImageCommitter.MetroFactory

    private lateinit var roomMembershipContentFormatterProvider: SendQueues.MetroFactory

    private lateinit var stateContentFormatterProvider: DraftImageCommitter.MetroFactory

    private lateinit var defaultTimelineEventFormatterProvider: RootNavStateFlowFactory.MetroFactory

    private lateinit var defaultRotateFirebaseSessionProvider: RetrofitFactory.MetroFactory

    private lateinit var noopScreenTrackerProvider: NoopScreenTracker.MetroFactory

    private lateinit var defaultElementCallEntryPointProvider: SendQueues.MetroFactory

    private lateinit var defaultKnockRequestsListEntryPointProvider: DefaultKnockRequestsListEntryPoint.MetroFactory

    private lateinit var defaultMessagesEntryPointProvider: DefaultMessagesEntryPoint.MetroFactory

    private lateinit var defaultReportRoomEntryPointProvider: DefaultReportRoomEntryPoint.MetroFactory

    private lateinit var defaultChangeRoomMemberRolesEntyPointProvider: DefaultChangeRoomMemberRolesEntyPoint.MetroFactory

    private lateinit var defaultOutgoingVerificationEntryPointProvider: DefaultOutgoingVerificationEntryPoint.MetroFactory

    private lateinit var defaultMediaViewerEntryPointProvider: DefaultMediaViewerEntryPoint.MetroFactory

    private lateinit var localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory

    private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory

    private lateinit var matrixUserRepositoryProvider: RetrofitFactory.MetroFactory

    private lateinit var factoryProvider10: InstanceFactory<*>

    private lateinit var defaultInvitePeopleRendererProvider: DefaultInvitePeopleRenderer.MetroFactory

    private lateinit var noopExtraDeveloperOptionsRendererProvider: NoopExtraDeveloperOptionsRenderer.MetroFactory

    private lateinit var appDeveloperSettingsPresenterProvider: LoginModePresenter.MetroFactory

    private lateinit var defaultRoomLatestEventFormatterProvider: NotificationTest.MetroFactory

    private lateinit var factoryProvider11: InstanceFactory<*>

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
     * A nested factory from LockScreenConfigBindingContainer, held alongside the lock-screen store
     * factory. Both are lateinit and must be set before lock-screen bindings are read.
     */
    private lateinit var providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory

    private lateinit var preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory

    private lateinit var defaultForwardEntryPointProvider: DefaultForwardEntryPoint.MetroFactory

    private lateinit var defaultCreatePollEntryPointProvider: DefaultCreatePollEntryPoint.MetroFactory

    /**
     * DefaultRoomGraphFactory is not imported, so it resolves from this package.
     */
    private lateinit var defaultRoomGraphFactoryProvider: DefaultRoomGraphFactory.MetroFactory

    private lateinit var defaultRoomSelectEntryPointProvider: DefaultRoomSelectEntryPoint.MetroFactory

    /**
     * Separate from defaultSecureBackupSetupEntryPointProvider although both use
     * DefaultSecureBackupEntryPoint.MetroFactory. Each must be initialised on its own.
     */
    private lateinit var defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory

    private lateinit var defaultCreateRoomEntryPointProvider: DefaultCreateRoomEntryPoint.MetroFactory

    private lateinit var defaultPreferencesEntryPointProvider: DefaultCacheService.MetroFactory
}
